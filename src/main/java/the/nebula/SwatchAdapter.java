/*
 * List adapter over the static Nebula.paramItems list. Each row shows a parameter's name, its
 * integer value as text, and a bar whose position is that value divided by 100. A row is inflated
 * once, with a SwatchHolder stored as its tag, and is reused afterwards. getCount reports zero
 * while the list is null.
 */
package the.nebula;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SwatchAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  
  public final int getCount() {
    return Nebula.paramItems == null ? 0 : Nebula.paramItems.size();
  }

  public final Object getItem(int position) {
    return Nebula.paramItems.get(position);
  }

  public final long getItemId(int position) {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent) {
    final SwatchHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.sel, parent, false);
      holder = new SwatchHolder();
      holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
      holder.barView = (BarPointerView) convertView.findViewById(R.id.bpvBarPointer);
      holder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
      // The bar is given the row's value label once, when the row is created.
      holder.barView.valueText = holder.valueView;
      ((FrameLayout) convertView.findViewById(R.id.ffSel)).setOnTouchListener(
          new SwatchTouchListener(this));
      convertView.setTag(holder);
    } else {
      holder = (SwatchHolder) convertView.getTag();
    }
    final ParamItem item = (ParamItem) getItem(position);
    // index is set on every bind, because a reused row may now show a different position.
    holder.barView.index = position;
    holder.valueView.setText(Integer.toString(item.value));
    holder.nameView.setText(item.name);
    // Example: a value of 75 gives a bar position of 0.75; the float cast keeps the fraction.
    holder.barView.position = (float) item.value / 100f;
    return convertView;
  }

  public SwatchAdapter(Activity context) {
    inflater = context.getLayoutInflater();
  }
}
