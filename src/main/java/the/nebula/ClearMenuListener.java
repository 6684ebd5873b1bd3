/*
 * Menu action that blanks the picture. It empties the particle list while holding the view's lock,
 * zeroes the simulation's three colour grids, fills the pixel buffer with black, requests a redraw
 * and reports the click as handled.
 */
package the.nebula;

import android.graphics.Color;
import android.view.MenuItem;

import java.util.Arrays;

final class ClearMenuListener implements MenuItem.OnMenuItemClickListener {
  private Nebula nebula;
  
  ClearMenuListener(Nebula nebula) {
    this.nebula = nebula;
  }
  
  public final boolean onMenuItemClick(MenuItem item) {
    EntroView entroView = nebula.entroView;
    synchronized (entroView.lock) {
      entroView.particles.clear();
    }
    FluidSimulation simulation = entroView.grid;
    Arrays.fill(simulation.red, 0.0f);
    Arrays.fill(simulation.green, 0.0f);
    Arrays.fill(simulation.blue, 0.0f);
    Arrays.fill(simulation.pixels, Color.BLACK);
    entroView.postInvalidate();
    return true;
  }
}
