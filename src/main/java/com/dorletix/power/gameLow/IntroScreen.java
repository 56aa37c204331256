/*
 * Shows the title menu with two mode buttons and a sound toggle. update maps each touch-up into
 * the 480x320 camera. The mode buttons hand over to LoadingScreen2 for character select with the
 * chosen mode. The sound button flips and saves Settings.soundEnabled, and starts or pauses
 * IntroAssets.music to match. present draws every button in one batch from the intro texture.
 */
package com.dorletix.power.gameLow;

import com.dorletix.power.framework.Game;
import com.dorletix.power.framework.Input.TouchEvent;
import com.dorletix.power.framework.gl.Camera2D;
import com.dorletix.power.framework.gl.SpriteBatcher;
import com.dorletix.power.framework.impl.GLScreen;
import com.dorletix.power.framework.math.OverlapTester;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.framework.math.Vector2;
import com.dorletix.power.framework.text.GLText;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class IntroScreen extends GLScreen {
    /**
     * The two mode buttons are stacked 60 apart, from y 150 to 198 and from y 90 to 138.
     */
    public Rectangle normalMatchBounds = new Rectangle(160, 150, 160, 48);
    public Rectangle survivalBounds = new Rectangle(160, 90, 160, 48);
    public Rectangle soundBounds = new Rectangle(406, 10, 64, 64);

    Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
    SpriteBatcher batcher = new SpriteBatcher(glGraphics, 5);
    Vector2 touchPoint = new Vector2();
    GLText glText = new GLText(glGraphics.getGL(), glGame.getAssets());

    // GLGame makes the start screen before IntroAssets load: do not read them here.
    public IntroScreen(Game game) {
        super(game);
        // Stores 0 as the current screen; character select stores 1 and the match stores 2.
        glGame.CurrentScreen = 0;
        glText.load("nightmarealley.ttf", 30, 2, 2);
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> events = game.getInput().getTouchEvents();
        for (int i = 0; i < events.size(); i++) {
            TouchEvent event = events.get(i);
            // Only touch-up events act, so holding a finger down does nothing until it is lifted.
            if (event.type != TouchEvent.TOUCH_UP) {
                continue;
            }
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if (OverlapTester.pointInRectangle(normalMatchBounds, touchPoint)) {
                // The mode constant travels through LoadingScreen2 to the character select screen,
                // which uses it to decide whether player 2 is picked.
                game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARACTER_SELECT, LoadingScreen2.MODE_NORMAL_MATCH));
                return;
            }
            if (OverlapTester.pointInRectangle(survivalBounds, touchPoint)) {
                game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARACTER_SELECT, LoadingScreen2.MODE_SURVIVAL_MATCH));
                return;
            }
            // The sound toggle does not return, so later events in the same frame are still
            // handled.
            if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
                Settings.soundEnabled = !Settings.soundEnabled;
                // Saves right away, so the setting persists even if the app is closed without
                // going back.
                Settings.save(glGame);
                if (Settings.soundEnabled) {
                    IntroAssets.music.play();
                } else {
                    IntroAssets.music.pause();
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // A single batch is enough because every region drawn here comes from introItems.
        batcher.beginBatch(IntroAssets.introItems);
        batcher.drawSprite(240, 160, 480, 320, IntroAssets.background);
        batcher.drawSprite(normalMatchBounds, IntroAssets.normalMatchBtn);
        batcher.drawSprite(survivalBounds, IntroAssets.survivalBtn);
        // The icon follows the current setting on each frame, so a toggle shows up on the next
        // draw.
        batcher.drawSprite(soundBounds, Settings.soundEnabled ? IntroAssets.soundOnBtn : IntroAssets.soundOffBtn);
        batcher.endBatch();

        glText.begin(1.0f, 1.0f, 1.0f, 1.0f);
        // Centres the title by shifting x by half its measured length.
        glText.draw("Anime War", 240 - glText.getLength("Anime War") / 2, 240);
        glText.end();

        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Makes a new GLText and reloads the font at size 30, since the GL objects behind the old
        // one may not survive the pause.
        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 30, 2, 2);
        // The music keeps looping through the other screens; only AnimeWar.onPause pauses it.
        if (Settings.soundEnabled && !IntroAssets.music.isPlaying()) {
            IntroAssets.music.play();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backPressed() {
        // Back on the intro hands control to glGame.goBack.
        glGame.goBack();
    }
}
