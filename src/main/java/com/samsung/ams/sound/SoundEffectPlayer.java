package com.samsung.ams.sound;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Android SoundPool-based sound effect player.
 */
public final class SoundEffectPlayer {
    private SoundPool pool = null;
    private int soundId = 0;
    private int streamId = 0;
    private boolean looping = false;
    private boolean playing = false;
    private String filePath = null;
    private String lastPath = null;

    public SoundEffectPlayer() {
        // The pool allows one music stream at a time and uses quality 0.
        pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    /**
     * Plays the loaded sound effect.
     * @param loop whether to loop indefinitely
     * @param volume the volume level (0.0 to 1.0)
     * @return always true
     */
    public final boolean play(boolean loop, float volume) {
        if (loop) {
            // A loop value of -1 repeats the sound indefinitely at normal rate and priority 1.
            streamId = pool.play(soundId, volume, volume, 1, -1, 1.0f);
            // The playing flag is left false even after play starts, so only the looping flag
            // tracks an active stream.
            playing = false;
            looping = true;
        } else {
            streamId = pool.play(soundId, volume, volume, 1, 0, 1.0f);
            playing = false;
            looping = false;
        }
        // The stream id returned by SoundPool is stored but not checked, so play always reports
        // success.
        return true;
    }

    /**
     * Stops the stream if it was started looping and resets the flags.
     */
    public final void stop() {
        if (looping) {
            // Only a looping stream is stopped explicitly; a one-shot stream is left to run to its
            // end.
            pool.stop(streamId);
        }
        playing = false;
        looping = false;
    }
}
