/*
 * Keeps the character select screen's images in static fields. Each loader guards itself with one
 * field, such as background, startBtn, locationItems[0] or a fighter's idle slot. Every texture
 * made is recorded so reload() can upload all of them again. load(glGame) has to come first, since
 * the other loaders build textures from the glGame it stores. A different GLGame instance clears
 * the cache so everything loads anew.
 */
package com.dorletix.power.gameLow;

import static com.dorletix.power.gameLow.PlayerData.Players.*;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;
import com.dorletix.power.gameLow.fightingAssets.ErzaAssets;
import com.dorletix.power.gameLow.fightingAssets.FightingAssets;
import com.dorletix.power.gameLow.fightingAssets.FriezaAssets;
import com.dorletix.power.gameLow.fightingAssets.GokuAssets;
import com.dorletix.power.gameLow.fightingAssets.GonAssets;
import com.dorletix.power.gameLow.fightingAssets.GrayAssets;
import com.dorletix.power.gameLow.fightingAssets.HisokaAssets;
import com.dorletix.power.gameLow.fightingAssets.IchigoAssets;
import com.dorletix.power.gameLow.fightingAssets.KatsukiAssets;
import com.dorletix.power.gameLow.fightingAssets.KilluaAssets;
import com.dorletix.power.gameLow.fightingAssets.LuffyAssets;
import com.dorletix.power.gameLow.fightingAssets.MadaraAssets;
import com.dorletix.power.gameLow.fightingAssets.MidoryaAssets;
import com.dorletix.power.gameLow.fightingAssets.NarutoAssets;
import com.dorletix.power.gameLow.fightingAssets.NatsuAssets;
import com.dorletix.power.gameLow.fightingAssets.RenjiAssets;
import com.dorletix.power.gameLow.fightingAssets.SaitamaAssets;
import com.dorletix.power.gameLow.fightingAssets.SanjiAssets;
import com.dorletix.power.gameLow.fightingAssets.SasukeAssets;
import com.dorletix.power.gameLow.fightingAssets.ToshiroAssets;
import com.dorletix.power.gameLow.fightingAssets.VegetaAssets;
import com.dorletix.power.gameLow.fightingAssets.ZoroAssets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** LoadingScreen2 calls each loader on every frame of its window: each loads once. */
public class CharacterSelectAssets {
    public static TextureRegion background;
    public static TextureRegion startBtn, backBtn, player1Frame, player2Frame, locationFrame;
    // indexed by Players.ordinal() and Locations.ordinal()
    public static Animation[] idle = new Animation[21];
    /**
     * Four items, 96 by 64, side by side: item i starts at x = i * 96.
     */
    public static TextureRegion[] locationItems = new TextureRegion[4];
    public static TextureRegion locationBackground;

    static GLGame glGame;
    /**
     * Every texture this class made, in load order; reload() walks it, and it is cleared when the
     * game changes.
     */
    static final List<Texture> textures = new ArrayList<Texture>();

    public static void load(GLGame glGame) {
        // a restarted game has a new GL context: everything loads again for it
        if (glGame != CharacterSelectAssets.glGame) {
            // The stored game is what the other loaders pass to new textures.
            CharacterSelectAssets.glGame = glGame;
            // backBtn and the frames need no reset, because loadBtns sets all five whenever
            // startBtn is null.
            background = startBtn = locationBackground = null;
            Arrays.fill(idle, null);
            Arrays.fill(locationItems, null);
            textures.clear();
        }
        if (background != null) return;
        // Takes the top-left 480 by 320 pixels of its image.
        background = new TextureRegion(texture("character_select_background.png"), 0, 0, 480, 320);
    }

    public static void loadBtns() {
        if (startBtn != null) return;
        // One sheet holds two 96 by 48 buttons in the top row and three 64 by 64 frames in the row
        // starting at y = 64, so startBtn alone marks them all loaded.
        Texture buttons = texture("character_select_buttons.png");
        startBtn = new TextureRegion(buttons, 0, 0, 96, 48);
        backBtn = new TextureRegion(buttons, 96, 0, 96, 48);
        player1Frame = new TextureRegion(buttons, 0, 64, 64, 64);
        player2Frame = new TextureRegion(buttons, 64, 64, 64, 64);
        locationFrame = new TextureRegion(buttons, 128, 64, 64, 64);
    }

