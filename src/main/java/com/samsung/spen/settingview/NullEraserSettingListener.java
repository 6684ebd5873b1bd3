/*
 * Default SpenEventListener held by SpenSettingCanvasView until setEraserSettingListener replaces
 * it; it adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenEventListener;

final class NullEraserSettingListener implements SpenEventListener {
    private SpenSettingCanvasView view;

    NullEraserSettingListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
