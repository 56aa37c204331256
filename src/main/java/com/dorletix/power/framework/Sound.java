/*
 * Sound effect contract. play takes a volume and returns an int, and loop and stop each take an
 * int id. It also offers global pause and resume, automatic pause and resume, release, unload and
 * a loaded check.
 */
package com.dorletix.power.framework;

public interface Sound {
    public int play(float volume);

    public void stop();

    public void pause();

    public void resume();

    public void autoPause();

    public void autoResume();

    public void dispose();

    public void release();

    public void loop(int id);

    public void stop(int id);

    public void unload();

    public boolean loaded();
}
