/*
 * Opens asset files by name. Music gets its own MediaPlayer through Music, while every sound goes
 * into one shared SoundPool of up to 20 simultaneous streams. A missing file becomes an
 * IllegalArgumentException naming it.
 */
package stickman.framework.impl;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import stickman.framework.Music;
import stickman.framework.Sound;

/**
 * Makes music and sounds from the files under assets.
 */
public class Audio {
    final AssetManager assets;
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

    public Audio(Activity activity) {
        // While this activity is in front, the hardware volume keys adjust the music stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
    }

    public Music newMusic(String file) {
        try {
            // Music's constructor closes the descriptor itself, so it isn't closed here.
            return new Music(assets.openFd(file));
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load music '" + file + "'", e);
        }
    }

    public Sound newSound(String file) {
        try (AssetFileDescriptor descriptor = assets.openFd(file)) {
            // The descriptor is closed once load returns, and the sample id load returns is what
            // Sound plays and unloads.
            return new Sound(soundPool, soundPool.load(descriptor, 1));
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load sound '" + file + "'", e);
        }
    }
}
