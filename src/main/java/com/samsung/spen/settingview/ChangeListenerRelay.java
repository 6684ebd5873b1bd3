/*
 * Forwards the base canvas's change callback to the host view's textSettingListener as onDone, and
 * skips the call when that listener has been set to null.
 */
package com.samsung.spen.settingview;

import com.samsung.sdraw.ChangeListener;

final class ChangeListenerRelay implements ChangeListener {
    private SpenSettingCanvasView view;

    ChangeListenerRelay(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onChanged() {
        if (view.textSettingListener != null) {
            view.textSettingListener.onDone();
        }

    }
}
