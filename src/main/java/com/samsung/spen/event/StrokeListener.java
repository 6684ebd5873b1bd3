package com.samsung.spen.event;

import com.samsung.drawing.shape.Shape;

/**
 * Listener interface for pen stroke and object events.
 */
public interface StrokeListener {
    /**
     * Called for a stroke event.
     * @return true if the event was handled, false otherwise
     */
    public abstract boolean onStroke(int action, float x, float y, float pressure,
            int colorType, long penSize, long timestamp);

    /**
     * Called for an object.
     * @param obj the object
     * @return true if the object was accepted, false otherwise
     */
    public abstract boolean onObject(Shape obj);
}
