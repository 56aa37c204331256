/*
 * Runs the loading step between screens, with the branch chosen by the state passed to a
 * constructor. It either forwards to the intro screen at once, or loads character-select assets in
 * timed steps before opening the character select screen. Otherwise it builds a MatchScreenWorld
 * with location and fighter assets and, after two seconds, opens the match or survival screen.
 * update() does the loading and reads elapsed time from waitingCounter, which pause() and
 * dispose() stop and resume() starts again. present() draws an animated "Now loading" line on each
 * frame meanwhile.
 */
package com.dorletix.power.gameLow;

import com.dorletix.power.framework.Game;
import com.dorletix.power.framework.gl.Camera2D;
import com.dorletix.power.framework.gl.Counter;
import com.dorletix.power.framework.gl.SpriteBatcher;
import com.dorletix.power.framework.impl.GLScreen;
import com.dorletix.power.framework.math.Vector2;
import com.dorletix.power.framework.text.GLText;
import com.dorletix.power.gameLow.fightingAssets.ErzaAssets;
import com.dorletix.power.gameLow.fightingAssets.FriezaAssets;
import com.dorletix.power.gameLow.fightingAssets.GokuAssets;
import com.dorletix.power.gameLow.fightingAssets.GonAssets;
import com.dorletix.power.gameLow.fightingAssets.GrayAssets;
import com.dorletix.power.gameLow.fightingAssets.HisokaAssets;
import com.dorletix.power.gameLow.fightingAssets.IchigoAssets;
import com.dorletix.power.gameLow.fightingAssets.KatsukiAssets;
import com.dorletix.power.gameLow.fightingAssets.KilluaAssets;
import com.dorletix.power.gameLow.fightingAssets.LocationAbandonedPlace;
import com.dorletix.power.gameLow.fightingAssets.LocationAssets;
import com.dorletix.power.gameLow.fightingAssets.LocationDragonDen;
import com.dorletix.power.gameLow.fightingAssets.LocationNightCamp;
import com.dorletix.power.gameLow.fightingAssets.LocationWaterfall;
import com.dorletix.power.gameLow.fightingAssets.LuffyAssets;
import com.dorletix.power.gameLow.fightingAssets.MadaraAssets;
import com.dorletix.power.gameLow.fightingAssets.MatchAssets;
import com.dorletix.power.gameLow.fightingAssets.MidoryaAssets;
import com.dorletix.power.gameLow.fightingAssets.NarutoAssets;
import com.dorletix.power.gameLow.fightingAssets.NatsuAssets;
import com.dorletix.power.gameLow.fightingAssets.PlayerAssets;
import com.dorletix.power.gameLow.fightingAssets.RenjiAssets;
import com.dorletix.power.gameLow.fightingAssets.SaitamaAssets;
import com.dorletix.power.gameLow.fightingAssets.SanjiAssets;
import com.dorletix.power.gameLow.fightingAssets.SasukeAssets;
import com.dorletix.power.gameLow.fightingAssets.ToshiroAssets;
import com.dorletix.power.gameLow.fightingAssets.VegetaAssets;
import com.dorletix.power.gameLow.fightingAssets.ZoroAssets;

import javax.microedition.khronos.opengles.GL10;

public class LoadingScreen2 extends GLScreen {
    /**
     * State values are not contiguous. update() handles only INTRO_SCREEN, CHARACTER_SELECT,
     * MATCH_SCREEN, SURVIVAL_SCREEN and SURVIVAL_SCREEN_CONTINUE, and any other state does nothing
     * there.
     */
    public static final int INTRO_SCREEN = 0;
    public static final int CHARACTER_SELECT = 1;
    public static final int MATCH_SCREEN = 3;
    public static final int STORY_MENU = 7;

    /**
     * Mode is only read in the character select branch, where just MODE_NORMAL_MATCH and
     * MODE_SURVIVAL_MATCH lead to a screen change.
     */
    public static final int MODE_NORMAL_MATCH = 0;
    public static final int MODE_SURVIVAL_MATCH = 1;
    public static final int MODE_PRACTICE_MATCH = 2;

