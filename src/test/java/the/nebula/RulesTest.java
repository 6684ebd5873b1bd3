/*
 * Checks under Robolectric, which supplies DisplayMetrics and the application context on the JVM,
 * how ParamItem clamps, how FluidSimulation sizes, samples, resets and rotates its grid, and how
 * EntroView turns flow into alpha; each test builds its own objects.
 */
package the.nebula;

import static org.junit.Assert.*;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
  @Test
  public void paramItemClampsToZeroToHundred() {
    assertEquals(0, new ParamItem("a", -5).value);
    assertEquals(100, new ParamItem("a", 130).value);
    assertEquals(42, new ParamItem("a", 42).value);
  }

  @Test
  public void setSizeKeepsTheLargerSideAsWidthAndSeedsEveryCell() {
    FluidSimulation grid = new FluidSimulation();
    grid.scale = 2;
    // With scale 2, the larger side 301 becomes width, cells are 301 / 2 = 150 by 31 / 2 = 15
    // under integer division, and red keeps one entry per pixel.
    grid.setSize(31, 301);
    assertEquals(2, grid.state);
    assertEquals(301, grid.width);
    assertEquals(31, grid.height);
    assertEquals(150, grid.cellWidth);
    assertEquals(15, grid.cellHeight);
    assertEquals(150 * 15, grid.leafCount);
    assertEquals(31 * 301, grid.red.length);
  }

  @Test
  public void samplingOffTheGridOrAfterResetReadsNoFlow() {
    FluidSimulation grid = new FluidSimulation();
    grid.setSize(20, 30);
    // sampleX with -1 or 20 first and sampleY with 30 second read 0; after reset, in-range reads
    // give 0 too.
    assertEquals(0f, grid.sampleX(-1, 5), 0f);
    assertEquals(0f, grid.sampleX(20, 5), 0f);
    assertEquals(0f, grid.sampleY(5, 30), 0f);
    assertNotEquals(0f, grid.sampleX(19, 29), 0f);
    grid.reset();
    assertEquals(0, grid.state);
    assertEquals(0f, grid.sampleY(5, 5), 0f);
  }

  @Test
  public void rotateTurnsOnlyForAnotherWidth() {
    FluidSimulation grid = new FluidSimulation();
    grid.setSize(20, 30);
    grid.red[3 + 4 * 20] = 5f;
    DisplayMetrics display = new DisplayMetrics();
    display.widthPixels = 20;
    // A display width of 20 changes nothing; 30 swaps the sides, moving the value at 3 + 4 * 20 to
    // 4 + 16 * 30.
    grid.rotate(display);
    assertEquals(30, grid.width);
    assertEquals(5f, grid.red[3 + 4 * 20], 0f);
    display.widthPixels = 30;
    grid.rotate(display);
    assertEquals(20, grid.width);
    assertEquals(30, grid.height);
    assertEquals(5f, grid.red[4 + (19 - 3) * 30], 0f);
  }

  @Test
  public void alphaForMapsFlowToBrightness() {
    EntroView view = new EntroView(RuntimeEnvironment.getApplication(), null);
    // -3 and 0.5 give 0, 1000 gives 247 on each call, and 5000 gives 255.
    assertEquals(0, view.alphaFor(-3f));
    assertEquals(0, view.alphaFor(0.5f));
    assertEquals(247, view.alphaFor(1000f));
    assertEquals(247, view.alphaFor(1000f));
    assertEquals(255, view.alphaFor(5000f));
  }
}
