package com.samsung.ams.sound;

/**
 * Handle type referenced by SoundTrack
 */
public final class SoundToken {
    /**
     * Has no state of its own.
     */
    public SoundToken() {
        // Default constructor
    }
}
