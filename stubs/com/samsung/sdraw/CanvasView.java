/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): the
 * canvas. It keeps its objects and gathers pen events into strokes, but draws nothing and
 * undoes nothing.
 */
package com.samsung.sdraw;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CanvasView extends View {
  private final List<CanvasObject> objects = new ArrayList<CanvasObject>();
  private final List<PointF> strokePoints = new ArrayList<PointF>();
  private final List<Float> strokePressures = new ArrayList<Float>();
  private SettingView settingView;
  private ObjectEventListener objectEventListener;
  private ChangeListener changeListener;
  SettingViewVisibilityListener settingViewVisibilityListener;

  public CanvasView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CanvasView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setDrawListener(DrawListener listener) {
  }

  public void setTouchListener(TouchListener listener) {
  }

  public void setHistoryListener(HistoryListener listener) {
  }

  public void setObjectEventListener(ObjectEventListener listener) {
    objectEventListener = listener;
  }

  public void setSettingViewVisibilityListener(SettingViewVisibilityListener listener) {
    settingViewVisibilityListener = listener;
  }

  public void setChangeListener(ChangeListener listener) {
    changeListener = listener;
  }

  public boolean addStroke(StrokeObject stroke) {
    return add(stroke);
  }

  public boolean addImage(ImageObject image) {
    return add(image);
  }

  public boolean addText(TextObject text) {
    return add(text);
  }

  private boolean add(CanvasObject obj) {
    objects.add(obj);
    if (objectEventListener != null) {
      objectEventListener.onObjectAdded(obj);
    }
    if (changeListener != null) {
      changeListener.onChanged();
    }
    invalidate();
    return true;
  }

  /**
   * Gathers a down (0), moves (2) and an up (1) into a stroke in the current pen settings; the
   * stroke is added unless the object event listener takes it as a gesture.
   */
  public void processPenEvent(int action, float x, float y, float pressure, int resolution,
      long pen, long time) {
    if (action == 0) {
      strokePoints.clear();
      strokePressures.clear();
    }
    strokePoints.add(new PointF(x, y));
    strokePressures.add(pressure);
    if (action != 1) {
      return;
    }
    float[] pressures = new float[strokePressures.size()];
    for (int i = 0; i < pressures.length; i++) {
      pressures[i] = strokePressures.get(i);
    }
    PenSettingInfo info = getPenSettingInfo();
    if (info == null) {
      info = new PenSettingInfo();
    }
    int type = info.penType;
    StrokeObject stroke = new StrokeObject(type, info.penColors[type], info.penAlphas[type],
        type == 4 ? info.eraserSize : info.penSizes[type], pressures,
        strokePoints.toArray(new PointF[0]), resolution, null);
    strokePoints.clear();
    strokePressures.clear();
    if (objectEventListener == null || !objectEventListener.filterStroke(stroke)) {
      addStroke(stroke);
    }
  }

  /** The attached setting view's pen settings, null while none is attached. */
  public PenSettingInfo getPenSettingInfo() {
    return settingView == null ? null : settingView.penSettingInfo;
  }

  public void setPenSettingInfo(PenSettingInfo info) {
    if (settingView != null) {
      settingView.penSettingInfo = info;
      if (settingView.settingChangeListener != null) {
        settingView.settingChangeListener.onSettingChanged();
      }
    }
  }

  public void setSettingView(SettingView view) {
    settingView = view;
    view.canvas = this;
  }

  public void hideSettings() {
    if (settingView != null) {
      settingView.show(false);
    }
  }

  public void refresh() {
    invalidate();
  }

  public boolean isUndoable() {
    return !objects.isEmpty();
  }

  /** This stand-in undoes nothing, so there is never anything to redo. */
  public boolean isRedoable() {
    return false;
  }
}
