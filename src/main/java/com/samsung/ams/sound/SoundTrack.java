package com.samsung.ams.sound;

/**
 * Holds a sound token, a name and an active flag
 */
public final class SoundTrack {
    private SoundToken token = null;
    private String name = null;
    /**
     * A new track has no token, no name and is inactive.
     */
    private boolean active = false;
}
