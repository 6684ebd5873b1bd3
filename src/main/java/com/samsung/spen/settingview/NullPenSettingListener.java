/*
 * Default SpenActionListener held by SpenSettingCanvasView until setPenSettingListener replaces
 * it; it adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenActionListener;

final class NullPenSettingListener implements SpenActionListener {
    private SpenSettingCanvasView view;

    NullPenSettingListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
