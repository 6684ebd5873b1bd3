/*
 * Click handler that forwards every click to Nebula.toggleView without reading the clicked view.
 */
package the.nebula;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
  private Nebula nebula;
  
  SecondaryClickListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final void onClick(View view) {
    nebula.toggleView();
  }
}
