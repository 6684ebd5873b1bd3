/*
 * Touch listener that consumes every touch by returning true, so its view handles none of them.
 * The stored Nebula is never read.
 */
package the.nebula;

import android.view.MotionEvent;
import android.view.View;

final class SecondTouchListener implements View.OnTouchListener {
  @SuppressWarnings("unused")
  private Nebula nebula;
  
  SecondTouchListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
