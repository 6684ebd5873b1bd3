package com.samsung.spen.event;

import com.samsung.spensdk.listeners.SpenCheckListener;

/**
 * Event listener adapter for pen SDK callbacks
 */
final class SdkListenerAdapter implements SpenCheckListener {
    private PenHandler host;

    SdkListenerAdapter(PenHandler handler) {
        // The handler is held for callbacks but is not used by setChecked.
        this.host = handler;
    }

    /**
     * Ignored by this adapter.
     */
    @Override
    public final void setChecked(boolean b) {
    }
}
