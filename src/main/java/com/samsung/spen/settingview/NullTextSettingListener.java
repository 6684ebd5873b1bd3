/*
 * Default done listener that ChangeListenerRelay calls on every canvas change; onDone does nothing
 * until setTextSettingListener replaces it.
 */
package com.samsung.spen.settingview;

import com.samsung.spensdk.listeners.SpenDoneListener;

final class NullTextSettingListener implements SpenDoneListener {
    private SpenSettingCanvasView view;

    NullTextSettingListener(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onDone() {
    }
}
