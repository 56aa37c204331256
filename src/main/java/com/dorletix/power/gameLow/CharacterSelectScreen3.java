/*
 * Lets the player pick fighters and a stage, then starts the fight. Each touch-up is mapped into
 * the 480x320 camera and tested against the fighter grid, the four stage tiles, back and start.
 * The fighter picks, stage and mode are kept in fields, and present draws them as frames and a
 * text line. Start only passes once every needed pick is set. It then hands a new PlayerData to
 * LoadingScreen2, choosing the survival or the match screen by mode.
 */
package com.dorletix.power.gameLow;

import com.dorletix.power.framework.Game;
import com.dorletix.power.framework.Input.TouchEvent;
import com.dorletix.power.framework.gl.Camera2D;
import com.dorletix.power.framework.gl.SpriteBatcher;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLScreen;
import com.dorletix.power.framework.math.OverlapTester;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.framework.math.Vector2;
import com.dorletix.power.framework.text.GLText;
import com.dorletix.power.gameLow.PlayerData.Locations;
import com.dorletix.power.gameLow.PlayerData.Players;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen for picking fighters and a stage; touches change the picks, and present redraws them
 * every frame.
 */
public class CharacterSelectScreen3 extends GLScreen {
    // By Players.ordinal(): 7 x 3 cells of 64 px.
    public Rectangle[] fighterBounds = new Rectangle[21];
    // By Locations.ordinal().
    public Rectangle[] locationBounds = new Rectangle[4];
    public Rectangle backBounds = new Rectangle(4, 16, 96, 48);
    public Rectangle startBounds = new Rectangle(380, 16, 96, 48);

    /**
     * The mode passed in by the caller; only its comparison with MODE_SURVIVAL_MATCH is used here.
     */
    public int mode;
    /**
     * In survival only player 1 is picked, and player2 stays null all the way into PlayerData.
     */
    boolean survival;
    /**
     * Both are null until tapped; present and the start check rely on that null.
     */
    public Players player1, player2;
    public Locations location;

    Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
    SpriteBatcher batcher = new SpriteBatcher(glGraphics, 8);
    Vector2 touchPoint = new Vector2();
    GLText glText = new GLText(glGraphics.getGL(), glGame.getAssets());
    /**
     * Accumulated seconds, used as the clock for each fighter's looping idle animation.
     */
    float stateTime = 0;

    public CharacterSelectScreen3(Game game, int mode) {
        super(game);
        // Stores 1 as the current screen; the intro stores 0 and the match stores 2.
        glGame.CurrentScreen = 1;
        this.mode = mode;
        survival = mode == LoadingScreen2.MODE_SURVIVAL_MATCH;
        glText.load("nightmarealley.ttf", 20, 2, 2);
        // One loop builds all 21 fighter cells, and its first four turns also build the stage
        // tiles.
        for (int i = 0; i < 21; i++) {
            // Column is i % 7 and row is i / 7, with rows going down from y 216. For example, i =
            // 9 gives column 2 and row 1, so the cell is at (144, 152).
            fighterBounds[i] = new Rectangle(16 + (i % 7) * 64, 216 - (i / 7) * 64, 64, 64);
            if (i < 4) {
                // Tiles are 68 apart and 64 wide, so they leave 4 px gaps. They span x 106 to 374,
                // which stays clear of back (4 to 100) and start (380 to 476).
                locationBounds[i] = new Rectangle(106 + i * 68, 18, 64, 44);
            }
        }
    }

