/*
 * Creates one Android MediaPlayer per instance at construction and keeps it beside an int state
 * that starts at zero.
 */
package com.samsung.ams.sound;

import android.media.MediaPlayer;

/**
 * Holds an Android MediaPlayer instance.
 */
public final class MediaPlayerWrapper {
    private MediaPlayer player = null;
    private int state = 0;

    public MediaPlayerWrapper() {
        player = new MediaPlayer();
    }
}
