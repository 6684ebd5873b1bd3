/*
 * Startup step. onPreExecute reads the display metrics on the UI thread, and doInBackground sizes
 * the shared simulation at scale 1 from them. onPostExecute opens the Nebula activity only if
 * setSize left state at 2, and finishes the start activity in either case.
 */
package the.nebula;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

final class InitTask extends AsyncTask {
  private Start activity;
  private DisplayMetrics metrics = new DisplayMetrics();
  
  protected final Object doInBackground(Object... params) {
    Nebula.simulation.scale = 1;
    Nebula.simulation.setSize(metrics.widthPixels, metrics.heightPixels);
    
    return null;
  }

  protected final void onPostExecute(Object param) {
    if (Nebula.simulation.state == 2) {
      activity.startActivity(new Intent(activity, Nebula.class));
    }
    activity.finish();
    super.onPostExecute(param);
  }

  InitTask(Start start) {
    super();
    activity = start;
  }
  
  protected final void onPreExecute() {
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    super.onPreExecute();
  }
}