    @Override
    public void update(float deltaTime) {
        stateTime += deltaTime;
        List<TouchEvent> events = game.getInput().getTouchEvents();
        for (int i = 0; i < events.size(); i++) {
            TouchEvent event = events.get(i);
            // Only lifted fingers count, so one tap makes one choice.
            if (event.type != TouchEvent.TOUCH_UP) {
                continue;
            }
            touchPoint.set(event.x, event.y);
            // Converts screen pixels to the camera's 480x320 coordinates, which all the bounds
            // use.
            guiCam.touchToWorld(touchPoint);
            // f indexes Players.values(), so that enum needs an entry for each of the 21 cells.
            for (int f = 0; f < 21; f++) {
                if (OverlapTester.pointInRectangle(fighterBounds[f], touchPoint)) {
                    // Player 1, then player 2 (normal); later taps replace the last pick.
                    if (player1 == null || survival) {
                        // In survival every tap overwrites player1. In a normal match the first
                        // tap fills player1 and every later tap overwrites player2.
                        player1 = Players.values()[f];
                    } else {
                        player2 = Players.values()[f];
                    }
                    // Cells do not overlap, so at most one can match.
                    break;
                }
            }
            // Stage tiles are also tested after a fighter hit, but since none overlap a cell, only
            // one of the two loops can pick.
            for (int l = 0; l < 4; l++) {
                if (OverlapTester.pointInRectangle(locationBounds[l], touchPoint)) {
                    location = Locations.values()[l];
                }
            }
            // Back is tested before start and returns at once, so the rest of this frame's events
            // are dropped.
            if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                backPressed();
                return;
            }
            // Start is ignored until player 1 and a stage are set, and in a normal match player 2
            // as well.
            if (OverlapTester.pointInRectangle(startBounds, touchPoint) && player1 != null && location != null
                    && (survival || player2 != null)) {
                // Returning right after setScreen stops this screen from handling the remaining
                // events.
                game.setScreen(new LoadingScreen2(game, survival ? LoadingScreen2.SURVIVAL_SCREEN : LoadingScreen2.MATCH_SCREEN,
                        new PlayerData(player1, player2, location)));
                return;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        // Camera setup and blending must come before any sprite, since the text and batches draw
        // with them.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Each draw call opens and closes its own batch, because the two images may sit in
        // different textures.
        draw(CharacterSelectAssets.background, 240, 160, 480, 320);
        draw(CharacterSelectAssets.locationBackground, 240, 40, 480, 80);

        // Frames go behind the picked cells, so they show as a border.
        batcher.beginBatch(CharacterSelectAssets.startBtn.texture);
        drawIn(startBounds, CharacterSelectAssets.startBtn, 0);
        drawIn(backBounds, CharacterSelectAssets.backBtn, 0);
        if (player1 != null) {
            drawIn(fighterBounds[player1.ordinal()], CharacterSelectAssets.player1Frame, 0);
        }
        if (player2 != null) {
            drawIn(fighterBounds[player2.ordinal()], CharacterSelectAssets.player2Frame, 0);
        }
        if (location != null) {
            // An inset of -4 draws the stage frame 8 px larger than its tile, so it is 72x52
            // around a 64x44 tile.
            drawIn(locationBounds[location.ordinal()], CharacterSelectAssets.locationFrame, -4);
        }
        batcher.endBatch();

        // All four stage images are drawn in a batch bound to the first one's texture.
        batcher.beginBatch(CharacterSelectAssets.locationItems[0].texture);
        for (int i = 0; i < 4; i++) {
            drawIn(locationBounds[i], CharacterSelectAssets.locationItems[i], 0);
        }
        batcher.endBatch();

        // Each fighter gets its own batch because its idle frame can come from a different
        // texture. With inset 4, each fighter is drawn at 56x56 in its 64 px cell.
        for (int i = 0; i < 21; i++) {
            TextureRegion frame = CharacterSelectAssets.idle[i].getLoopingFrame(stateTime);
            batcher.beginBatch(frame.texture);
            drawIn(fighterBounds[i], frame, 4);
            batcher.endBatch();
        }

        // Builds a line such as "P1 ?  P2 ?  Place ?" and leaves out the P2 part in survival.
        String text = "P1 " + name(player1);
        if (!survival) {
            text += "  P2 " + name(player2);
        }
        text += "  " + (location == null ? "Place ?" : location.name());
        glText.begin(1.0f, 1.0f, 1.0f, 1.0f);
        // Centring subtracts half the measured text length from x 240.
        glText.draw(text, 240 - glText.getLength(text) / 2, 288);
        glText.end();

        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
    }

    private String name(Players p) {
        // A null pick shows "?"; otherwise the enum name is passed through
        // LoadingScreen2.firstLetterCaps.
        return p == null ? "?" : LoadingScreen2.firstLetterCaps(p.name());
    }

    private void draw(TextureRegion region, float x, float y, float w, float h) {
        // Opens and closes a batch just for this one sprite.
        batcher.beginBatch(region.texture);
        batcher.drawSprite(x, y, w, h, region);
        batcher.endBatch();
    }

    // Draws region over r, inset on each side (negative: larger).
    private void drawIn(Rectangle r, TextureRegion region, float inset) {
        // Draws from the rectangle's centre, so the inset shrinks or grows it evenly on all sides.
        // For example, a 64 px cell with inset 4 gives a 56 px sprite.
        batcher.drawSprite(r.lowerLeft.x + r.width / 2, r.lowerLeft.y + r.height / 2,
                r.width - 2 * inset, r.height - 2 * inset, region);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Makes a new GLText and loads its font again, because the GL objects behind the old one
        // may not survive the pause.
        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 20, 2, 2);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backPressed() {
        // Back leads to the intro through LoadingScreen2, and the current picks are dropped.
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }
}
