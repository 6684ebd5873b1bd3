/*
 * Default SpenViewListener held in the selectionListener field until setSelectionListener replaces
 * it; it adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenViewListener;

final class NullSelectionListener implements SpenViewListener {
    private SpenSettingCanvasView view;

    NullSelectionListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
