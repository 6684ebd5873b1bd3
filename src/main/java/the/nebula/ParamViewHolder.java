/*
 * Caches a list row's views and position, stored as the row's tag for reuse.
 */
package the.nebula;

import android.widget.ImageView;
import android.widget.TextView;

public final class ParamViewHolder {
	public TextView label;
	public ImageView icon;
	public int position;
	public ImageView typeIcon;
}
