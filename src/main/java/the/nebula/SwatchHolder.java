/*
 * Per-row cache of a swatch row's three child views, stored as the row's tag by SwatchAdapter.
 */
package the.nebula;

import android.widget.TextView;

public final class SwatchHolder {
  public TextView nameView;
  public BarPointerView barView;
  public TextView valueView;
}
