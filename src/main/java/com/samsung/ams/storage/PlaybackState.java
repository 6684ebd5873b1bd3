/*
 * Holds a back reference to its codec, with startOffset starting at -1 and position at 0.
 */
package com.samsung.ams.storage;

/**
 * Per-entry state attached to an AmsCodec.
 */
public final class PlaybackState {
    private AmsCodec codec;
    private int startOffset;
    private int position;

    public PlaybackState(AmsCodec codec) {
        this.codec = codec;
        this.startOffset = -1;
        this.position = 0;
    }
}
