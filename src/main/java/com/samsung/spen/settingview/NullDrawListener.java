/*
 * Default draw listener registered with the base canvas in initListeners; each onDraw callback is
 * ignored.
 */
package com.samsung.spen.settingview;

import com.samsung.sdraw.DrawListener;

final class NullDrawListener implements DrawListener {
    private SpenSettingCanvasView view;

    NullDrawListener(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final void onDraw() {
    }
}
