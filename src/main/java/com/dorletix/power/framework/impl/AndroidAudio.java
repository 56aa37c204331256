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

public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
    }

    @Override
    public Music newMusic(String filename) {
        try {
            return new AndroidMusic(assets.openFd(filename));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music " + filename, e);
        }
    }

    @Override
    public Sound newSound(String filename) {
        try (AssetFileDescriptor fd = assets.openFd(filename)) {
            return new AndroidSound(soundPool, soundPool.load(fd, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound " + filename, e);
        }
    }
}
