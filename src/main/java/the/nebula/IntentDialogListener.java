/*
 * Dialog choice handler that passes its stored intent and the dialog's which value, the chosen
 * item or button code, to Nebula.loadPicture.
 */
package the.nebula;

import android.content.DialogInterface;
import android.content.Intent;

final class IntentDialogListener implements DialogInterface.OnClickListener {
  private final Intent intent;
  
  private Nebula nebula;
  
  IntentDialogListener(Nebula nebula, Intent intent) {
    this.nebula = nebula;
    this.intent = intent;
  }
  
  public final void onClick(DialogInterface dialog, int which) {
    nebula.loadPicture(intent, which);
  }
}
