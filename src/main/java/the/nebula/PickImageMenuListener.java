/*
 * Opens the system image picker for external media. Request code 777 is the value
 * Nebula.onActivityResult checks before offering the three loading methods for the chosen picture.
 */
package the.nebula;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MenuItem;

final class PickImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private Nebula activity;
	PickImageMenuListener (Nebula activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onMenuItemClick (MenuItem item){
        Intent choosePictureIntent = new Intent(Intent.ACTION_PICK,
        		MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(choosePictureIntent, 777);
		return true;
	}
}
