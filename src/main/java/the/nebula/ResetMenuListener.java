/*
 * A menu action that reloads the ball's colour through loadColor and then asks the ball view to
 * redraw.
 */
package the.nebula;

import android.view.MenuItem;

final class ResetMenuListener implements MenuItem.OnMenuItemClickListener {
	private Nebula activity;
	ResetMenuListener (Nebula activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick (MenuItem item){
        activity.ballView.loadColor();
        activity.ballView.postInvalidate();
		return true;
	}
}
