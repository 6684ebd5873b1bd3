package com.samsung.ams.storage;

/**
 * Position state attached to an AmsCodec.
 */
public final class ImageState {
    private AmsCodec codec;
    private int position;

    public ImageState(AmsCodec codec) {
        // The codec is held for the state's lifetime and position starts at zero.
        this.codec = codec;
        this.position = 0;
    }
}
