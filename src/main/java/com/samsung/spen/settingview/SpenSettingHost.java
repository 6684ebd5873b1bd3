/*
 * Combines the setting-panel, canvas and pen-input contracts into one host interface.
 */
package com.samsung.spen.settingview;

public interface SpenSettingHost extends SettingViewController, SpenCanvasController, PenEventDispatcher {

}
