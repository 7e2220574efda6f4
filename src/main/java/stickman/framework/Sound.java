/*
 * Plays one loaded sample from the shared pool at equal left and right volume, with priority 0, no
 * repeat and normal rate; dispose unloads it.
 */
package stickman.framework;

import android.media.SoundPool;

/**
 * A short effect loaded into the game's SoundPool.
 */
public class Sound {
    final SoundPool pool;
    final int soundId;

    public Sound(SoundPool pool, int soundId) {
        this.pool = pool;
        this.soundId = soundId;
    }

    public void play(float volume) {
        pool.play(soundId, volume, volume, 0, 0, 1.0f);
    }

    public void dispose() {
        pool.unload(soundId);
    }
}
