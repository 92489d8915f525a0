/*
 * Plays one track from an asset region through a single MediaPlayer. The player is prepared once
 * on creation; the isPrepared flag records whether a stop has since left it needing another
 * prepare before start. The public controls are synchronized on this object, so calls from
 * different threads run one at a time.
 */
package com.badlogic.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.badlogic.framework.Music;

import java.io.IOException;

/**
 * A track played by a MediaPlayer; after stop it is prepared again before the next play.
 */
public class AndroidMusic implements Music {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean isPrepared;

    public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
        // The offset and length limit playback to the track's own bytes within the descriptor's
        // file.
        mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                descriptor.getLength());
        // Preparing synchronously blocks until the track is ready, and failures come out as
        // IOException to the loader.
        mediaPlayer.prepare();
        isPrepared = true;
    }

    public synchronized void play() {
        // Returning early means a second play call does not restart a track that is already
        // sounding.
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            // A MediaPlayer that has been stopped cannot start again until it is prepared again.
            if (!isPrepared) {
                mediaPlayer.prepare();
                isPrepared = true;
            }
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized void stop() {
        mediaPlayer.stop();
        // Clearing the flag makes the next play prepare the player first.
        isPrepared = false;
    }

    public synchronized void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    public synchronized void dispose() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Once released, the player cannot be used again, so this object is finished after
        // dispose.
        mediaPlayer.release();
    }
}
