/*
 * Creates the codec's reader, image state and encoder, each holding a back reference to this
 * codec, plus 255 PlaybackState entries, then fills two header byte arrays. The header arrays are
 * static, so every construction rewrites the same buffers shared by all instances. getEncoder
 * returns the encoder made here.
 */
package com.samsung.ams.storage;

/**
 * AMS codec state: header buffers and the helper objects bound to it.
 */
public final class AmsCodec {

    private static final byte[] amsTag = "AMS".getBytes();
    private static final byte[] vendorTag = "Samsung".getBytes();
    private static final byte[] header = new byte[4];
    private static final byte[] signature = "SAMSUNG AMS".getBytes();

    private static final int signatureLength = signature.length;
    private static final byte[] fileHeader = new byte[12];

    private CodecReader reader;
    private ImageState decoder;
    private AmsEncoder encoder;
    private PlaybackState[] states;
    private boolean initialized;

    public AmsCodec() {
        initBuffers();
    }

    /**
     * Initializes internal buffers and codec components.
     */
    private void initBuffers() {
        reader = new CodecReader(this);
        decoder = new ImageState(this);
        encoder = new AmsEncoder(this);
        initialized = false;

        states = new PlaybackState[255];

        for (int i = 0; i < 255; i++) {
            states[i] = new PlaybackState(this);
        }

        // Initialize header
        System.arraycopy(amsTag, 0, header, 0, amsTag.length);
        // header is 4 bytes long: the 3 bytes of "AMS" fill indices 0 to 2, and this marker byte
        // goes at index 3.
        header[amsTag.length] = (byte) 0xEE;

        System.arraycopy(amsTag, 0, fileHeader, 0, amsTag.length);
        fileHeader[amsTag.length] = (byte) 0xFF;
        fileHeader[amsTag.length + 1] = (byte) 0xFF;
        // After "AMS" at 0 to 2 and the two 0xFF bytes at 3 and 4, the 7 bytes of "Samsung" run
        // from index 5 to 11, filling the 12-byte array exactly.
        System.arraycopy(vendorTag, 0, fileHeader, amsTag.length + 2, vendorTag.length);
    }

    /**
     * Returns the encoder created with this codec.
     * @return the encoder
     */
    public final AmsEncoder getEncoder() {
        return encoder;
    }
}
