package com.samsung.ams.storage;

/**
 * Helper bound to an AmsCodec.
 */
public final class CodecReader {
    private AmsCodec codec;

    public CodecReader(AmsCodec codec) {
        // The reader keeps a back-reference to the codec that created it.
        this.codec = codec;
    }
}
