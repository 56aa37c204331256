package com.dorletix.power.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.dorletix.power.framework.Music;

import java.io.IOException;

/**
 * Plays one music track through a MediaPlayer prepared at construction. isPrepared tells whether
 * the player can start at once: stop() and the end of a track clear it. play() prepares the player
 * again before starting, and isStopped() reports the same flag.
 */
public class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
    final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Volatile because the completion callback and the game's own calls both write and read it.
     */
    volatile boolean isPrepared;

    public AndroidMusic(AssetFileDescriptor fd) throws IOException {
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } finally {
            // The descriptor is closed whether or not setDataSource succeeds.
            fd.close();
        }
        // Prepares synchronously, so construction waits until the track can play.
        mediaPlayer.prepare();
        isPrepared = true;
        mediaPlayer.setOnCompletionListener(this);
    }

    @Override
    public void play() {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        try {
            // After stop() or a finished track, the player must be prepared before start().
            if (!isPrepared) {
                mediaPlayer.prepare();
            }
            isPrepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
        isPrepared = false;
    }

    @Override
    public void pause() {
        // A stopped or finished player is left alone rather than paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isStopped() {
        return !isPrepared;
    }

    @Override
    public boolean isLooping() {
        return mediaPlayer.isLooping();
    }

    @Override
    public void dispose() {
        // After release the player can't be used again.
        mediaPlayer.release();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // A completed player can't be prepared: stopped, play() prepares it again.
        player.stop();
        isPrepared = false;
    }
}
