/*
 * Does-nothing SpenCanvasController that PenModeController installs when it is constructed. Every
 * query returns false and every setter ignores its argument, so the controller can forward calls
 * safely before setMode supplies a real mode.
 */
package com.samsung.spen.pentool;

import com.samsung.spen.objectlist.SObjectListManager;
import com.samsung.spen.settingview.SpenCanvasController;
import com.samsung.spensdk.listeners.SpenActionListener;
import com.samsung.spensdk.listeners.SpenDoneListener;
import com.samsung.spensdk.listeners.SpenEventListener;
import com.samsung.spensdk.listeners.SpenPenListener;
import com.samsung.spensdk.listeners.SpenSelectionFilter;

final class NullPenMode implements SpenCanvasController
{
  private PenModeController controller;

  NullPenMode(PenModeController controller)
  {
    this.controller = controller;
  }

  @Override
  public final boolean applyPenSetting(int type, float width, int color) {
    // A false result makes PenModeController.handleTouch report every touch as not handled while
    // this mode is active.
    return false;
  }

  @Override
  public final boolean canRedo() {
    // canUndo and canRedo back PenModeController.isRunning and isPaused, so under this mode both
    // report false.
    return false;
  }

  @Override
  public final boolean canUndo() {
    return false;
  }

  @Override
  public final void refreshCanvas() {
  }

  @Override
  public final void setObjectHandler(SObjectListManager objectHandler) {
  }

  @Override
  public final void setPenSettingListener(SpenActionListener penSettingListener) {
  }

  @Override
  public final void setGestureListener(SpenSelectionFilter gestureListener) {
  }

  @Override
  public final void setSettingListener(SpenPenListener penListener) {
  }

  @Override
  public final void setEraserSettingListener(SpenEventListener eraserSettingListener) {
  }

  @Override
  public final void setTextSettingListener(SpenDoneListener textSettingListener) {
  }
}
