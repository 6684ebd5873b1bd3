/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * hears when a setting panel is shown or hidden.
 */
package com.samsung.sdraw;

public interface SettingViewVisibilityListener {
  void onPenSettingViewShown(boolean shown);

  void onEraserSettingViewShown(boolean shown);

  void onTextSettingViewShown(boolean shown);
}
