/*
 * Receives setting-change callbacks from the SettingView that SpenSettingCanvasView binds it to,
 * reading that view's selectionListener and current pen setting info.
 */
package com.samsung.spen.settingview;

import com.samsung.sdraw.SettingChangeListener;

final class CanvasChangeListener implements SettingChangeListener {
    private SpenSettingCanvasView view;

    CanvasChangeListener(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onSettingChanged() {
        if (view.selectionListener != null && view.getPenSettingInfo() == null) {
        }

    }
}
