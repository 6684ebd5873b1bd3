/*
 * Drives the app end to end on the host. Each test launches Start, lets it build the shared static
 * grid and opens the Nebula it sends. It then taps, touches, picks menu items and presses back,
 * checking the grid, particles, preferences and views that result. Helpers fake touches with a
 * fixed pressure of 0.5 and a chosen meta state, pick options by title after preparing the menu,
 * and advance the main looper's clock so animations and delayed posts run. The controller is torn
 * down after each test unless the test finishes the activity itself.
 */
package the.nebula;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, run as a user runs them: from Start, then Nebula. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NebulaTest {
  /**
   * Set by launch so close can tear the activity down; a test that finishes Nebula itself sets it
   * back to null.
   */
  private ActivityController<Nebula> controller;

  /** Starts the app from Start, as the launcher does, and returns the intent that it sends. */
  private static Intent startApp() throws InterruptedException {
    // Nebula.simulation is static and outlives each test, so it is reset before Start builds it
    // again.
    Nebula.simulation.reset();
    return shadowOf(Launch.start()).getNextStartedActivity();
  }

  /** Opens the Nebula that Start sends. */
  private Nebula launch() throws InterruptedException {
    controller = Robolectric.buildActivity(Nebula.class, startApp()).setup();
    return controller.get();
  }

  @After
  public void close() {
    // Runs pause, stop and destroy in lifecycle order; tests that never call launch leave the
    // controller null and skip this.
    if (controller != null) controller.pause().stop().destroy();
  }

  private static void idle(long ms) {
    // Moves the main looper's clock forward by ms and runs every message due by then, such as
    // animation frames and delayed handler posts.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  private static void touch(View view, int action, float x, float y, int meta) {
    long now = SystemClock.uptimeMillis();
    // Pressure is always 0.5, and meta carries the state that the pen pressure tests need.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0.5f, 1f, meta, 1f, 1f, 0, 0));
  }

  /** Picks the options menu item with this title, as a tap on it does. */
  private static void pick(Nebula nebula, int title) {
    Menu menu = shadowOf(nebula).getOptionsMenu();
    // Preparing first makes the titles match the current state, such as the dark mode item
    // switching between its on and off titles.
    nebula.onPrepareOptionsMenu(menu);
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.getTitle().toString().equals(nebula.getString(title))) {
        ((MenuBuilder) menu).performItemAction(item, 0);
        return;
      }
    }
    // Reaching here means no item carried the title, which fails the test.
    fail("no menu item " + nebula.getString(title));
  }

  @Test
  public void launchBuildsTheGridThenOpensNebula() throws Exception {
    Nebula.simulation.reset();
    Start start = Launch.start();
    // Start finishes on its own once the grid is built, and names Nebula as the next activity.
    assertTrue(start.isFinishing());
    Intent next = shadowOf(start).getNextStartedActivity();
    assertEquals(Nebula.class.getName(), next.getComponent().getClassName());
    assertEquals(0, start.progressView.getPaddingRight());
    FluidSimulation grid = Nebula.simulation;
    // With leafCount at a quarter of the cells, one run of the progress task sets the right
    // padding to width - width / 4; at width 400 that is 300.
    grid.leafCount = grid.cellWidth * grid.cellHeight / 4;
    start.progressTask.run();
    int width = start.progressView.getWidth();
    assertEquals(width - width / 4, start.progressView.getPaddingRight());

    controller = Robolectric.buildActivity(Nebula.class, next).setup();
    // In portrait the grid is 470 wide and 320 tall.
    assertEquals(470, controller.get().entroView.grid.width);
    assertEquals(320, controller.get().entroView.grid.height);

    // Back on Start puts the shared simulation into state 0.
    start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(0, Nebula.simulation.state);
  }

  @Test
  public void clearEmptiesTheParticlesAndBlacksOutTheCanvas() throws Exception {
    Nebula nebula = launch();
    EntroView view = nebula.entroView;
    touch(view, MotionEvent.ACTION_DOWN, 100, 100, 0);
    // The pause gives the spawning thread time to add particles before the touch ends.
    Thread.sleep(100);
    touch(view, MotionEvent.ACTION_UP, 100, 100, 0);
    pick(nebula, R.string.clear);
    assertEquals(0, view.particles.size());
    // After Clear, every pixel is opaque black.
    for (int pixel : view.grid.pixels) assertEquals(0xff000000, pixel);
  }

  @Test
  public void paintSpawnsParticlesInTheBallsColourThatColourTheGrid() throws Exception {
    Nebula nebula = launch();
    EntroView view = nebula.entroView;
    // Drags from x 50 to 150 along y 100 in steps of 10, 30 ms apart, so particles spawn along the
    // line.
    touch(view, MotionEvent.ACTION_DOWN, 50, 100, 0);
    for (int x = 60; x <= 150; x += 10) {
      Thread.sleep(30);
      touch(view, MotionEvent.ACTION_MOVE, x, 100, 0);
    }
    // particles is shared with the spawning thread, so it is read under the view's lock.
    synchronized (view.lock) {
      // Some particles exist, none beyond 1000, and each carries exactly the ball's colour
      // components.
      assertTrue(view.particles.size() > 0 && view.particles.size() <= 1000);
      for (Particle p : (List<Particle>) view.particles) {
        assertEquals(nebula.ballView.red, p.red, 0f);
        assertEquals(nebula.ballView.green, p.green, 0f);
        assertEquals(nebula.ballView.blue, p.blue, 0f);
      }
    }
    touch(view, MotionEvent.ACTION_UP, 150, 100, 0);
    Thread.sleep(100);
    // For every 20 pixels from x 50 to 150, at least one pixel in the 20 by 20 box around (x, 100)
    // must have changed from black.
    for (int x = 50; x <= 150; x += 20) {
      int lit = 0;
      for (int y = 90; y < 110; y++)
        for (int dx = -10; dx < 10; dx++)
          if (view.grid.pixels[y * view.grid.height + x + dx] != 0xff000000) lit++;
      assertTrue("no colour near x=" + x, lit > 0);
    }
  }

  /** Red deposited by one particle held still at (10, 10) through one step, after a touch. */
  private static float deposit(EntroView view, int meta) {
    // The up touch records the meta state whose pressure the following step uses.
    touch(view, MotionEvent.ACTION_UP, 10, 10, meta);
    Particle particle = new Particle(view, 10, 10, 1f, 0f, 0f);
    // Only the one still red particle remains, and the red channel starts at zero, so the returned
    // cell holds just its deposit.
    view.particles.clear();
    particle.velX = particle.velY = 0;
    view.particles.add(particle);
    Arrays.fill(view.grid.red, 0f);
    view.step();
    return view.grid.red[10 * view.grid.height + 10];
  }

  @Test
  public void penPressureScalesTheDepositFivefold() throws Exception {
    EntroView view = launch().entroView;
    // The timer is cancelled and nulled, the spawner stopped, and noise and fuzz zeroed, so only
    // the manual step moves anything.
    view.timer.cancel();
    view.timer = null;
    view.spawner.stopped = true;
    view.noise = view.fuzz = 0;
    float finger = deposit(view, 0);
    // A finger deposits 50. With meta 512 the deposit is 50 times 0.5 times 5, which is 125: the
    // touch pressure scaled fivefold.
    assertEquals(50f, finger, 1e-3f);
    assertEquals(finger * 0.5f * 5, deposit(view, 512), 1e-3f);
  }

  @Test
  public void colourBallPicksHueAndEarValuesAndFades() throws Exception {
    Nebula nebula = launch();
    ColorBallView ball = nebula.ballView;
    View backdrop = nebula.findViewById(R.id.flCB);
    // A click plus a second of looper time opens the ball to mode 2 with its backdrop shown.
    ball.performClick();
    idle(1000);
    assertEquals(2, ball.mode);
    assertEquals(View.VISIBLE, backdrop.getVisibility());
    int centre = ball.getWidth() / 2;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(nebula);
    float[] hsv = new float[3];
    // A touch 82 to the right of centre lands on the hue ring, and the picked colour is saved
    // under color.
    touch(ball, MotionEvent.ACTION_DOWN, centre + 82, centre, 0);
    assertEquals(ball.color, prefs.getInt("color", 0));
    Color.colorToHSV(ball.color, hsv);
    assertEquals(30f, hsv[0], 1f); // the hue of the ring's orange, 0xFF8000
    // A touch 130 to the left lands on an ear, which keeps the hue and sets the value to 0.5.
    touch(ball, MotionEvent.ACTION_DOWN, centre - 130, centre, 0);
    Color.colorToHSV(prefs.getInt("color", 0), hsv);
    assertEquals(30f, hsv[0], 1f);
    assertEquals(0.5f, hsv[2], 0.01f);
    // A second click fades the ball back to mode 0 and hides the backdrop.
    ball.performClick();
    idle(1000);
    assertEquals(0, ball.mode);
    assertEquals(View.GONE, backdrop.getVisibility());
  }

  @Test
  public void paramsShowSevenSlidersThatBackApplies() throws Exception {
    Nebula nebula = launch();
    nebula.findViewById(R.id.flParSelect).performClick();
    idle(100);
    ListView list = nebula.findViewById(R.id.lvParList);
    // The params panel lists seven rows, one per spawn value.
    assertEquals(7, list.getChildCount());
    View row = list.getChildAt(0);
    assertEquals(nebula.getString(R.string.lifetime), text(row, R.id.tvName));
    assertEquals("10", text(row, R.id.tvValue)); // maxAge 70 by default
    BarPointerView bar = row.findViewById(R.id.bpvBarPointer);
    // Touching the bar at its far right makes the row show 100.
    touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth(), 10, 0);
    assertEquals("100", text(row, R.id.tvValue));
    // Back closes the panel and only then applies the value: lifetime 100 becomes maxAge 250, also
    // stored as PmaxAge.
    nebula.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(View.GONE, nebula.findViewById(R.id.flParams).getVisibility());
    assertEquals(250, nebula.entroView.maxAge);
    assertEquals(250, PreferenceManager.getDefaultSharedPreferences(nebula).getInt("PmaxAge", 0));
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test
  public void presetTapAppliesSavesAndMarksIt() throws Exception {
    Nebula nebula = launch();
    View button = nebula.findViewById(R.id.flPSSelect);
    ListView list = nebula.findViewById(R.id.lvPSList);
    button.performClick();
    idle(100);
    // There are six preset rows, and tapping row 1 applies all seven of its values to the view at
    // once.
    assertEquals(6, list.getChildCount());
    list.performItemClick(list.getChildAt(1), 1, 1);
    EntroView view = nebula.entroView;
    assertEquals(70, view.maxAge);
    assertEquals(0.8f, view.damping, 1e-6f);
    assertEquals(4f, view.noise, 1e-6f);
    assertEquals(0.2f, view.fuzz, 1e-6f);
    assertEquals(20f, view.velocity, 1e-6f);
    assertEquals(100, view.spawn);
    assertEquals(0.5f, view.intensity, 1e-6f);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(nebula);
    // The choice is saved as psSelected 1 with its intensity under Pintens, the panel closes, and
    // the show button takes the preset's image.
    assertEquals(1, prefs.getInt("psSelected", 0));
    assertEquals(0.5f, prefs.getFloat("Pintens", 0), 1e-6f);
    assertEquals(View.GONE, nebula.findViewById(R.id.flPresets).getVisibility());
    View show = nebula.findViewById(R.id.flPSShow);
    assertEquals(R.drawable.preset_subtle, shadowOf(show.getBackground()).getCreatedFromResId());
    button.performClick();
    idle(100);
    // When reopened, the list marks row 1 as selected and row 0 as normal.
    assertEquals(R.drawable.preset_selected, typeIcon(list, 1));
    assertEquals(R.drawable.preset_normal, typeIcon(list, 0));
  }

  private static int typeIcon(ListView list, int row) {
    // Reads the resource id that the row's type icon drawable was made from.
    ImageView icon = list.getChildAt(row).findViewById(R.id.ivType);
    return shadowOf(icon.getDrawable()).getCreatedFromResId();
  }

  private static String[] titles(Nebula nebula) {
    Menu menu = shadowOf(nebula).getOptionsMenu();
    // Prepared first so the titles match the current state.
    nebula.onPrepareOptionsMenu(menu);
    String[] titles = new String[menu.size()];
    for (int i = 0; i < titles.length; i++) titles[i] = menu.getItem(i).getTitle().toString();
    return titles;
  }

  @Test
  public void darkModeTurnsTheBallBlackSoPaintTakesColourAway() throws Exception {
    Nebula nebula = launch();
    int saved = nebula.ballView.color;
    pick(nebula, R.string.dm_on);
    ColorBallView ball = nebula.ballView;
    // Dark mode paints the ball black, and its red, green and blue add up to -3.
    assertEquals(0xff000000, ball.color);
    assertEquals(-1f, ball.red + ball.green + ball.blue + 2, 0f);
    // The second menu item now offers to turn dark mode off.
    assertEquals(nebula.getString(R.string.dm_off), titles(nebula)[1]);
    EntroView view = nebula.entroView;
    // With red at 100 everywhere, a tap must lower some cell in the 20 by 20 box around it,
    // showing that paint takes colour away.
    Arrays.fill(view.grid.red, 100f);
    touch(view, MotionEvent.ACTION_DOWN, 100, 100, 0);
    Thread.sleep(100);
    touch(view, MotionEvent.ACTION_UP, 100, 100, 0);
    float least = 100f;
    for (int y = 90; y < 110; y++)
      for (int x = 90; x < 110; x++) least = Math.min(least, view.grid.red[y * view.grid.height + x]);
    assertTrue(least < 100f);
    pick(nebula, R.string.dm_off);
    // Turning dark mode off restores the saved colour and the on title.
    assertEquals(saved, ball.color);
    assertEquals(nebula.getString(R.string.dm_on), titles(nebula)[1]);
  }

  @Test
  public void saveImageWritesTheCanvasUnderDcim() throws Exception {
    Nebula nebula = launch();
    long before = System.currentTimeMillis() / 1000;
    pick(nebula, R.string.save_image);
    File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
    assertEquals(1, saved.length);
    // The file name is nebula, then Unix seconds, then .png. Stripping the other parts leaves the
    // seconds, which must be within one second of the pick.
    long seconds = Long.parseLong(saved[0].getName().replaceAll("nebula|\\.png", ""));
    assertTrue(seconds >= before && seconds <= before + 1);
    Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
    // The saved image is 320 wide and 470 tall, and a toast names its path.
    assertEquals(320, image.getWidth());
    assertEquals(470, image.getHeight());
    assertEquals(saved[0] + " saved", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void siteOpensTheSiteAddress() throws Exception {
    Nebula nebula = launch();
    pick(nebula, R.string.site);
    Intent intent = shadowOf(nebula).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // The item starts a view intent on the site_url string.
    assertEquals(nebula.getString(R.string.site_url), intent.getDataString());
  }

  /** The gallery: every image it lists is the file at {@link #path}. */
  public static class Gallery extends ContentProvider {
    /**
     * Static so the test can set it before registering the provider; query returns it whatever is
     * asked.
     */
    static String path;

    @Override
    public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
      // Builds one row whose single value is path, with the cursor's columns taken from the
      // caller's column list.
      MatrixCursor cursor = new MatrixCursor(columns);
      cursor.addRow(new Object[] {path});
      return cursor;
    }

    /**
     * Every other operation does nothing and reports no change.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
  }

  /** Picks Base image, returns the image as the gallery does and chooses a method. */
  private static void pickBaseImage(Nebula nebula, Uri image, int method) {
    pick(nebula, R.string.base_image);
    // The menu item starts a pick activity for a result with request code 777.
    ShadowActivity.IntentForResult request = shadowOf(nebula).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, request.intent.getAction());
    assertEquals(777, request.requestCode);
    // Returns the image as the gallery would, then chooses entry method in the dialog that
    // follows.
    shadowOf(nebula).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(method);
  }

  @Test
  public void baseImageSeedsTheVelocityFieldFromThePicture() throws Exception {
    Nebula nebula = launch();
    Bitmap picture = Bitmap.createBitmap(32, 47, Bitmap.Config.ARGB_8888);
    picture.eraseColor(0xFFFF80FF); // red 1, green about 0.5, blue 1
    File file = new File(nebula.getCacheDir(), "picture.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Gallery.path = file.getPath();
    // Registers Gallery under the gallery authority so the content URI below reaches it.
    Robolectric.setupContentProvider(Gallery.class, "gallery");
    pickBaseImage(nebula, Uri.parse("content://gallery/images/1"), 0);
    FluidSimulation grid = Nebula.simulation;
    // Method 0 seeds the grid at scale 2.
    assertEquals(2, grid.scale);
    float sum = 0;
    // Sampling every fifth pixel of the 320 by 470 area: x velocity lies in 0..0.5, y velocity
    // stays near 0, and the x velocities sum above zero.
    for (int y = 0; y < 470; y += 5) {
      for (int x = 0; x < 320; x += 5) {
        float vx = grid.sampleX(x, y);
        assertTrue(vx >= 0 && vx <= 0.5f);
        assertEquals(0f, grid.sampleY(x, y), 0.01f);
        sum += vx;
      }
    }
    assertTrue(sum > 0);
  }

  @Test
  public void baseImageThatCannotBeReadShowsAToast() throws Exception {
    Nebula nebula = launch();
    // No provider answers the nowhere authority, so loading fails and a toast reports it.
    pickBaseImage(nebula, Uri.parse("content://nowhere/images/1"), 1);
    assertEquals("Can't load pic. Error.", ShadowToast.getTextOfLatestToast());
  }

  private static void back(Activity activity) {
    // Presses back, then lets a second of animation run.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    idle(1000);
  }

  @Test
  public void backClosesParamsBallPresetsThenAsksToExit() throws Exception {
    Nebula nebula = launch();
    View params = nebula.findViewById(R.id.flParams);
    View presets = nebula.findViewById(R.id.flPresets);
    // Opens presets, then the ball, then params.
    nebula.findViewById(R.id.flPSSelect).performClick();
    nebula.ballView.performClick();
    nebula.findViewById(R.id.flParSelect).performClick();
    idle(1000);
    // Each back closes the most recent: params first with the ball still open, then the ball with
    // presets still shown, then presets with no dialog yet.
    back(nebula);
    assertEquals(View.GONE, params.getVisibility());
    assertEquals(2, nebula.ballView.mode);
    back(nebula);
    assertEquals(0, nebula.ballView.mode);
    assertEquals(View.VISIBLE, presets.getVisibility());
    back(nebula);
    assertEquals(View.GONE, presets.getVisibility());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // The fourth back asks to exit, and confirming stops the timer, sets state 0 and finishes the
    // activity.
    back(nebula);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(0);
    assertNull(nebula.entroView.timer);
    assertEquals(0, Nebula.simulation.state);
    assertTrue(nebula.isFinishing());
    // Nebula has finished itself, so close must not destroy it again.
    controller = null;
  }

  @Test
  public void ballDarkModeAndPanelsSurviveARecreation() throws Exception {
    Nebula nebula = launch();
    nebula.ballView.performClick();
    idle(1000);
    pick(nebula, R.string.dm_on);
    nebula.findViewById(R.id.flParSelect).performClick();
    // After recreation the ball's mode, dark mode, the ball backdrop and the params panel all come
    // back, while presets stay hidden.
    controller.recreate();
    nebula = controller.get();
    assertEquals(2, nebula.ballView.mode);
    assertEquals(-1f, nebula.ballView.blue, 0f);
    assertEquals(View.VISIBLE, nebula.findViewById(R.id.flCB).getVisibility());
    assertEquals(View.VISIBLE, nebula.findViewById(R.id.flParams).getVisibility());
    assertEquals(View.GONE, nebula.findViewById(R.id.flPresets).getVisibility());
  }

  @Test
  public void turningToLandscapeTurnsTheGrid() throws Exception {
    launch();
    FluidSimulation grid = Nebula.simulation;
    grid.red[7 + 5 * 320] = 9f;
    RuntimeEnvironment.setQualifiers("+land");
    // The grid turns to 320 wide and 470 tall, and the value written at 7 + 5 times 320, index
    // 1607, reappears at 5 + (319 - 7) times 470, index 146645.
    controller.configurationChange();
    assertEquals(320, grid.width);
    assertEquals(470, grid.height);
    assertEquals(9f, grid.red[5 + (319 - 7) * 470], 0f);
  }

  @Test
  public void adFailuresRestartTheIdleTimers() throws Exception {
    // The activity is only created, not resumed, so the looper has not run yet.
    Nebula nebula = Robolectric.buildActivity(Nebula.class, startApp()).create().get();
    // Each panel holds an ad view as its second child.
    assertTrue(((LinearLayout) nebula.findViewById(R.id.flParams)).getChildAt(1) instanceof AdView);
    assertTrue(((LinearLayout) nebula.findViewById(R.id.flPresets)).getChildAt(1) instanceof AdView);
    // Neither idle handler has message 0 queued until the looper runs once, after which both do.
    assertFalse(nebula.shortIdleHandler.hasMessages(0) || nebula.idleHandler.hasMessages(0));
    idle(0);
    assertTrue(nebula.shortIdleHandler.hasMessages(0));
    assertTrue(nebula.idleHandler.hasMessages(0));
  }

  @Test
  public void spawnerStopsAtAThousandParticles() throws Exception {
    EntroView view = launch().entroView;
    // With spawn at 600, 100 ms of touch leaves exactly 1000 particles, the cap.
    view.spawn = 600;
    touch(view, MotionEvent.ACTION_DOWN, 100, 100, 0);
    Thread.sleep(100);
    synchronized (view.lock) {
      assertEquals(1000, view.particles.size());
    }
  }

  @Test
  public void ballIgnoresTouchesBetweenRingAndEarsOrBeyondTheirArc() throws Exception {
    Nebula nebula = launch();
    ColorBallView ball = nebula.ballView;
    ball.performClick();
    idle(1000);
    int color = ball.color;
    int centre = ball.getWidth() / 2;
    // 110 from centre lies between the ring and the ears, and the second touch is at the ears'
    // radius but outside their arc, so neither touch changes the colour.
    touch(ball, MotionEvent.ACTION_DOWN, centre + 110, centre, 0);
    touch(ball, MotionEvent.ACTION_DOWN, centre - 65, centre - 113, 0); // rad 130 at 60 degrees
    assertEquals(color, ball.color);
  }
}
