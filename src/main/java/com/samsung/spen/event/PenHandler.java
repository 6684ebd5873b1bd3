/*
 * Forwards pen strokes and inserted shapes to whichever dispatcher was last set as the view
 * listener, and returns that dispatcher's answer. The image and SDK setters only replace stored
 * references. Each field starts as an adapter built over this handler. As the test shows, the
 * default view adapter answers false, so strokes and objects count only after setViewListener
 * runs.
 */
package com.samsung.spen.event;

import com.samsung.canvas.CanvasBase;
import com.samsung.drawing.shape.Shape;
import com.samsung.spen.settingview.PenEventDispatcher;
import com.samsung.spensdk.listeners.SpenCheckListener;

/**
 * Relays strokes and objects to the view listener; until the setters run, the adapters stand in
 * for the listeners.
 */
public final class PenHandler implements PenListener {
    private CanvasBase imageListener = new ImageListenerAdapter(this);
    private PenEventDispatcher viewListener = new ViewListenerAdapter(this);
    private SpenCheckListener sdkListener = new SdkListenerAdapter(this);

    @Override
    public final boolean onStroke(int action, float x, float y, float pressure,
            int colorType, long penSize, long timestamp) {
        return viewListener.dispatchPenEvent(action, x, y, pressure, colorType, penSize, timestamp);
    }

    @Override
    public final boolean onObject(Shape obj) {
        return viewListener.insertObject(obj);
    }

    @Override
    public final void setImageListener(CanvasBase listener) {
        imageListener = listener;
    }

    @Override
    public final void setViewListener(PenEventDispatcher listener) {
        viewListener = listener;
    }

    @Override
    public final void setSdkListener(SpenCheckListener listener) {
        sdkListener = listener;
    }
}
