/*
 * Stand-in for the pen SDK's drawing engine (com.samsung.sdraw, not the engine itself):
 * hears when the pen settings are set.
 */
package com.samsung.sdraw;

public interface SettingChangeListener {
  void onSettingChanged();
}
