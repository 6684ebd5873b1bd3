/*
 * When the menu item is tapped, starts a view intent on the site_url string and reports the click
 * as handled.
 */
package the.nebula;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

final class SiteMenuListener implements MenuItem.OnMenuItemClickListener {
	private Nebula activity;
	SiteMenuListener (Nebula activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick (MenuItem item){
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
        		Uri.parse(activity.getString(R.string.site_url))));
		return true;
	}
}
