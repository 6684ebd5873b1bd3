/*
 * Holds a velocity field and three per-pixel colour grids, and lets callers read the field at a
 * pixel position. setSize allocates every grid for a screen, storing the longer side as width, and
 * fills the velocity grid with layered noise through subdivide. loadBitmap later rebuilds the
 * velocity grid at half resolution from an image's colours. sampleX and sampleY return zero
 * outside the grid and after reset, which drops all arrays. rotate turns every grid a quarter turn
 * when the display width no longer matches. The state field is 1 while sizing, 2 when ready and 0
 * after reset.
 */
package the.nebula;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import java.util.Arrays;

public final class FluidSimulation {
  /**
   * After setSize, width is the longer screen side and height the shorter; rotate swaps them.
   */
  public int height;
  public int width;
  /**
   * cellHeight is the row stride of the velocity grids and bounds the x coordinate; cellWidth
   * bounds y.
   */
  public int cellHeight;
  public int cellWidth;
  
  private float[] velocityX;
  private float[] velocityY;
  
  public float[] red;
  public float[] green;
  public float[] blue;
  
  /**
   * Set to null each time the grids are resized, turned or reset.
   */
  public int[] pixels;
  
  int state = 0;
  private float phase = 0.0f;
  /**
   * Counts the cells written by subdivide. setSize zeroes it; loadBitmap does not.
   */
  int leafCount = 0;
  /**
   * Pixels per velocity cell: InitTask sets 1 and loadBitmap sets 2.
   */
  public int scale = 1;
  
  public final void setSize(int w, int h) {
    state = 1;
    // Example: setSize(480, 800) stores width 800 and height 480.
    if (h > w) {
      height = w;
      width = h;
    } else {
      width = w;
      height = h;
    }
    cellWidth = width / scale;
    cellHeight = height / scale;
    phase = 0.0f;
    leafCount = 0;
    final int size = height * width;
    red = new float[size];
    green = new float[size];
    blue = new float[size];
    pixels = null;
    Arrays.fill(red, 0.0f);
    Arrays.fill(green, 0.0f);
    Arrays.fill(blue, 0.0f);
    velocityX = new float[cellWidth * cellHeight];
    velocityY = new float[cellWidth * cellHeight];
    int x;
    int y;
    // Noise is laid in square tiles of 256 cells. Loop variable x walks cellWidth and is passed as
    // subdivide's y bounds, which matches the stride rule.
    for (x = 0; x < cellWidth; x += 256) {
      for (y = 0; y < cellHeight; y += 256) {
        subdivide(velocityX, velocityY, y, x, y + 256, x + 256, 0f, 0f, 1);
      }
    }
    // If state moved away from 1 while the arrays were built, for example through reset called
    // from another thread, the new arrays are discarded.
    if (state == 1) {
      state = 2;
    } else {
      reset();
    }
  }
  
