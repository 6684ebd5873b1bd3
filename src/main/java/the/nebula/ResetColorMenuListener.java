package the.nebula;

import android.view.MenuItem;

final class ResetColorMenuListener implements MenuItem.OnMenuItemClickListener {
  private Nebula nebula;
  
  ResetColorMenuListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  /**
   * Sets the ball to opaque black and moves the pointer off screen.
   */
  public final boolean onMenuItemClick(MenuItem item) {
    nebula.ballView.color = 0xff000000;
    // -1 marks the pointer as having no size or position.
    nebula.ballView.pointerSize = -1.0f;
    nebula.ballView.pointerX = -1.0f;
    nebula.ballView.pointerY = -1.0f;
    nebula.ballView.postInvalidate();
    return true;
  }
}
