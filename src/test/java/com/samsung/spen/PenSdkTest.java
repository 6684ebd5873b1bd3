/*
 * Exercises the pen SDK classes through one canvas view whose object handler is the list under
 * test. It covers object ids and flags, shape limits, conversion between canvas objects and shapes
 * in both directions, the type tables, pen events becoming listed strokes, the mode and attach
 * controllers, the pen handler, canvas session setup and the motion-event wrapper. JUnit builds a
 * fresh instance for each test, so every test starts with an empty list whose ids begin at 0.
 */
package com.samsung.spen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.samsung.canvas.Canvas2;
import com.samsung.drawing.shape.ImageShape;
import com.samsung.drawing.shape.PathShape;
import com.samsung.drawing.shape.Shape;
import com.samsung.drawing.shape.TextShape;
import com.samsung.sdraw.ImageObject;
import com.samsung.sdraw.PenSettingInfo;
import com.samsung.sdraw.StrokeObject;
import com.samsung.sdraw.TextObject;
import com.samsung.spen.event.PenHandler;
import com.samsung.spen.motion.MotionEventFactory;
import com.samsung.spen.motion.MotionEventInfo;
import com.samsung.spen.objectlist.SObjectList;
import com.samsung.spen.pentool.PenModeController;
import com.samsung.spen.settingview.SettingConverter;
import com.samsung.spen.settingview.SpenSettingCanvasView;
import com.samsung.spen.view.ViewAttachController;
import com.samsung.spensdk.listeners.SpenViewStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The bundled pen SDK's public calls, joined as a caller joins them, on the canvas stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PenSdkTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final SObjectList list = new SObjectList();
  private final SpenSettingCanvasView canvas = new SpenSettingCanvasView(context, null);

  {
    // Wiring the list in here is what makes finished strokes appear in list, where later tests
    // read them back by id 0.
    canvas.setObjectHandler(list);
  }

  /**
   * Pairs consecutive values into points, so points(0, 0, 100, 50) gives (0,0) and (100,50); with
   * an odd count, integer division drops the last value.
   */
  private static PointF[] points(float... xy) {
    PointF[] points = new PointF[xy.length / 2];
    for (int i = 0; i < points.length; i++) points[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
    return points;
  }

  @Test
  public void objectListGivesRisingIdsAndFindsSelectsHidesAndRemoves() {
    PathShape path = new PathShape();
    TextShape text = new TextShape();
    // Ids start at 0 and rise by one per added shape, and each id is also written into the shape's
    // SObjectIDKey property.
    assertEquals(0, list.addObject(path));
    assertEquals(1, list.addObject(text));
    assertEquals(1, text.getProperty("SObjectIDKey"));
    assertSame(text, list.getObjectById(1));
    // Select returns the shape when its state changes, and null when it already had the asked
    // state, as the second deselect shows.
    assertSame(path, list.selectObject(path, true));
    assertSame(path, list.selectObject(path, false));
    assertNull(list.selectObject(path, false));
    list.setVisible(text, false);
    assertEquals(0, text.getProperty("SObjectVisibleKey"));
    assertTrue(list.removeObject(path));
    assertNull(list.getObjectById(0));
    // Removing id 0 frees no id for reuse: the next shape gets 2, and a shape never added reads
    // -1.
    assertEquals(2, list.addObject(new ImageShape()));
    assertEquals(-1, new PathShape().getProperty("SObjectIDKey"));
  }

  @Test
  public void shapeRulesRefuseWhatTheyRefuse() {
    PathShape path = new PathShape();
    path.setPoints(points(0, 0, 100, 50));
    // The two points span 0..100 by 0..50, and the bounds add 36 on every side, giving -36..136 by
    // -36..86.
    assertEquals(new RectF(-36, -36, 136, 86), path.getBounds());
    // Style 7 is refused and leaves the type at 0, while 100 is accepted; a size of 300 then reads
    // back as 10.
    assertFalse(path.setStrokeStyle(7));
    assertEquals(0, path.getType());
    assertTrue(path.setStrokeStyle(100));
    path.setSize(300);
    assertEquals(10f, path.getSize(), 0f);
    path.setBounds(new RectF(0, 0, 40000, 10));
    // The 40000-wide rectangle is refused, so the bounds stay those computed from the points.
    assertEquals(new RectF(-36, -36, 136, 86), path.getBounds());
    TextShape text = new TextShape();
    assertFalse(text.setTextStyle(8));
    assertTrue(text.setTextStyle(5));
    // Text style 8 and alignment (2, 3) are refused, and horizontal alignment keeps its value of
    // 1.
    assertFalse(text.setAlignment(2, 3));
    assertEquals(1, text.getHorizontalAlign());
  }

  @Test
  public void converterMapsCanvasObjectsToShapesAndBack() {
    float[] pressures = {0.5f, 1f};
    // The colour argument has a zero alpha byte; the separate alpha of 255 is what lands in the
    // path colour's top byte, giving 0xFFFF0000.
    StrokeObject stroke = new StrokeObject(1, 0x00FF0000, 255, 5f, pressures, points(1, 2, 3, 4), 2, null);
    PathShape path = (PathShape) SettingConverter.toSpenObject(stroke);
    assertEquals(0xFFFF0000, path.getColor());
    // Pen type 1 maps to path type 6, and converting back restores pen type 1.
    assertEquals(6, path.getType());
    assertEquals(5f, path.getSize(), 0f);
    assertEquals(2, path.getPointCount());
    assertEquals(2, path.getResolution());

    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    ImageShape image = (ImageShape) SettingConverter.toSpenObject(
        new ImageObject(bitmap, new RectF(0, 0, 4, 4), 0f));
    // The image shape hands back the very bitmap it was given, with its bounds unchanged.
    assertSame(bitmap, image.decodeBitmap());
    assertEquals(new RectF(0, 0, 4, 4), image.getBounds());

    TextShape text = (TextShape) SettingConverter.toSpenObject(new TextObject(0xFF00FF00, 12, "sans",
        new RectF(0, 0, 50, 20), 5 | 8, Layout.Alignment.ALIGN_CENTER, "serif"));
    assertEquals(2, text.getHorizontalAlign());
    assertEquals(5, text.getType());
    assertEquals("serif", text.getTypeface());

    // The second argument becomes the object's id, and a negative id yields null instead of an
    // object.
    StrokeObject back = (StrokeObject) SettingConverter.toSdkObject(path, 3);
    assertEquals(3, back.getId());
    assertEquals(1, back.penType);
    assertEquals(255, back.alpha);
    assertEquals(2, back.resolution);
    TextObject textBack = (TextObject) SettingConverter.toSdkObject(text, 4);
    assertEquals(Layout.Alignment.ALIGN_CENTER, textBack.alignment);
    assertEquals(5, textBack.style);
    assertNull(SettingConverter.toSdkObject(path, -1));
  }

  @Test
  public void converterTypeTablesMapOutOfRangeToDefaults() {
    // Setting types: 100 maps to 1 and 4 to itself, while 50 and -1 fall back to 0.
    assertEquals(1, SettingConverter.toSdkSettingType(100));
    assertEquals(0, SettingConverter.toSdkSettingType(50));
    assertEquals(0, SettingConverter.toSdkSettingType(-1));
    assertEquals(4, SettingConverter.toSdkSettingType(4));
    // Eraser types: 2 maps to itself, while -1 and 3 both fall back to 1.
    assertEquals(1, SettingConverter.toSdkEraserType(-1));
    assertEquals(1, SettingConverter.toSdkEraserType(3));
    assertEquals(2, SettingConverter.toSdkEraserType(2));
  }

  /**
   * Records each visibility change in order so show and close can be checked; enable and select
   * calls are ignored.
   */
  private static final class Shown implements SpenViewStateListener {
    final List<Boolean> visible = new ArrayList<>();
    @Override public void setVisible(boolean shown) { visible.add(shown); }
    @Override public void setEnabled(boolean shown) {}
    @Override public void setSelected(boolean shown) {}
  }

  @Test
  public void canvasViewTurnsPenEventsIntoListedStrokesAndRelaysSettings() {
    // A one-element array lets the lambda count calls, since a captured local must be effectively
    // final.
    int[] done = {0};
    canvas.setTextSettingListener(() -> done[0]++);
    // Actions follow MotionEvent's codes: 0 down, 2 move, 1 up. These three events make one
    // three-point stroke listed under id 0, and completing it calls the text setting listener
    // once.
    canvas.dispatchPenEvent(0, 10, 10, 1f, 0, 0, 0);
    canvas.dispatchPenEvent(2, 20, 15, 1f, 0, 0, 0);
    canvas.dispatchPenEvent(1, 30, 20, 1f, 0, 0, 0);
    PathShape stroke = (PathShape) list.getObjectById(0);
    assertEquals(3, stroke.getPointCount());
    assertEquals(1, done[0]);
    assertTrue(canvas.canUndo());
    assertFalse(canvas.canRedo());

    PathShape listed = new PathShape();
    listed.setPoints(points(0, 0, 5, 5));
    list.addObject(listed);
    // Insert succeeds only for a shape already in the list; a fresh unlisted shape is refused.
    assertTrue(canvas.insertObject(listed));
    assertFalse(canvas.insertObject(new PathShape()));

    // Pen settings are refused until a setting view is attached.
    assertFalse(canvas.applyPenSetting(0, 100f, 0x80FF0000));
    Shown shown = new Shown();
    canvas.setSettingViewListener(shown);
    canvas.createSettingView(context, new HashMap(), new HashMap());
    assertTrue(canvas.attachSettingView(canvas.getSettingView()));
    assertTrue(canvas.applyPenSetting(0, 100f, 0x80FF0000));
    PenSettingInfo info = canvas.getPenSettingInfo();
    // Once attached, size 100 is stored as 72, and the colour's alpha byte 0x80 is stored as 128.
    assertEquals(72, info.penSizes[0]);
    assertEquals(128, info.penAlphas[0]);
    // Type 4 here sets the eraser: size 0.5 makes eraserSize 1.
    assertTrue(canvas.applyPenSetting(4, 0.5f, 0xFF000000));
    assertEquals(1, info.eraserSize);
    assertTrue(canvas.showSettingView(true));
    canvas.closeSettingView();
    // Show followed by close reaches the listener as true, then false.
    assertEquals(List.of(true, false), shown.visible);
  }

  @Test
  public void gestureStrokesAreNotAdded() {
    // The gesture listener claims any two-point stroke, so this down-up pair never reaches the
    // list and leaves nothing to undo.
    canvas.setGestureListener(shape -> shape.getPointCount() == 2);
    canvas.dispatchPenEvent(0, 10, 10, 1f, 0, 0, 0);
    canvas.dispatchPenEvent(1, 30, 20, 1f, 0, 0, 0);
    assertNull(list.getObjectById(0));
    assertFalse(canvas.canUndo());
  }

  @Test
  public void penModeControllerForwardsToTheCanvasView() {
    PenModeController controller = new PenModeController(context, 100, 100);
    // Touches are refused until a canvas view is set.
    assertFalse(controller.handleTouch(0, 5f, 0xFF000000));
    controller.setMode(canvas);
    canvas.createSettingView(context, new HashMap(), new HashMap());
    canvas.attachSettingView(canvas.getSettingView());
    // With the view's setting view attached, a touch applies its colour to pen 0.
    assertTrue(controller.handleTouch(0, 5f, 0xFF00FF00));
    assertEquals(0xFF00FF00, canvas.getPenSettingInfo().penColors[0]);
    shadowOf(canvas).clearWasInvalidated();
    // start invalidates the canvas, but the controller only counts as running after a down-up
    // stroke completes on it.
    controller.start();
    assertTrue(shadowOf(canvas).wasInvalidated());
    assertFalse(controller.isRunning());
    canvas.dispatchPenEvent(0, 1, 1, 1f, 0, 0, 0);
    canvas.dispatchPenEvent(1, 2, 2, 1f, 0, 0, 0);
    assertTrue(controller.isRunning());
  }

  @Test
  public void viewAttachControllerPlacesCanvasAndSettingViewOnce() {
    FrameLayout primary = new FrameLayout(context);
    FrameLayout secondary = new FrameLayout(context);
    ViewAttachController attach = new ViewAttachController(context, primary, secondary,
        new HashMap(), new HashMap(), null, true);
    // Without a view provider the call still succeeds, but attaches nothing.
    assertTrue(attach.attachViews());
    assertEquals(0, primary.getChildCount() + secondary.getChildCount());
    attach.setViewProvider(canvas);
    // Calling twice still leaves one child per container: the canvas in primary and its setting
    // view in secondary.
    assertTrue(attach.attachViews());
    assertTrue(attach.attachViews());
    assertEquals(1, primary.getChildCount());
    assertSame(canvas, primary.getChildAt(0));
    assertEquals(1, secondary.getChildCount());
    assertSame(canvas.getSettingView(), secondary.getChildAt(0));
    assertNotNull(canvas.getPenSettingInfo());
  }

  @Test
  public void penHandlerRelaysStrokesAndObjectsToItsViewListener() {
    PenHandler handler = new PenHandler();
    // Before setViewListener, the default adapter answers false to both strokes and objects.
    assertFalse(handler.onStroke(0, 1, 1, 1f, 0, 0, 0));
    assertFalse(handler.onObject(new PathShape()));
    handler.setViewListener(canvas);
    // With the canvas as view listener, a down-move-up run builds a three-point stroke in the
    // list.
    assertTrue(handler.onStroke(0, 1, 1, 1f, 0, 0, 0));
    assertTrue(handler.onStroke(2, 2, 2, 1f, 0, 0, 0));
    assertTrue(handler.onStroke(1, 3, 3, 1f, 0, 0, 0));
    assertEquals(3, ((PathShape) list.getObjectById(0)).getPointCount());
    PathShape listed = new PathShape();
    list.addObject(listed);
    assertTrue(handler.onObject(listed));
  }

  @Test
  public void canvas2IsReadyOnlyOnSamsungAndPurgesDayOldSessions() throws Exception {
    // Temp sits beside the files directory. The session directory is named by a time 86,400,001 ms
    // back, one millisecond past a day, and holds a file and a nested folder.
    File temp = new File(context.getFilesDir().getParent(), "Temp");
    File old = new File(temp, Long.toString(System.currentTimeMillis() - 86400001L));
    assertTrue(old.mkdirs());
    assertTrue(new File(old, "TempAMS.png").createNewFile());
    assertTrue(new File(old, "EmbedSticker").mkdir());
    assertTrue(new File(old, "EmbedSticker/1.png").createNewFile());
    assertTrue(new File(temp, "thumbs").mkdir());
    // With this manufacturer the canvas is not ready, refuses a density and leaves the old session
    // in place.
    ShadowBuild.setBrand("google");
    ShadowBuild.setManufacturer("Google");
    Canvas2 elsewhere = new Canvas2(context, 100, 200);
    assertFalse(elsewhere.isReady());
    assertFalse(elsewhere.setDensity(160));
    assertTrue(old.exists());

    // After the manufacturer changes, construction succeeds and purges the old session tree with
    // its nested files. Temp then holds two entries, thumbs among them.
    ShadowBuild.setManufacturer("SAMSUNG");
    Canvas2 canvas2 = new Canvas2(context, 100, 200);
    assertTrue(canvas2.isReady());
    assertTrue(canvas2.setDensity(160));
    assertFalse(old.exists());
    assertEquals(2, temp.list().length);
  }

  @Test
  public void canvas2IsReadyOnTheSdkEmulator() {
    // The emulator's model, brand and manufacturer also make the canvas ready, but a zero width
    // does not.
    ShadowBuild.setModel("sdk");
    ShadowBuild.setBrand("generic");
    ShadowBuild.setManufacturer("unknown");
    assertTrue(new Canvas2(context, 10, 10).isReady());
    assertFalse(new Canvas2(context, 0, 10).isReady());
  }

  /**
   * A down event at (1, 1) carrying the given pressure and meta state.
   */
  private static MotionEvent event(float pressure, int meta) {
    long now = SystemClock.uptimeMillis();
    return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, pressure, 1f, meta, 1f, 1f, 0, 0);
  }

  @Test
  public void motionEventsReadPressureAndThePen() {
    try {
      // A null event is rejected with IllegalArgumentException.
      MotionEventFactory.wrap(null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
    MotionEventInfo finger = MotionEventFactory.wrap(event(0.7f, 0));
    assertEquals(0.7f, finger.getPressure(), 1e-6f);
    // Pressure passes through unchanged. Meta 0 is not the eraser, 512 is, and 2560, which is 512
    // plus 2048, still is.
    assertFalse(finger.isEraser());
    assertTrue(MotionEventFactory.wrap(event(1f, 512)).isEraser());
    assertTrue(MotionEventFactory.wrap(event(1f, 2560)).isEraser());
  }
}
