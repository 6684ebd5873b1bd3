/*
 * Default SpenStateListener held by SpenSettingCanvasView until setTextChangeListener replaces it;
 * it adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenStateListener;

final class NullTextListener implements SpenStateListener {
    private SpenSettingCanvasView view;

    NullTextListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
