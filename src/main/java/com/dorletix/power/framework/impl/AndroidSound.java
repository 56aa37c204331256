package com.dorletix.power.framework.impl;

import android.media.SoundPool;
import android.util.Log;

import com.dorletix.power.framework.Sound;

/**
 * Wraps one sample id in a SoundPool that other sounds may share; the mode set by loop() applies
 * only to later play calls. stop, pause and resume act on the stream of the last play.
 */
public class AndroidSound implements Sound, SoundPool.OnLoadCompleteListener {
    int soundId;
    int streamId;
    SoundPool soundPool;
    volatile boolean isLoaded = false;
    int loopMode = 0;
    public AndroidSound (SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public int play (float volume) {
        // Priority 0 and rate 1 (normal speed); SoundPool returns the stream id, or 0 if playback
        // fails.
        streamId = soundPool.play(soundId,volume,volume,0,loopMode,1);
        return streamId;

    }

    @Override
    public void dispose () {
        soundPool.unload(soundId);
    }

    @Override
	public void release() {
		// Releases the whole pool, so every sound loaded into it stops working.
		soundPool.release();
	}
    @Override
    public boolean loaded () {
        // The pool's owner (AndroidAudio) hands each load completion to onLoadComplete.
        return isLoaded;
    }
    @Override
	public void unload() {
		soundPool.unload(soundId);
	}
    @Override
	public void pause() {
		soundPool.pause(streamId);
	}
    @Override
	public void autoPause() {
		soundPool.autoPause();
	}
    @Override
	public void resume() {
		soundPool.resume(streamId);
	}
    @Override
	public void autoResume() {
		soundPool.autoResume();
	}
    @Override
	public void loop(int loop) {
		loopMode = loop;
	}
    @Override
	public void stop() {
		soundPool.stop(streamId);
	}
    @Override
	public void stop(int soundId) {
		soundPool.stop(soundId);		
	}
	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (sampleId == soundId) {
			isLoaded = true;
			Log.i("SOUND","soundLoaded");
		}
	}
}
