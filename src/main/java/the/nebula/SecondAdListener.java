/*
 * Counterpart of the first listener: both callbacks, a and b, restart the timer of the Nebula's
 * idleHandler instead.
 */
package the.nebula;

import com.google.ads.ax;

final class SecondAdListener implements ax {
  private Nebula nebula;
  
  SecondAdListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final void a() {
    nebula.idleHandler.restartTimer();
  }

  public final void b() {
    nebula.idleHandler.restartTimer();
  }
}
