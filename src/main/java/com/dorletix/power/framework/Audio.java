/*
 * Factory interface that creates Music and Sound objects from file names.
 */
package com.dorletix.power.framework;

public interface Audio {
    public Music newMusic(String filename);

    public Sound newSound(String filename);
}
