/*
 * Default SpenPenListener held by SpenSettingCanvasView until setSettingListener replaces it; it
 * adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenPenListener;

final class NullChangeSettingListener implements SpenPenListener {
    private SpenSettingCanvasView view;

    NullChangeSettingListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