    public static final int GAME_MODE_CUTSCENE = 6;


    /**
     * The two survival states load the same way and differ only in branch order; both pick a new
     * opponent before building the world.
     */
    public static final int SURVIVAL_SCREEN = 4;
    public static final int SURVIVAL_SCREEN_CONTINUE = 5;

    /**
     * Set once by every constructor and compared at the top of update() on each frame to pick the
     * branch.
     */
    public int state = INTRO_SCREEN;
    /**
     * Stays MODE_NORMAL_MATCH unless the three-argument constructor with a mode sets it.
     */
    public int mode = MODE_NORMAL_MATCH;

    /**
     * Holds zero to four dots appended to "Now loading" by textAnimation().
     */
    String textPresent = "";
    /**
     * Elapsed-time source for all timed branches; the first two constructors start it for
     * CHARACTER_SELECT and the third for MATCH_SCREEN.
     */
    Counter waitingCounter = new Counter();
    /**
     * Seconds since the last dot change, reset by textAnimation() when a dot is added.
     */
    float time = 0;
    int dotCount = 0;
    /**
     * loadMatchAssets is 0 until a match or survival branch has done its one-time load, then 1, so
     * the heavy loading happens on a single frame only.
     */
    int loadMatchAssets = 0, loadSceneAssets = 0;

    /**
     * Text positions in present() are in this 480 by 320 coordinate space, not in pixels.
     */
    Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
    SpriteBatcher batcher = new SpriteBatcher(glGraphics, 5);
    Vector2 touchPoint = new Vector2();
    GLText glText = new GLText(glGraphics.getGL(), glGame.getAssets());


    /**
     * Built by a match or survival branch and handed to the next screen's constructor.
     */
    MatchScreenWorld world;

    /**
     * Must be assigned before loadPlayer() is called, since loadPlayer() loads every fighter
     * through it.
     */
    MatchAssets matchAssets;

    /**
     * Assigned only by the third constructor; the match and survival branches dereference it, so
     * those states need that constructor.
     */
    public PlayerData playerData;

    public LoadingScreen2(Game game, int state) {
        super(game);

        // Every constructor loads the font here because present() draws with glText from the first
        // frame on.
        glText.load("nightmarealley.ttf", 30, 2, 2);

        this.state = state;

        // Starting the counter at construction makes the asset schedule in update() count from
        // when this screen was created.
        if (state == CHARACTER_SELECT) {
            waitingCounter.startCounter();
        }
    }

    public LoadingScreen2(Game game, int state, int mode) {
        super(game);

        glText.load("nightmarealley.ttf", 30, 2, 2);

        // With mode MODE_SURVIVAL_MATCH the character select screen opened later is told to run a
        // survival match.
        this.state = state;
        this.mode = mode;

        if (state == CHARACTER_SELECT) {
            waitingCounter.startCounter();
        }
    }

    public LoadingScreen2(Game game, int state, PlayerData playerData) {
        super(game);

        glText.load("nightmarealley.ttf", 30, 2, 2);

        this.state = state;
        // The chosen fighters and location in playerData drive every load step of the match
        // branches.
        this.playerData = playerData;

        if (state == MATCH_SCREEN) {
            waitingCounter.startCounter();
        }
    }

