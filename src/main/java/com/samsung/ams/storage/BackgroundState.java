package com.samsung.ams.storage;

/**
 * Background state for an AMS session: ARGB components and image file paths.
 */
public final class BackgroundState {
    private int frameIndex = 0;
    private String jpgFilePath = null;
    private String pngFilePath = null;

    private int alpha = 0;
    private int red = 0;
    private int green = 0;
    private int blue = 0;
    private String lastFilePath = null;
    private boolean enabled = true;
    private int saveIndex = 0;
    private String baseDir;

    public BackgroundState(String root) {
        baseDir = root;
        frameIndex = 0;
        saveIndex = 0;
        jpgFilePath = baseDir + "UpdatedAMSBGImage.jpg";
        pngFilePath = baseDir + "UpdatedAMSBGImage.png";
    }

    /**
     * Sets the ARGB color value.
     * @param argb the ARGB color value
     */
    public final void setArgb(int argb) {
        // Setting a color resets the frame index to zero.
        frameIndex = 0;
        // Shifting and then masking gives an unsigned 0 to 255 value for each component. For
        // example, 0x80FF0000 yields alpha 128, red 255 and green and blue 0.
        alpha = (argb >> 24) & 0xFF;  // Alpha channel
        red = (argb >> 16) & 0xFF;    // Red channel
        green = (argb >> 8) & 0xFF;   // Green channel
        blue = argb & 0xFF;           // Blue channel
    }
}
