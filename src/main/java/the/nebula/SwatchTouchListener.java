/*
 * Touch listener placed on each swatch row's frame. It consumes every touch by returning true and
 * keeps the adapter without using it.
 */
package the.nebula;

import android.view.MotionEvent;
import android.view.View;

final class SwatchTouchListener implements View.OnTouchListener {
  @SuppressWarnings("unused")
  private SwatchAdapter adapter;
  
  SwatchTouchListener(SwatchAdapter swatchAdapter) {
    adapter = swatchAdapter;
  }
  
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }
}
