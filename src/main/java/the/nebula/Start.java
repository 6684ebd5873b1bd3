/*
 * A splash screen shown while the shared simulation gets ready. State 2 finishes it at once, state
 * 0 starts InitTask, and ProgressTask updates a progress image while the screen is resumed. Back
 * resets the state to 0.
 */
package the.nebula;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;

public class Start extends Activity
{
  ImageView progressView;
  Handler handler;
  Runnable progressTask;
  boolean resumed = false;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The state is checked before setContentView, so a ready simulation never builds this layout.
    if (Nebula.simulation.state == 2) {
    	finish();
    }else {
      setContentView(R.layout.start);
      this.progressView = ((ImageView)findViewById(R.id.ivProgress));
      this.handler = new Handler();
      this.progressTask = new ProgressTask(this);
      // Any other state only shows progress and does not start a second InitTask.
      if (Nebula.simulation.state == 0)
        new InitTask(this).execute(new Void[0]);
    }
  }

  protected void onResume()
  {
    super.onResume();
    this.resumed = true;
    // The first progress update is posted 100 ms after each resume; ProgressTask then keeps
    // posting itself.
    this.handler.postDelayed(this.progressTask, 100L);
  }

  protected void onPause()
  {
    super.onPause();
    this.resumed = false;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_BACK:
    	// Resetting to 0 means the next onCreate starts InitTask again.
    	Nebula.simulation.state = 0;
      break;
    }
    return super.onKeyDown(keyCode, event);
  }
}
