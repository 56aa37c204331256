package com.dorletix.power.gameLow;

import static com.dorletix.power.gameLow.LoadingScreen2.*;
import static com.dorletix.power.gameLow.PlayerData.Players.*;
import static org.junit.Assert.*;

import com.dorletix.power.framework.Screen;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.gameLow.PlayerData.Locations;
import com.dorletix.power.gameLow.PlayerData.Players;
import com.dorletix.power.gameLow.fightingAssets.MatchAssets;
import com.dorletix.power.gameLow.fightingAssets.PlayerAssets;
import com.dorletix.power.host.Device;
import com.dorletix.power.host.GLStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreen2Test {
    Device d = new Device();

    private Screen load(int state, PlayerData data, float seconds) {
        d.game.setScreen(new LoadingScreen2(d.game, state, data));
        d.run(seconds);
        return d.game.getCurrentScreen();
    }

    private Screen match(float seconds) {
        return load(MATCH_SCREEN, new PlayerData(GOKU, NATSU, Locations.Waterfall), seconds);
    }

    private int textures(Runnable r) {
        int t = GLStub.count("glGenTextures");
        r.run();
        return GLStub.count("glGenTextures") - t;
    }

    private int select() {
        return textures(() -> {
            d.game.setScreen(new LoadingScreen2(d.game, CHARACTER_SELECT, MODE_SURVIVAL_MATCH));
            d.run(3.3f);
        });
    }

    // The select art is loaded afresh for each Device (see restart), so no test order matters.
    @Test // each select asset loads once, then the select screen opens in the given mode
    public void characterSelect() {
        int n = select();
        assertTrue(n >= 25 && n < 35);
        assertNotNull(CharacterSelectAssets.background);
        assertNotNull(CharacterSelectAssets.startBtn);
        assertNotNull(CharacterSelectAssets.locationItems[3]);
        assertNotNull(CharacterSelectAssets.locationBackground);
        assertFalse(Arrays.asList(CharacterSelectAssets.idle).contains(null));
        assertEquals(MODE_SURVIVAL_MATCH, ((CharacterSelectScreen3) d.game.getCurrentScreen()).mode);
        // a slow frame after the first load leaves no window out
        d = new Device();
        LoadingScreen2 s = new LoadingScreen2(d.game, CHARACTER_SELECT, MODE_NORMAL_MATCH);
        d.game.setScreen(s);
        s.update(2);
        d.run(3.3f);
        assertNotNull(CharacterSelectAssets.startBtn);
        assertFalse(Arrays.asList(CharacterSelectAssets.idle).contains(null));
    }

    @Test // a match holds both fighters and the location, and opens after its 2 s
    public void match() {
        LoadingScreen2 s = (LoadingScreen2) match(1.9f);
        d.run(0.2f);
        MatchScreenWorld w = ((MatchScreen2) d.game.getCurrentScreen()).world;
        assertSame(s.world, w);
        assertNotNull(w.player1.assets.playerIdle);
        assertNotNull(w.player2.assets.playerIdle);
        assertNotNull(w.locationAssets.locationAnimation);
    }

    @Test // survival draws the opponent and opens SurvivalScreen
    public void survival() {
        for (int state : new int[] {SURVIVAL_SCREEN, SURVIVAL_SCREEN_CONTINUE}) {
            PlayerData p = new PlayerData(LUFFY, null, Locations.NightCamp);
            SurvivalScreen s = (SurvivalScreen) load(state, p, 2.1f);
            assertNotNull(p.getPlayer2());
            assertNotNull(s.world.player2.assets.playerIdle);
        }
    }

    @Test
    public void intro() {
        d.game.setScreen(new LoadingScreen2(d.game, INTRO_SCREEN));
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
    }

    @Test // every fighter and location loads through loadPlayer and the location switch
    public void everyFighter() {
        Players[] all = Players.values();
        for (int i = 0; i < all.length; i++) {
            PlayerData p = new PlayerData(all[i], all[i], Locations.values()[i % 4]);
            LoadingScreen2 s = new LoadingScreen2(d.game, MATCH_SCREEN, p);
            s.update(0.016f);
            PlayerAssets a = s.world.player1.assets;
            assertNotNull(a.playerIdle);
            assertNotNull(a.playerAttack1);
            assertEquals(1024, a.playerTexture.width);
            assertEquals(all[i] == GOKU, a.playerSuperProjectile1 != null && a.playerUltimateProjectile1 != null);
            assertEquals(1920, s.world.locationAssets.locationTexture.width);
        }
    }

    @Test // Settings.load with no stored file keeps sound on (the restart is IntroScreenTest's)
    public void soundDefault() {
        Settings.soundEnabled = true;
        Settings.load(d.game);
        assertTrue(Settings.soundEnabled);
    }

    @Test // a new GL context reloads the textures of the screen in CurrentScreen
    public void reload() {
        // each count has one more for the screen's GLText
        assertEquals(2, textures(d::surface));
        select();
        assertEquals(27, textures(d::surface));
        match(2.1f);
        assertEquals(5, textures(d::surface));
    }

    @Test // a restarted game has a new GL context: the select and match art load again for it
    public void restart() {
        CharacterSelectAssets.load(d.game);
        MatchAssets.loadBackgroundItems(d.game);
        TextureRegion background = CharacterSelectAssets.background;
        Texture hud = MatchAssets.matchItems;
        d = new Device();
        select();
        match(0);
        assertNotSame(background, CharacterSelectAssets.background);
        assertNotSame(hud, MatchAssets.matchItems);
    }
}
