/*
 * A menu action that calls Nebula.saveImage to write the current picture, then consumes the click.
 */
package the.nebula;

import android.view.MenuItem;

final class SaveImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private Nebula activity;
	SaveImageMenuListener (Nebula activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick (MenuItem item){
        activity.saveImage ();
		return true;
	}
}
