/*
 * Loads the intro's images and music into static fields. load cuts five regions from one atlas
 * texture and starts the looping music when sound is on. reload refreshes only the texture.
 */
package com.dorletix.power.gameLow;

import com.dorletix.power.framework.Music;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

public class IntroAssets {
    public static Music music;
    public static Texture introItems;
    public static TextureRegion background, normalMatchBtn, survivalBtn, soundOnBtn, soundOffBtn;

    public static void load(GLGame glGame) {
        // Every intro region is cut from this one texture, so IntroScreen can draw them all in a
        // single batch.
        introItems = new Texture(glGame, "intro_items.png", GL10.GL_LINEAR);
        background = new TextureRegion(introItems, 0, 0, 480, 320);
        normalMatchBtn = new TextureRegion(introItems, 0, 320, 160, 48);
        survivalBtn = new TextureRegion(introItems, 160, 320, 160, 48);
        soundOnBtn = new TextureRegion(introItems, 320, 320, 64, 64);
        soundOffBtn = new TextureRegion(introItems, 384, 320, 64, 64);

        music = glGame.getAudio().newMusic("intro_music.ogg");
        music.setLooping(true);
        // The music is created either way, so IntroScreen can start or pause it later when the
        // setting changes.
        if (Settings.soundEnabled) {
            music.play();
        }
    }

    public static void reload() {
        // The regions point at this same Texture object, so they stay usable after it reloads.
        introItems.reload();
    }
}
