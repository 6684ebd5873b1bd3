/*
 * A timer callback that advances entroView one step and redraws only when step returns true,
 * ignoring exceptions.
 */
package the.nebula;

import java.util.TimerTask;

final class RedrawTask extends TimerTask {
	private EntroView entroView;
	RedrawTask(EntroView view){
		super();
		entroView = view;
	}
	
	@Override
	public final void run () {
		if (entroView.timer != null)
			try {
				if (entroView.step ())
					entroView.postInvalidate();
			} catch (Exception e) {
			}
	}
}
