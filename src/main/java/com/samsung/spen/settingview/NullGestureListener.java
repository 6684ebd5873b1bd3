/*
 * Default selection filter that matches no path, so ObjectEventRelay.filterStroke returns false
 * until setGestureListener installs another filter.
 */
package com.samsung.spen.settingview;

import com.samsung.drawing.shape.PathShape;
import com.samsung.spensdk.listeners.SpenSelectionFilter;

final class NullGestureListener implements SpenSelectionFilter {
    private SpenSettingCanvasView view;

    NullGestureListener(SpenSettingCanvasView view) {
        this.view = view;
    }

    @Override
    public final boolean matches(PathShape shape) {
        return false;
    }
}
