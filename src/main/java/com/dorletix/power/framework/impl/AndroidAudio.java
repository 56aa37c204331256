/*
 * Gives the game music and sound effects from asset files: music through one MediaPlayer per
 * track, and effects through a shared SoundPool of up to 20 streams. Every sound made here joins a
 * list, and the pool's single load listener passes each finished load on to all of them.
 */
package com.dorletix.power.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dorletix.power.framework.Audio;
import com.dorletix.power.framework.Music;
import com.dorletix.power.framework.Sound;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    // the pool has one load listener: it tells each sound of the pool
    final List<AndroidSound> sounds = new ArrayList<AndroidSound>();

    public AndroidAudio(Activity activity) {
        // Routes the device volume keys to the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Locking the list keeps a sound added by newSound from changing it during the loop.
            synchronized (sounds) {
                for (AndroidSound sound : sounds) sound.onLoadComplete(pool, sampleId, status);
            }
        });
    }

    @Override
    public Music newMusic(String filename) {
        try {
            // The descriptor stays open here; AndroidMusic's constructor closes it.
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music " + filename, e);
        }
    }

    @Override
    public Sound newSound(String filename) {
        // The descriptor is closed once load() has returned.
        try (AssetFileDescriptor fd = assets.openFd(filename)) {
            // listed before the pool can tell of the load, which may come at once on the UI thread
            synchronized (sounds) {
                AndroidSound sound = new AndroidSound(soundPool, soundPool.load(fd, 1));
                sounds.add(sound);
                return sound;
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound " + filename, e);
        }
    }
}
