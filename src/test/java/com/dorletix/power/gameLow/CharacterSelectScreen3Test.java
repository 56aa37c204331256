/*
 * Drives the character select screen the way a player would, using a Device that taps the screen
 * and runs frames at 60 per second, and checks what is drawn, which picks are kept and where Start
 * and back lead. select() must run first: it opens a new game, picks normal or survival on the
 * intro, waits out the loading and stores the select screen in s. start() and loading() both read
 * d and s. start() taps Start and checks whether the screen changed. loading() then reads the
 * LoadingScreen2 that took over and returns the picks it carries.
 */
package com.dorletix.power.gameLow;

import static org.junit.Assert.*;

import com.dorletix.power.gameLow.PlayerData.Locations;
import com.dorletix.power.gameLow.PlayerData.Players;
import com.dorletix.power.host.Device;
import com.dorletix.power.host.GLStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterSelectScreen3Test {
    Device d;
    CharacterSelectScreen3 s;

    /**
     * The sound flag is static, so it is set on again before each game, since an earlier test in
     * the same run may have left it off.
     */
    private void select(boolean survival) {
        Settings.soundEnabled = true;
        d = new Device();
        IntroScreen intro = (IntroScreen) d.game.getCurrentScreen();
        d.tap(survival ? intro.survivalBounds : intro.normalMatchBounds);
        // This runs 198 frames, which must be enough for the loading screen to hand over; if it is
        // not, the cast on the next line fails.
        d.run(3.3f);
        s = (CharacterSelectScreen3) d.game.getCurrentScreen();
    }

    private void start(boolean opens) {
        d.tap(s.startBounds);
        // With opens true the screen must have moved away from s; with false the tap on Start must
        // have been ignored.
        assertEquals(!opens, d.game.getCurrentScreen() == s);
    }

    private PlayerData loading(int state) {
        LoadingScreen2 l = (LoadingScreen2) d.game.getCurrentScreen();
        assertEquals(state, l.state);
        return l.playerData;
    }

    // A frame draws 4 batches (2 backgrounds, buttons, the 4 locations) and one per fighter.
    @Test
    public void showsEveryFighterAndLocation() {
        select(false);
        // GLStub counts calls in a static map that lives across tests, so only the difference over
        // one frame is compared.
        int before = GLStub.count("glDrawElements");
        d.frame();
        // 4 fixed batches plus 21 fighters gives 25 draws.
        assertEquals(4 + 21, GLStub.count("glDrawElements") - before);
    }

    // Normal mode picks player 1, player 2 (later taps replace it) and a place before Start.
    @Test
    public void normalPicksStartMatch() {
        select(false);
        // Start is refused while nothing is picked, and again below while player 2 is still
        // missing.
        start(false);
        d.tap(s.fighterBounds[0]);
        d.tap(s.locationBounds[1]);
        start(false);
        // Player 1 is already set, so both taps go to player 2. Index 1 replaces index 15, which
        // leaves GOKU (index 0) against LUFFY, at location index 1, NightCamp.
        d.tap(s.fighterBounds[15]);
        d.tap(s.fighterBounds[1]);
        assertEquals(Players.GOKU, s.player1);
        start(true);
        PlayerData p = loading(LoadingScreen2.MATCH_SCREEN);
        assertEquals(Players.GOKU, p.getPlayer1());
        assertEquals(Players.LUFFY, p.getPlayer2());
        assertEquals(Locations.NightCamp, p.getLocation());
    }

    // Survival picks player 1 only (a second tap replaces it) and a place before Start.
    @Test
    public void survivalPicksOneFighter() {
        select(true);
        d.tap(s.fighterBounds[0]);
        // In survival the second tap replaces player 1 with index 2, ICHIGO, and player 2 stays
        // null.
        d.tap(s.fighterBounds[2]);
        assertNull(s.player2);
        // A fighter alone is not enough; a location must also be picked.
        start(false);
        d.tap(s.locationBounds[3]);
        start(true);
        PlayerData p = loading(LoadingScreen2.SURVIVAL_SCREEN);
        assertEquals(Players.ICHIGO, p.getPlayer1());
        assertEquals(Locations.AbandonedPlace, p.getLocation());
    }

    // The back button, and the back key, return to the intro.
    @Test
    public void backReturnsToIntro() {
        select(false);
        d.tap(s.backBounds);
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
        // The select screen is opened again so that the back key is tested on its own.
        d.tap(((IntroScreen) d.game.getCurrentScreen()).normalMatchBounds);
        d.run(3.3f);
        assertTrue(d.game.getCurrentScreen() instanceof CharacterSelectScreen3);
        d.game.onBackPressed();
        // The back key is checked only after a frame has run.
        d.frame();
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
    }
}
