package com.samsung.spen.event;

import com.samsung.drawing.shape.Shape;
import com.samsung.spen.settingview.PenEventDispatcher;

/**
 * Event listener adapter for pen view settings
 */
final class ViewListenerAdapter implements PenEventDispatcher {
    private PenHandler host;

    ViewListenerAdapter(PenHandler handler) {
        // The handler is stored but not used by either method.
        this.host = handler;
    }

    /**
     * Not handled by this adapter.
     * @return always false
     */
    @Override
    public final boolean insertObject(Shape shape) {
        // Returning false reports that the shape was not added.
        return false;
    }

    /**
     * Not handled by this adapter.
     * @return always false
     */
    @Override
    public final boolean dispatchPenEvent(int action, float x, float y, float pressure, int tool, long pen, long time) {
        // Every pen event is reported as unhandled, so callers fall back to their own handling.
        return false;
    }
}
