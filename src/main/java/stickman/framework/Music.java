/*
 * Wraps one MediaPlayer per track. The constructor hands it the asset's byte range and closes the
 * descriptor. play prepares only when needed and then starts. stop resets the player so the next
 * play prepares again, and dispose stops and then releases it.
 */
package stickman.framework;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * Music streamed from an asset file by a MediaPlayer, prepared on its first play and after a stop.
 */
public class Music {
    final MediaPlayer player = new MediaPlayer();
    /**
     * True from a successful prepare until the next stop, since a MediaPlayer must be prepared
     * before start and again after stop.
     */
    boolean prepared;

    public Music(AssetFileDescriptor file) throws IOException {
        player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        file.close();
    }

    public void play() {
        // A second play while the track is running returns at once, so it never restarts from the
        // beginning.
        if (player.isPlaying()) {
            return;
        }
        try {
            if (!prepared) {
                player.prepare();
                prepared = true;
            }
            player.start();
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't prepare music", e);
        }
    }

    public void stop() {
        if (prepared) {
            player.stop();
            prepared = false;
        }
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setVolume(float volume) {
        player.setVolume(volume, volume);
    }

    public void dispose() {
        stop();
        // After release the player can't be used again, so dispose must be the last call.
        player.release();
    }
}
