/*
 * Per-slot counters for one SessionStore, which creates 255 of them. index starts at -1, while
 * readCount and mode start at 0.
 */
package com.samsung.ams.storage;

/**
 * Per-slot state held by a SessionStore.
 */
public final class SlotState {
    private SessionStore session;
    private int readCount;
    private int index;
    private int mode;

    public SlotState(SessionStore session) {
        this.session = session;
        this.readCount = 0;
        this.index = -1;
        this.mode = 0;
    }
}
