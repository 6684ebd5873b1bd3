/*
 * Passes pen operations to a swappable SpenCanvasController, starting with a NullPenMode so calls
 * made before setMode do nothing. start, the status queries, touches and listener setters each
 * call the current mode directly, and the controller keeps no listener state of its own.
 */
package com.samsung.spen.pentool;

import android.content.Context;

import com.samsung.spen.settingview.SpenCanvasController;
import com.samsung.spensdk.listeners.SpenDoneListener;
import com.samsung.spensdk.listeners.SpenEventListener;
import com.samsung.spensdk.listeners.SpenPenListener;

public final class PenModeController implements PenModeApi
{
  private boolean enabled = false;
  /**
   * Listeners go only to the mode current at the time of the call. A mode installed later through
   * setMode does not receive them, so set the mode before registering listeners.
   */
  private SpenCanvasController mode = new NullPenMode(this);
  private Context context;
  private int viewWidth;
  private int viewHeight;

  public PenModeController(Context context, int vWidth, int vHeight)
  {
    this.context = context;
    this.viewWidth = vWidth;
    this.viewHeight = vHeight;
  }

  @Override
  public final void start() {
    mode.refreshCanvas();
  }

  @Override
  public final boolean isRunning() {
    // Running is read from the mode's canUndo, and paused, below, from canRedo.
    return mode.canUndo();
  }

  @Override
  public final boolean isPaused() {
    return mode.canRedo();
  }

  @Override
  public final boolean handleTouch(int type, float width, int color) {
    return mode.applyPenSetting(type, width, color);
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final void setEventListener(SpenEventListener listener) {
    mode.setEraserSettingListener(listener);
  }

  @Override
  public final void setDoneListener(SpenDoneListener listener) {
    mode.setTextSettingListener(listener);
  }

  @Override
  public final void setPenListener(SpenPenListener listener) {
    mode.setSettingListener(listener);
  }

  @Override
  public final void setMode(SpenCanvasController mode) {
    // Passing null makes every later call that goes to the mode throw NullPointerException.
    this.mode = mode;
  }
}
