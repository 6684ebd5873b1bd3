package com.samsung.spen.event;

import com.samsung.canvas.CanvasBase;

/**
 * Event listener adapter for image operations
 */
final class ImageListenerAdapter implements CanvasBase {
    private PenHandler host;

    ImageListenerAdapter(PenHandler handler) {
        // The handler is held as the target for image callbacks.
        this.host = handler;
    }
}
