/*
 * Listener whose two callbacks, a and b, each restart the timer of the Nebula's shortIdleHandler.
 */
package the.nebula;

import com.google.ads.ax;

final class FirstAdListener implements ax {
  private Nebula nebula;
  
  FirstAdListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final void a() {
    nebula.shortIdleHandler.restartTimer();
  }

  public final void b() {
    nebula.shortIdleHandler.restartTimer();
  }
}
