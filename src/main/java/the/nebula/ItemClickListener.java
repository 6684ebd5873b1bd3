package the.nebula;

import android.view.View;
import android.widget.AdapterView;

/**
 * List click handler. It reads the ParamViewHolder tagged on the clicked row and selects the
 * preset at that holder's position, not at the adapter's index argument.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
  private Nebula nebula;

  ItemClickListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
    ParamViewHolder paramViewHolder = (ParamViewHolder) view.getTag();
    nebula.selectPreset(paramViewHolder.position);
  }
}
