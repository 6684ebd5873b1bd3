package the.nebula;

import android.graphics.Color;
import android.view.MenuItem;

final class ResetColorMenuListener implements MenuItem.OnMenuItemClickListener {
  private Nebula nebula;
  
  ResetColorMenuListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  /**
   * Sets the ball to opaque black with every channel at -1, the dark mode.
   */
  public final boolean onMenuItemClick(MenuItem item) {
    nebula.ballView.color = Color.BLACK;
    // -1 channels make particles subtract colour; Nebula reads blue == -1 as dark mode.
    nebula.ballView.blue = -1.0f;
    nebula.ballView.red = -1.0f;
    nebula.ballView.green = -1.0f;
    nebula.ballView.postInvalidate();
    return true;
  }
}
