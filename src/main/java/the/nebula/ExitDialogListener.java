/*
 * Dialog button handler that exits in a fixed order: it stops the view, drops the shared
 * simulation's arrays through reset, and then finishes the activity.
 */
package the.nebula;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
  private Nebula nebula;
  
  ExitDialogListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final void onClick(DialogInterface dialog, int which) {
    nebula.entroView.stop();
    Nebula.simulation.reset();
    nebula.finish();
  }
}