  // Seeds the velocity field from the bitmap's colours, turning the bitmap if its
  // orientation differs from the field's.
  final void loadBitmap(Bitmap bitmap, int method) {
    // The velocity grid drops to half resolution; the colour grids keep their size.
    scale = 2;
    cellWidth = width / scale;
    cellHeight = height / scale;
    velocityX = new float[cellHeight * cellWidth];
    velocityY = new float[cellHeight * cellWidth];
    int x;
    int y;
    for (x = 0; x < cellWidth; x += 256) {
      for (y = 0; y < cellHeight; y += 256) {
        subdivide(velocityX, velocityY, y, x, y + 256, x + 256, 0f, 0f, 1);
      }
    }
    int bw = bitmap.getWidth();
    int bh = bitmap.getHeight();
    final int type;
    // The dimensions are swapped when the bitmap's orientation differs from the field's, whose
    // horizontal extent is cellHeight. type records how to read the pixels: 0 unchanged, 1 for an
    // originally portrait bitmap, 2 for an originally landscape one.
    if ((bw > bh && cellHeight < cellWidth) || (bw < bh && cellHeight > cellWidth)) {
      int temp = bh;
      bh = bw;
      bw = temp;
      if (bw > bh) {
        type = 1;
      } else {
        type = 2;
      }
    } else {
      type = 0;
    }
    // mult is bitmap pixels per cell, taking the larger ratio so the whole image fits and is
    // centred. Example: with cellHeight 240 and cellWidth 400, a 1000x800 bitmap swaps to bw 800
    // and bh 1000. mult is then max(3.33, 2.5) = 3.33, the x offset is 0 and the y offset is (400
    // - 300) / 2 = 50.
    final float mult = Math.max(bw / (float) cellHeight, bh / (float) cellWidth);
    x = (cellHeight - (int) (bw / mult)) / 2;
    y = (cellWidth - (int) (bh / mult)) / 2;
    int[] bp = new int[bw * bh];
    bitmap.getPixels(bp, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    // The bitmap is recycled here, so the caller must not use it afterwards.
    bitmap.recycle();
    for (int i = 0; i < cellWidth; ++i) {
      final int iy = (int) ((i - y) * mult);
      // Cells outside the centred image keep the noise written above.
      if (iy >= 0 && iy < bh) {
        for (int j = 0; j < cellHeight; ++j) {
          final int jx = (int) ((j - x) * mult);
          if (jx >= 0 && jx < bw) {
            final int p;
            if (type == 0) {
              p = bp[jx + iy * bw];
            } else if (type == 2) {
              p = bp[iy + (bw - 1 - jx) * bh];
            } else {
              p = bp[(bh - 1 - iy) + jx * bh];
            }
            float r = Color.red(p) / 255f;
            float g = Color.green(p) / 255f;
            float b = Color.blue(p) / 255f;
            // method picks the colour-to-velocity rule: 0 uses red and green signed around mid
            // grey and scaled by blue, 1 uses random directions weighted by darkness, others point
            // away from the centre.
            final int index = j + i * cellHeight;
            if (method == 0) {
              velocityX[index] = (r - 0.5f) * b * (float) Math.random();
              velocityY[index] = b * (g - 0.5f) * (float) Math.random();
            } else if (method == 1) {
              r = 1.0f - r;
              g = 1.0f - g;
              b = 1.0f - b;
              velocityX[index] = (r + g + b) * (float) (Math.random() - 0.5);
              velocityY[index] = (r + g + b) * (float) (Math.random() - 0.5);
            } else {
              final float dy = i - cellWidth / 2;
              final float dx = j - cellHeight / 2;
              // d is at least 1, so the exact centre cell, with no direction, gets no velocity.
              final float d = Math.max(1f, (float) Math.sqrt(dx * dx + dy * dy));
              velocityX[index] = (dx / d) * (r + g + b) / 3f * (float) Math.random();
              velocityY[index] = (dy / d) * (r + g + b) / 3f * (float) Math.random();
            }
          }
        }
      }
    }
  }
  
  // Splits the block into quadrants until single cells remain and fills each
  // cell with noise that drifts further with each level of depth.
  private void subdivide(float[] vx, float[] vy, int x1, int y1, int x2, int y2, float f1, float f2, int depth) {
    while (true) {
      // Blocks that start past the grid are dropped, which trims the edge tiles.
      if (x1 >= cellHeight || y1 >= cellWidth) {
        return;
      }
      if (x1 == x2 || y1 == y2) {
        return;
      }
      // Only the x extent is tested, because the blocks stay square: tiles are 256 by 256 and
      // halve evenly.
      if (x2 - x1 != 1) {
        final int deltaX = (x2 - x1) / 2;
        final int deltaY = (y2 - y1) / 2;
        // Three quadrants recurse, and the loop carries on into the fourth. Every quadrant's
        // offsets grow through perturb.
        subdivide(vx, vy, x1, y1,
            x1 + deltaX, y1 + deltaY, perturb(f1), perturb(f2), depth + 1);
        subdivide(vx, vy, x1 + deltaX, y1,
            x2, y1 + deltaY, perturb(f1), perturb(f2), depth + 1);
        subdivide(vx, vy, x1, y1 + deltaY,
            x1 + deltaX, y2, perturb(f1), perturb(f2), depth + 1);
        x1 += deltaX;
        y1 += deltaY;
        f1 = perturb(f1);
        f2 = perturb(f2);
        ++depth;
      } else {
        break;
      }
    }
    final int index = x1 + y1 * cellHeight;
    // Example: a cell in a 256 tile is reached at depth 9 after eight perturbs, so f averages
    // about 8. The value then averages (0.5 + 8) / 9 - 1, just under zero, and ranges from -1 to
    // below 0.89.
    vx[index] = ((float) Math.random() + f1) / depth - 1.0f;
    vy[index] = ((float) Math.random() + f2) / depth - 1.0f;
    ++leafCount;
  }
  
  private static float perturb(float f) {
    // Adds a random amount in [0, 2).
    return f + 2f * (float) Math.random();
  }
  
  public final void reset() {
    state = 0;
    velocityX = null;
    velocityY = null;
    red = null;
    green = null;
    blue = null;
    pixels = null;
  }
  
  public final float sampleX(float x, float y) {
    if (velocityX == null) {
      return 0f;
    }
    // Coordinates become cells by truncation, so x in (-scale, 0) still maps to cell 0. Example:
    // with scale 2, the point (10.7, 3) reads index 5 + 1 * cellHeight.
    final int i = (int) (x / scale);
    final int j = (int) (y / scale);
    if (i < 0 || i >= cellHeight || j < 0 || j >= cellWidth) {
      return 0f;
    }
    return velocityX[i + j * cellHeight];
  }

  public final float sampleY(float x, float y) {
    if (velocityY == null) {
      return 0f;
    }
    final int i = (int) (x / scale);
    final int j = (int) (y / scale);
    if (i < 0 || i >= cellHeight || j < 0 || j >= cellWidth) {
      return 0f;
    }
    return velocityY[i + j * cellHeight];
  }
  
  // Rotates a row-major grid by a quarter turn into dest; square grids are left untouched.
  private static void transpose(float[] source, float[] dest, int sourceWidth, int sourceHeight) {
    // Tall grids turn one way and wide grids the other, so turning a grid and then turning the
    // result restores the original. dest must hold sourceWidth * sourceHeight values, and its row
    // stride is sourceHeight.
    if (sourceHeight > sourceWidth) {
      for (int y = 0; y < sourceHeight; ++y) {
        for (int x = 0; x < sourceWidth; ++x) {
          dest[(sourceWidth - 1 - x) * sourceHeight + y] = source[x + y * sourceWidth];
        }
      }
    } else if (sourceHeight < sourceWidth) {
      for (int y = 0; y < sourceHeight; ++y) {
        for (int x = 0; x < sourceWidth; ++x) {
          dest[x * sourceHeight + sourceHeight - 1 - y] = source[x + y * sourceWidth];
        }
      }
    }
  }
  
  // Turns all grids when the screen orientation changed, reusing each replaced
  // array as the target of the next one.
  final void rotate(DisplayMetrics display) {
    // The grids' horizontal extent is height, so a mismatch means the display turned. This expects
    // allocated grids, that is, a call after setSize and before reset.
    if (display.widthPixels != height) {
      float[] floats = new float[height * width];
      transpose(red, floats, height, width);
      float[] previous = red;
      red = floats;
      transpose(green, previous, height, width);
      floats = green;
      green = previous;
      transpose(blue, floats, height, width);
      blue = floats;
      // Asks the VM to collect the old blue array, which is no longer referenced, before the
      // velocity grids are allocated.
      System.gc();
      floats = new float[cellHeight * cellWidth];
      transpose(velocityX, floats, cellHeight, cellWidth);
      previous = velocityX;
      velocityX = floats;
      transpose(velocityY, previous, cellHeight, cellWidth);
      velocityY = previous;
      System.gc();
      pixels = null;
      // The dimensions are swapped only after every transpose, because the transposes read the old
      // values.
      int temp = width;
      width = height;
      height = temp;
      temp = cellWidth;
      cellWidth = cellHeight;
      cellHeight = temp;
    }
  }
}