    /**
     * Each fighter loader builds that fighter's asset set only while its slot is empty; keepIdle
     * then keeps the idle animation and the sheet.
     */
    public static void loadLuffyIdle() {
        if (idle[LUFFY.ordinal()] == null) keepIdle(LUFFY, new LuffyAssets(glGame));
    }
    public static void loadGokuIdle() {
        if (idle[GOKU.ordinal()] == null) keepIdle(GOKU, new GokuAssets(glGame));
    }
    public static void loadIchigoIdle() {
        if (idle[ICHIGO.ordinal()] == null) keepIdle(ICHIGO, new IchigoAssets(glGame));
    }
    public static void loadNarutoIdle() {
        if (idle[NARUTO.ordinal()] == null) keepIdle(NARUTO, new NarutoAssets(glGame));
    }
    public static void loadGonIdle() {
        if (idle[GON.ordinal()] == null) keepIdle(GON, new GonAssets(glGame));
    }
    public static void loadZoroIdle() {
        if (idle[ZORO.ordinal()] == null) keepIdle(ZORO, new ZoroAssets(glGame));
    }
    public static void loadSanjiIdle() {
        if (idle[SANJI.ordinal()] == null) keepIdle(SANJI, new SanjiAssets(glGame));
    }
    public static void loadVegetaIdle() {
        if (idle[VEGETA.ordinal()] == null) keepIdle(VEGETA, new VegetaAssets(glGame));
    }
    public static void loadFriezaIdle() {
        if (idle[FREIZA.ordinal()] == null) keepIdle(FREIZA, new FriezaAssets(glGame));
    }
    public static void loadSasukeIdle() {
        if (idle[SASUKE.ordinal()] == null) keepIdle(SASUKE, new SasukeAssets(glGame));
    }
    public static void loadMadaraIdle() {
        if (idle[MADARA.ordinal()] == null) keepIdle(MADARA, new MadaraAssets(glGame));
    }
    public static void loadKilluaIdle() {
        if (idle[KILLUA.ordinal()] == null) keepIdle(KILLUA, new KilluaAssets(glGame));
    }
    public static void loadHisokaIdle() {
        if (idle[HISOKA.ordinal()] == null) keepIdle(HISOKA, new HisokaAssets(glGame));
    }
    public static void loadRenjiIdle() {
        if (idle[RENJI.ordinal()] == null) keepIdle(RENJI, new RenjiAssets(glGame));
    }
    public static void loadToshiroIdle() {
        if (idle[TOSHIRO.ordinal()] == null) keepIdle(TOSHIRO, new ToshiroAssets(glGame));
    }
    public static void loadNatsuIdle() {
        if (idle[NATSU.ordinal()] == null) keepIdle(NATSU, new NatsuAssets(glGame));
    }
    public static void loadGrayIdle() {
        if (idle[GRAY.ordinal()] == null) keepIdle(GRAY, new GrayAssets(glGame));
    }
    public static void loadErzaIdle() {
        if (idle[ERZA.ordinal()] == null) keepIdle(ERZA, new ErzaAssets(glGame));
    }
    public static void loadMidoriyaIdle() {
        if (idle[MIDORIYA.ordinal()] == null) keepIdle(MIDORIYA, new MidoryaAssets(glGame));
    }
    public static void loadKatsukiIdle() {
        if (idle[KATSUKI.ordinal()] == null) keepIdle(KATSUKI, new KatsukiAssets(glGame));
    }
    public static void loadSaitamaIdle() {
        if (idle[SAITAMA.ordinal()] == null) keepIdle(SAITAMA, new SaitamaAssets(glGame));
    }
    public static void loadLocationItems() {
        // locationItems[0] marks the whole array loaded, since all four are set in one go.
        if (locationItems[0] != null) return;
        Texture items = texture("location_items.png");
        for (int i = 0; i < locationItems.length; i++) {
            // Item 2, for example, covers x 192 to 288.
            locationItems[i] = new TextureRegion(items, i * 96, 0, 96, 64);
        }
    }

    public static void loadLocationBackground() {
        if (locationBackground != null) return;
        // A 480 by 96 strip from the image's top left.
        locationBackground = new TextureRegion(texture("location_background.png"), 0, 0, 480, 96);
    }

    /**
     * Uploads every recorded texture again, the fighters' sheets included. Regions keep pointing
     * at the same Texture objects, so they stay usable.
     */
    public static void reload() {
        for (Texture texture : textures) {
            texture.reload();
        }
    }

    private static Texture texture(String fileName) {
        // Linear filtering. The upload happens here, so the GL context must be current.
        Texture texture = new Texture(glGame, fileName, GL10.GL_LINEAR);
        textures.add(texture);
        return texture;
    }

    // The loaders check idle[] first: a fighter's constructor already loads its sheet.
    private static void keepIdle(PlayerData.Players player, FightingAssets assets) {
        // Only the idle animation is kept from the asset set; its texture is recorded so reload()
        // covers it.
        idle[player.ordinal()] = assets.idle();
        textures.add(assets.Texture());
    }
}
