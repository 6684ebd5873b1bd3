/*
 * Default receiver for SettingVisibilityRelay, which maps pen, eraser and text panel visibility
 * onto setVisible, setEnabled and setSelected; all three calls are ignored.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenViewStateListener;

final class NullSettingViewListener implements SpenViewStateListener {
    private SpenSettingCanvasView view;

    NullSettingViewListener(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void setEnabled(boolean shown) {
    }

    @Override
    public final void setVisible(boolean shown) {
    }

    @Override
    public final void setSelected(boolean shown) {
    }
}
