package com.samsung.ams.storage;

/**
 * Encoder bound to an AmsCodec.
 */
public final class AmsEncoder {
    /**
     * Set only in the constructor; nothing in this class reads or replaces it.
     */
    private AmsCodec codec;

    public AmsEncoder(AmsCodec codec) {
        // The encoder keeps a back-reference to the codec that created it.
        this.codec = codec;
    }
}
