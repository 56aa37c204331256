package com.dorletix.power.gameLow;

import static org.junit.Assert.*;

import com.dorletix.power.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {
    Device d;
    IntroScreen intro;

    @Before
    public void start() {
        Settings.soundEnabled = true;
        d = new Device();
        intro = (IntroScreen) d.game.getCurrentScreen();
    }

    // The game opens on the intro with its music playing.
    @Test
    public void opensOnIntroWithMusic() {
        d.frame();
        assertSame(intro, d.game.getCurrentScreen());
        assertTrue(IntroAssets.music.isPlaying());
    }

    // Normal match and survival open the character select loading, on the finger's release.
    @Test
    public void matchButtonsOpenCharacterSelect() {
        d.tap(240, 20);
        int id = d.down(240, Device.HEIGHT - 174);
        d.frame();
        assertSame(intro, d.game.getCurrentScreen());
        d.up(id);
        d.frame();
        check(LoadingScreen2.MODE_NORMAL_MATCH);
        start();
        d.tap(intro.survivalBounds);
        check(LoadingScreen2.MODE_SURVIVAL_MATCH);
    }

    private void check(int mode) {
        LoadingScreen2 l = (LoadingScreen2) d.game.getCurrentScreen();
        assertEquals(LoadingScreen2.CHARACTER_SELECT, l.state);
        assertEquals(mode, l.mode);
    }

    // The sound button switches the music, and the choice outlives a restart.
    @Test
    public void soundButtonSwitchesAndIsKept() {
        d.tap(intro.soundBounds);
        assertFalse(Settings.soundEnabled);
        assertFalse(IntroAssets.music.isPlaying());
        Settings.soundEnabled = true;
        d = new Device();
        assertFalse(Settings.soundEnabled);
        assertFalse(IntroAssets.music.isPlaying());
        d.tap(((IntroScreen) d.game.getCurrentScreen()).soundBounds);
        assertTrue(Settings.soundEnabled);
        assertTrue(IntroAssets.music.isPlaying());
    }

    // The back key closes the game.
    @Test
    public void backKeyCloses() {
        d.game.onBackPressed();
        d.frame();
        assertTrue(d.game.isFinishing());
    }
}
