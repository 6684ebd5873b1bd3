/*
 * Relays the base canvas's setting-panel visibility callbacks to the host view's
 * settingViewShowListener, reading the field on every call so that a later setSettingViewListener
 * takes effect at once.
 */
package com.samsung.spen.settingview;

import com.samsung.sdraw.SettingViewVisibilityListener;

final class SettingVisibilityRelay implements SettingViewVisibilityListener {
    private SpenSettingCanvasView view;

    SettingVisibilityRelay(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onPenSettingViewShown(boolean shown) {
        if (view.settingViewShowListener != null) {
            view.settingViewShowListener.setVisible(shown);
        }

    }

    @Override
    public final void onEraserSettingViewShown(boolean shown) {
        if (view.settingViewShowListener != null) {
            view.settingViewShowListener.setEnabled(shown);
        }

    }

    @Override
    public final void onTextSettingViewShown(boolean shown) {
        if (view.settingViewShowListener != null) {
            view.settingViewShowListener.setSelected(shown);
        }

    }
}
