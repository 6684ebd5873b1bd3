/*
 * Default history listener registered with the base canvas in initListeners; it adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.sdraw.HistoryListener;

final class NullHistoryListener implements HistoryListener {
    private SpenSettingCanvasView view;

    NullHistoryListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
