package com.dorletix.power.gameLow;

import com.dorletix.power.framework.impl.GLGame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/** The sound switch, kept as "true" or "false" in the private file ".animewar". */
public class Settings {
    public static boolean soundEnabled = true;
    static final String FILE = ".animewar";

    public static void load(GLGame glGame) {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(glGame.getFileIO().readFile(FILE)))) {
            soundEnabled = !"false".equals(in.readLine());
        } catch (IOException e) {
            // no file yet: keep the default
        }
    }

    public static void save(GLGame glGame) {
        try (OutputStream out = glGame.getFileIO().writeFile(FILE)) {
            out.write(Boolean.toString(soundEnabled).getBytes());
        } catch (IOException e) {
            // the setting holds for this run only
        }
    }
}
