/*
 * Click handler that forwards every click to Nebula.loadParams without reading the clicked view.
 */
package the.nebula;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {
  private Nebula nebula;
  
  PrimaryClickListener(Nebula nebula) {
    this.nebula = nebula;
  }

  public final void onClick(View view) {
    nebula.loadParams();
  }
}