    @Override
    public void update(float deltaTime) {
        // The switch is requested on every frame spent in this state, with no waiting time.
        if (state == INTRO_SCREEN) {
            game.setScreen(new IntroScreen(game));
        }
        else if (state == CHARACTER_SELECT) {

            // A slow frame moves the counter by 0.1 s at most, so no window below is passed over.
            waitingCounter.updateCounter(Math.min(deltaTime, 0.1f));

            // Character select assets are loaded in steps spread over the waiting time
            if (waitingCounter.getCounterTime() <= 0.6) {
                // Each window is tested against elapsed time, so its loaders are called on every
                // frame that falls inside it; at 60 frames per second the first window of 0.6 s
                // covers about 36 calls.
                CharacterSelectAssets.load(glGame);
            }
            else if (waitingCounter.getCounterTime() <= 1.2) {
                CharacterSelectAssets.loadBtns();
            }
            else if (waitingCounter.getCounterTime() <= 1.5) {
                // From here the windows shrink to 0.3 s and then 0.2 s each, still wider than the
                // 0.1 s clamp, so each one gets at least one frame.
                CharacterSelectAssets.loadLuffyIdle();
                CharacterSelectAssets.loadGokuIdle();
            }
            else if (waitingCounter.getCounterTime() <= 1.7) {
                CharacterSelectAssets.loadIchigoIdle();
                CharacterSelectAssets.loadNarutoIdle();
            }
            else if (waitingCounter.getCounterTime() <= 1.9) {
                CharacterSelectAssets.loadGonIdle();
                CharacterSelectAssets.loadZoroIdle();
            }
            else if (waitingCounter.getCounterTime() <= 2.1) {
                CharacterSelectAssets.loadSanjiIdle();
                CharacterSelectAssets.loadVegetaIdle();
            }
            else if (waitingCounter.getCounterTime() <= 2.3) {
                CharacterSelectAssets.loadFriezaIdle();
                CharacterSelectAssets.loadSasukeIdle();
            }
            else if (waitingCounter.getCounterTime() <= 2.5) {
                CharacterSelectAssets.loadMadaraIdle();
                CharacterSelectAssets.loadKilluaIdle();
                CharacterSelectAssets.loadHisokaIdle();
            }
            else if (waitingCounter.getCounterTime() <= 2.7) {
                CharacterSelectAssets.loadRenjiIdle();
                CharacterSelectAssets.loadToshiroIdle();
                CharacterSelectAssets.loadNatsuIdle();
            }
            else if (waitingCounter.getCounterTime() <= 2.9) {
                CharacterSelectAssets.loadGrayIdle();
                CharacterSelectAssets.loadErzaIdle();
                CharacterSelectAssets.loadMidoriyaIdle();
            }
            else if (waitingCounter.getCounterTime() <= 3.1) {
                CharacterSelectAssets.loadKatsukiIdle();
                CharacterSelectAssets.loadSaitamaIdle();
                CharacterSelectAssets.loadLocationItems();
                CharacterSelectAssets.loadLocationBackground();
            }

            else {
                // Reached only once the counter passes 3.1 s, after every loader window above has
                // had its frames.
                if (mode == MODE_NORMAL_MATCH) {
                    game.setScreen(new CharacterSelectScreen3(game, MODE_NORMAL_MATCH));
                }
                else if (mode == MODE_SURVIVAL_MATCH) {
                    game.setScreen(new CharacterSelectScreen3(game, MODE_SURVIVAL_MATCH));
                }
            }
        }
        else if (state == MATCH_SCREEN) {

            // No clamp is needed here because all loading happens on one frame and only the 2 s
            // threshold is tested.
            waitingCounter.updateCounter(deltaTime);

            if (loadMatchAssets == 0) {
                //Load match assets

                matchAssets = new MatchAssets();

                // The world must exist before the switch and loadPlayer() below, since both store
                // assets into its fields.
                world = new MatchScreenWorld(playerData);

                //LoadBackgroundData
                MatchAssets.loadBackgroundItems(glGame);
                // A location outside these four cases leaves world.locationAssets as
                // MatchScreenWorld set it.
                switch (playerData.getLocation()) {
                    case DragonDen:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
                        break;
                    case NightCamp:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
                        break;
                    case Waterfall:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
                        break;
                    case AbandonedPlace:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
                        break;
                }

                // Fills the assets of the player objects that MatchScreenWorld created from
                // playerData.
                loadPlayer(playerData.getPlayer1(), world.player1);
                loadPlayer(playerData.getPlayer2(), world.player2);

                loadMatchAssets++;
            }

            // Checked on the same frame as the load, so if the counter already reads 2 s or more
            // the match screen opens at once.
            if (waitingCounter.getCounterTime() >= 2) {
                game.setScreen(new MatchScreen2(game, world));
            }
        }
        else if (state == SURVIVAL_SCREEN_CONTINUE) {
            waitingCounter.updateCounter(deltaTime);

            if (loadMatchAssets == 0) {
                //Load match assets

                playerData.setPlayer2(playerData.anyPlayer());

                matchAssets = new MatchAssets();

                //LoadBackgroundData
                MatchAssets.loadBackgroundItems(glGame);

                world = new MatchScreenWorld(playerData);

                switch (playerData.getLocation()) {
                    case DragonDen:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
                        break;
                    case NightCamp:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
                        break;
                    case Waterfall:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
                        break;
                    case AbandonedPlace:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
                        break;
                }

                loadPlayer(playerData.getPlayer1(), world.player1);
                loadPlayer(playerData.getPlayer2(), world.player2);

                loadMatchAssets++;
            }

            // Unlike MATCH_SCREEN, both survival states go on to SurvivalScreen with the world
            // just built.
            if (waitingCounter.getCounterTime() >= 2) {
                game.setScreen(new SurvivalScreen(game, world));
            }
        }
        else if (state == SURVIVAL_SCREEN) {
            waitingCounter.updateCounter(deltaTime);

            if (loadMatchAssets == 0) {
                //Load match assets

                playerData.setPlayer2(playerData.anyPlayer());

                matchAssets = new MatchAssets();

                world = new MatchScreenWorld(playerData);
                //LoadBackgroundData
                MatchAssets.loadBackgroundItems(glGame);
                switch (playerData.getLocation()) {
                    case DragonDen:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationDragonDen(glGame), new LocationAssets());
                        break;
                    case NightCamp:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationNightCamp(glGame), new LocationAssets());
                        break;
                    case Waterfall:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationWaterfall(glGame), new LocationAssets());
                        break;
                    case AbandonedPlace:
                        world.locationAssets = matchAssets.loadLocationAssets(new LocationAbandonedPlace(glGame), new LocationAssets());
                        break;
                }

