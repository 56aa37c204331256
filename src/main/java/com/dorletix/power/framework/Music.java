/*
 * Controls one music track: playback, looping, volume, queries for the playing, stopped and
 * looping states, and disposal.
 */
package com.dorletix.power.framework;

public interface Music {
    public void play();

    public void stop();

    public void pause();

    public void setLooping(boolean looping);

    public void setVolume(float volume);

    public boolean isPlaying();

    public boolean isStopped();

    public boolean isLooping();

    public void dispose();
}
