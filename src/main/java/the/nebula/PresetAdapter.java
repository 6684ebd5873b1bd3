/*
 * Feeds the preset list from the static Nebula.presets, showing each preset's name and image. The
 * row whose position equals Nebula.selectedPreset gets the selected marker. Rows are recycled
 * through ParamViewHolder tags, so the child views are looked up only once per inflated row.
 */
package the.nebula;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class PresetAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public PresetAdapter (Activity activity) {
		inflater = activity.getLayoutInflater ();
	}
	@Override
	public final int getCount () {
		// Reports zero rows until loadPresets has built the list, so the ListView is safe to
		// attach before that.
		return Nebula.presets == null ? 0 : Nebula.presets.size ();
	}
	@Override
	public final Object getItem (int position) {
		return Nebula.presets.get (position);
	}
	@Override
	public final long getItemId (int position) {
		return position;
	}
	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		ParamViewHolder viewHolder;
		View result;
		// A new row stores its holder as its tag, and a recycled row reads it back; convertView
		// therefore has to come from this adapter's ps layout.
		if (convertView == null) {
			result = inflater.inflate (R.layout.ps, parent, false);
			viewHolder = new ParamViewHolder ();
			viewHolder.label = (TextView) result.findViewById(R.id.tvName);
			viewHolder.icon = (ImageView) result.findViewById(R.id.ivImage);
			viewHolder.typeIcon = (ImageView) result.findViewById(R.id.ivType);
			result.setTag (viewHolder);
		}else {
			result = convertView;
			viewHolder = (ParamViewHolder) result.getTag ();
		}
		Preset item = (Preset) getItem (position);
		viewHolder.position = position;
		viewHolder.label.setText(item.name);
		viewHolder.icon.setImageResource(item.image);
		// The marker is set on every bind in both branches, so a recycled row never keeps a stale
		// selected icon.
		if (position == Nebula.selectedPreset)
			viewHolder.typeIcon.setImageResource(R.drawable.preset_selected);
		else
			viewHolder.typeIcon.setImageResource(R.drawable.preset_normal);
		return result;
	}
}
