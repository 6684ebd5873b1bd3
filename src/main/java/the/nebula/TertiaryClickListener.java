/*
 * Click handler that forwards every click to Nebula.loadPresets without reading the clicked view.
 */
package the.nebula;

import android.view.View;

final class TertiaryClickListener implements View.OnClickListener {
  private Nebula nebula;
  
  TertiaryClickListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final void onClick(View view) {
    nebula.loadPresets();
  }
}
