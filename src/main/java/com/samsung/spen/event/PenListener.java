package com.samsung.spen.event;

import com.samsung.canvas.CanvasBase;
import com.samsung.spen.settingview.PenEventDispatcher;
import com.samsung.spensdk.listeners.SpenCheckListener;

/**
 * Pen listener interface.
 * Extends StrokeListener with methods to register further listeners.
 */
public interface PenListener extends StrokeListener {
    /**
     * Sets the image listener.
     * @param listener the image listener to register
     */
    public abstract void setImageListener(CanvasBase listener);

    /**
     * Sets the view listener.
     * @param listener the view listener to register
     */
    public abstract void setViewListener(PenEventDispatcher listener);

    /**
     * Sets the SDK-level callback listener.
     * @param listener the SDK listener to register
     */
    public abstract void setSdkListener(SpenCheckListener listener);
}
