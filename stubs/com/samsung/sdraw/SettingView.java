/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself): the pen
 * and text setting panel. It holds the pen settings, has no panels to build from the two maps,
 * and tells the canvas it is set on when it is shown or hidden.
 */
package com.samsung.sdraw;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SettingView extends ViewGroup {
  PenSettingInfo penSettingInfo = new PenSettingInfo();
  SettingChangeListener settingChangeListener;
  CanvasView canvas;

  public SettingView(Context context, HashMap penSettings, HashMap textSettings) {
    super(context);
  }

  public final void setSettingChangeListener(SettingChangeListener listener) {
    settingChangeListener = listener;
  }

  /** Shows or hides the pen setting panel. */
  public final void show(boolean show) {
    setVisibility(show ? View.VISIBLE : View.GONE);
    if (canvas != null && canvas.settingViewVisibilityListener != null) {
      canvas.settingViewVisibilityListener.onPenSettingViewShown(show);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
  }
}
