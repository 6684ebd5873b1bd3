package the.nebula;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as a launcher would: opens Start, lets InitTask build
 * the grid, follows the intent that Start sends, and saves the screen that shows as
 * target/nebula-screen.png. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void launch() throws Exception {
    Start start = start();
    Intent next = shadowOf(start).getNextStartedActivity();
    // If Start opened nothing, its own screen is saved instead.
    Activity shown = next == null ? start
        : Robolectric.buildActivity(Nebula.class, next).setup().get();
    View screen = shown.getWindow().getDecorView();
    // The size is the decor view's after setup(); createBitmap rejects a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
        Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // Relative to the working directory; FileOutputStream fails if target does not exist.
    File png = new File("target/nebula-screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Showing: " + shown.getClass().getSimpleName() + ", grid "
        + Nebula.simulation.width + " x " + Nebula.simulation.height + ", screen saved as " + png);
  }

  /** Opens Start with the launcher intent and runs its main looper until it finishes (5 s at most). */
  static Start start() throws InterruptedException {
    Start activity = Robolectric.buildActivity(Start.class, new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    // 500 rounds of 10 ms give the 5 s cap; each round runs the main looper's pending work, and
    // Start is returned even if it never finished.
    for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return activity;
  }
}
