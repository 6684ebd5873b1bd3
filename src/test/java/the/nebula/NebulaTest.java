package the.nebula;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.android.internal.view.menu.MenuBuilder;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The app's jobs, run as a user runs them: from Start, then Nebula. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NebulaTest {
  private ActivityController<Nebula> controller;

  /** Starts the app from Start, as the launcher does, and opens the Nebula that it sends. */
  private Nebula launch() throws InterruptedException {
    Nebula.settings.reset();
    Intent next = shadowOf(Launch.start()).getNextStartedActivity();
    controller = Robolectric.buildActivity(Nebula.class, next).setup();
    return controller.get();
  }

  @After
  public void close() {
    if (controller != null) controller.pause().stop().destroy();
  }

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static void touch(View view, int action, float x, float y, int meta) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0.5f, 1f, meta, 1f, 1f, 0, 0));
  }

  /** Picks the options menu item with this title, as a tap on it does. */
  private static void pick(Nebula nebula, int title) {
    Menu menu = shadowOf(nebula).getOptionsMenu();
    nebula.onPrepareOptionsMenu(menu);
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.getTitle().toString().equals(nebula.getString(title))) {
        ((MenuBuilder) menu).performItemAction(item, 0);
        return;
      }
    }
    fail("no menu item " + nebula.getString(title));
  }

  @Test
  public void launchBuildsTheGridThenOpensNebula() throws Exception {
    Nebula.settings.reset();
    Start start = Launch.start();
    assertTrue(start.isFinishing());
    Intent next = shadowOf(start).getNextStartedActivity();
    assertEquals(Nebula.class.getName(), next.getComponent().getClassName());
    assertEquals(0, start.progressView.getPaddingRight());
    FluidSimulation grid = Nebula.settings;
    grid.leafCount = grid.cellWidth * grid.cellHeight / 4;
    start.progressTask.run();
    int width = start.progressView.getWidth();
    assertEquals(width - width / 4, start.progressView.getPaddingRight());

    controller = Robolectric.buildActivity(Nebula.class, next).setup();
    assertEquals(470, controller.get().entroView.grid.width);
    assertEquals(320, controller.get().entroView.grid.height);

    start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(0, Nebula.settings.state);
  }

  @Test
  public void clearEmptiesTheParticlesAndBlacksOutTheCanvas() throws Exception {
    Nebula nebula = launch();
    EntroView view = nebula.entroView;
    touch(view, MotionEvent.ACTION_DOWN, 100, 100, 0);
    Thread.sleep(100);
    touch(view, MotionEvent.ACTION_UP, 100, 100, 0);
    pick(nebula, R.string.clear);
    assertEquals(0, view.particles.size());
    for (int pixel : view.grid.pixels) assertEquals(0xff000000, pixel);
  }
}