                loadPlayer(playerData.getPlayer1(), world.player1);
                loadPlayer(playerData.getPlayer2(), world.player2);

                loadMatchAssets++;
            }

            if (waitingCounter.getCounterTime() >= 2) {
                game.setScreen(new SurvivalScreen(game, world));
            }
        }


    }

    @Override
    public void present(float deltaTime) {
        // The color buffer is cleared on every frame, so only the loading text is visible.
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Standard alpha blending lets the glyph edges of the font texture blend over the cleared
        // background.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Dots are advanced before drawing so this frame already shows the updated count.
        textAnimation(deltaTime);

        //For the text
        glText.begin(1.0f, 1.0f, 1.0f, 1.0f);
        // Drawn at x 290, y 10 in the 480 by 320 camera space, close to the lower right corner.
        glText.draw("Now loading" + textPresent, 290, 10);
        glText.end();

        // Texturing and blending are turned off again so the next screen starts with both
        // disabled.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);

    }

    @Override
    public void pause() {
        // Stopping the counter keeps paused time from counting toward the loading windows and the
        // 2 s threshold.
        waitingCounter.stopCounter();
    }

    @Override
    public void resume() {
        // The text renderer is rebuilt and its font loaded again against the GL instance current
        // at resume time.
        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 30, 2, 2);

        // Restarting the counter lets the timed branches continue after a pause.
        waitingCounter.startCounter();
    }

    @Override
    public void dispose() {
        waitingCounter.stopCounter();

    }

    @Override
    public void backPressed() {
        glGame.goBack();
    }

    /**
     * Adds one dot each time more than 0.6 s has built up: dots appear at about 0.6, 1.2, 1.8 and
     * 2.4 s, giving four. On the next frame past 0.6 s with dotCount at 4 the text is cleared.
     * Because time is not reset in that case, the frame after that adds a dot again, so the empty
     * text lasts only one frame.
     */
    private void textAnimation(float deltaTime) {
        time = time + deltaTime;
        if (time > 0.6) {

            if (dotCount <= 3) {
                textPresent = textPresent + ".";
                time = 0;

                dotCount++;
            }
            else {
                textPresent = "";
                dotCount = 0;
            }
        }
    }

    /**
     * Returns false at the first false entry and true otherwise, including for an empty array.
     */
    public static boolean areAllTrue(boolean[] array)
    {
        for(boolean b : array) if(!b) return false;
        return true;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "gOKU" becomes "Goku". An empty
     * string throws StringIndexOutOfBoundsException from substring(0,1), and null throws
     * NullPointerException.
     */
    public static String firstLetterCaps(String data)
    {
        String firstLetter = data.substring(0,1).toUpperCase();
        String restLetters = data.substring(1).toLowerCase();
        return firstLetter + restLetters;
    }

    /**
     * Maps the fighter enum to its asset class, loads it through matchAssets into a fresh
     * PlayerAssets and stores the result on the given player. An enum value not covered here
     * leaves player.assets unchanged.
     */
    private void loadPlayer(PlayerData.Players playerName, Player player) {
        switch (playerName) {
            case GOKU:
                player.assets = matchAssets.loadPlayerAssets(new GokuAssets(glGame), new PlayerAssets());
                break;
            case LUFFY:
                player.assets = matchAssets.loadPlayerAssets(new LuffyAssets(glGame), new PlayerAssets());
                break;
            case ICHIGO:
                player.assets = matchAssets.loadPlayerAssets(new IchigoAssets(glGame), new PlayerAssets());
                break;
            case ZORO:
                player.assets = matchAssets.loadPlayerAssets(new ZoroAssets(glGame), new PlayerAssets());
                break;
            case NARUTO:
                player.assets = matchAssets.loadPlayerAssets(new NarutoAssets(glGame), new PlayerAssets());
                break;
            case GON:
                player.assets = matchAssets.loadPlayerAssets(new GonAssets(glGame), new PlayerAssets());
                break;
            case VEGETA:
                player.assets = matchAssets.loadPlayerAssets(new VegetaAssets(glGame), new PlayerAssets());
                break;
            case SASUKE:
                player.assets = matchAssets.loadPlayerAssets(new SasukeAssets(glGame), new PlayerAssets());
                break;
            case SANJI:
                player.assets = matchAssets.loadPlayerAssets(new SanjiAssets(glGame), new PlayerAssets());
                break;
            case FREIZA:
                player.assets = matchAssets.loadPlayerAssets(new FriezaAssets(glGame), new PlayerAssets());
                break;
            case MADARA:
                player.assets = matchAssets.loadPlayerAssets(new MadaraAssets(glGame), new PlayerAssets());
                break;
            case KILLUA:
                player.assets = matchAssets.loadPlayerAssets(new KilluaAssets(glGame), new PlayerAssets());
                break;
            case HISOKA:
                player.assets = matchAssets.loadPlayerAssets(new HisokaAssets(glGame), new PlayerAssets());
                break;
            case RENJI:
                player.assets = matchAssets.loadPlayerAssets(new RenjiAssets(glGame), new PlayerAssets());
                break;
            case TOSHIRO:
                player.assets = matchAssets.loadPlayerAssets(new ToshiroAssets(glGame), new PlayerAssets());
                break;
            case NATSU:
                player.assets = matchAssets.loadPlayerAssets(new NatsuAssets(glGame), new PlayerAssets());
                break;
            case GRAY:
                player.assets = matchAssets.loadPlayerAssets(new GrayAssets(glGame), new PlayerAssets());
                break;
            case ERZA:
                player.assets = matchAssets.loadPlayerAssets(new ErzaAssets(glGame), new PlayerAssets());
                break;
            case MIDORIYA:
                player.assets = matchAssets.loadPlayerAssets(new MidoryaAssets(glGame), new PlayerAssets());
                break;
            case KATSUKI:
                player.assets = matchAssets.loadPlayerAssets(new KatsukiAssets(glGame), new PlayerAssets());
                break;
            case SAITAMA:
                player.assets = matchAssets.loadPlayerAssets(new SaitamaAssets(glGame), new PlayerAssets());
                break;
        }
    }

}
