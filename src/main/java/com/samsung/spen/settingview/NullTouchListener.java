/*
 * Default touch listener registered with the base canvas in initListeners; it adds no behaviour.
 */
package com.samsung.spen.settingview;

import com.samsung.sdraw.TouchListener;

final class NullTouchListener implements TouchListener {
    private SpenSettingCanvasView view;

    NullTouchListener(SpenSettingCanvasView view) {
        this.view = view;
    }
}
