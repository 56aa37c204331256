/*
 * Runs a match on screen. update turns player 1's touches into actions: taps for attack, super and
 * ultimate, and held buttons for walk, guard and charge. It then advances MatchScreenWorld. Once
 * world.outcome is set, touches stop steering and any touch-up calls matchEnded. present draws the
 * looping stage, both fighters and their projectiles, the bars, the buttons and the outcome text.
 */
package com.dorletix.power.gameLow;

import java.util.List;

import com.dorletix.power.framework.Game;
import com.dorletix.power.framework.Input;
import com.dorletix.power.framework.Input.TouchEvent;
import com.dorletix.power.framework.gl.Camera2D;
import com.dorletix.power.framework.gl.SpriteBatcher;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLScreen;
import com.dorletix.power.framework.math.OverlapTester;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.framework.math.Vector2;
import com.dorletix.power.framework.text.GLText;
import com.dorletix.power.gameLow.fightingAssets.MatchAssets;

import javax.microedition.khronos.opengles.GL10;

public class MatchScreen2 extends GLScreen {
    /**
     * SCALE is 96 / 64 = 1.5, so each 64 px frame is drawn 96 units wide, the size of a fighter.
     */
    public static final float BAR_WIDTH = 180, SCALE = Player.SIZE / 64;

    /**
     * Owns both fighters, the stage assets and the outcome; this screen only reads them or sends
     * actions to player 1.
     */
    public MatchScreenWorld world;

    // player 1's buttons, one row along the bottom of the 480x320 camera
    public Rectangle leftBtn = new Rectangle(8, 8, 56, 56);
    public Rectangle rightBtn = new Rectangle(72, 8, 56, 56);
    public Rectangle chargeBtn = new Rectangle(160, 8, 56, 56);
    public Rectangle guardBtn = new Rectangle(224, 8, 56, 56);
    public Rectangle ultimateBtn = new Rectangle(288, 8, 56, 56);
    public Rectangle superBtn = new Rectangle(352, 8, 56, 56);
    public Rectangle attackBtn = new Rectangle(416, 8, 56, 56);

    /**
     * All touch tests and drawing use this 480x320 camera, so button rectangles are in camera
     * units.
     */
    Camera2D guiCam = new Camera2D(glGraphics, 480, 320);
    SpriteBatcher batcher = new SpriteBatcher(glGraphics, 24);
    Vector2 touchPoint = new Vector2();
    GLText glText = new GLText(glGraphics.getGL(), glGame.getAssets());
    /**
     * Clock for the looping stage and projectile animations; it advances only in update.
     */
    float stateTime;

    public MatchScreen2(Game game, MatchScreenWorld world) {
        super(game);
        // Stores 2 as the current screen; the intro stores 0 and character select stores 1.
        glGame.CurrentScreen = 2;
        this.world = world;
        glText.load("nightmarealley.ttf", 30, 2, 2);
    }

    @Override
    public void update(float deltaTime) {
        stateTime += deltaTime;
        Input input = game.getInput();
        List<TouchEvent> events = input.getTouchEvents();
        Player p = world.player1;
        for (int i = 0; i < events.size(); i++) {
            TouchEvent event = events.get(i);
            // After the outcome, no touch reaches the fighter. The first touch-up leaves the
            // screen, and the return also skips world.update for that frame.
            if (world.outcome != null) {
                if (event.type == TouchEvent.TOUCH_UP) {
                    matchEnded();
                    return;
                }
                continue;
            }
            // Taps act on the frame the finger lands; held buttons are read from the live pointers
            // below.
            if (event.type != TouchEvent.TOUCH_DOWN) continue;
            touch(event.x, event.y);
            // The chain is else-if, so one tap starts at most one of attack, super or ultimate.
            // Each is ignored by Player unless the fighter is free.
            if (OverlapTester.pointInRectangle(attackBtn, touchPoint)) p.attack();
            else if (OverlapTester.pointInRectangle(superBtn, touchPoint)) p.superAttack();
            else if (OverlapTester.pointInRectangle(ultimateBtn, touchPoint)) p.ultimateAttack();
        }

        // held buttons from the live pointers, so walking and tapping go together
        boolean left = false, right = false, guard = false, charge = false;
        // Checks pointer indexes 0 to 9 and merges them, so a finger on walk and another on guard
        // both count.
        for (int i = 0; i < 10; i++) {
            if (!input.isTouchDown(i)) continue;
            touch(input.getTouchX(i), input.getTouchY(i));
            left |= OverlapTester.pointInRectangle(leftBtn, touchPoint);
            right |= OverlapTester.pointInRectangle(rightBtn, touchPoint);
            guard |= OverlapTester.pointInRectangle(guardBtn, touchPoint);
            charge |= OverlapTester.pointInRectangle(chargeBtn, touchPoint);
        }
        // Guard is always sent, so letting go of it returns the fighter from guarding to normal.
        p.guard(guard);
        if (!guard) {
            p.charge(charge);
            // Guard wins over charge and charge wins over walking. Holding left and right together
            // gives 0, which stops the walk.
            if (!charge) p.move(left == right ? 0 : left ? -1 : 1);
        }
        // The world advances after the inputs are set, so this frame's orders take effect right
        // away.
        world.update(deltaTime);
    }

    /**
     * Reuses the one touchPoint vector for every test.
     */
    void touch(float x, float y) {
        touchPoint.set(x, y);
        guiCam.touchToWorld(touchPoint);
    }

    // a normal match goes back to the intro; SurvivalScreen changes this
    protected void matchEnded() {
        // Overridden by SurvivalScreen; here the match always ends at the intro.
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // The stage animation is a full 480x320 image centred on the camera, drawn in its own
        // batch.
        batcher.beginBatch(world.locationAssets.locationTexture);
        batcher.drawSprite(240, 160, 480, 320, world.locationAssets.locationAnimation.getLoopingFrame(stateTime));
        batcher.endBatch();
        // Player 1 is drawn first, so player 2 shows on top where they overlap.
        drawPlayer(world.player1);
        drawPlayer(world.player2);

        // Bars and buttons all come from matchItems, so they share a single batch.
        batcher.beginBatch(MatchAssets.matchItems);
        drawBars(world.player1, 10, false);
        drawBars(world.player2, 470, true);
        batcher.drawSprite(leftBtn, MatchAssets.leftBtn);
        batcher.drawSprite(rightBtn, MatchAssets.rightBtn);
        batcher.drawSprite(chargeBtn, MatchAssets.chargeBtn);
        batcher.drawSprite(guardBtn, MatchAssets.guardBtn);
        batcher.drawSprite(ultimateBtn, MatchAssets.ultimateBtn);
        batcher.drawSprite(superBtn, MatchAssets.superBtn);
        batcher.drawSprite(attackBtn, MatchAssets.attackBtn);
        batcher.endBatch();

        // The outcome text from the world stays on screen until a touch-up ends the match.
        if (world.outcome != null) {
            glText.begin(1.0f, 1.0f, 1.0f, 1.0f);
            glText.draw(world.outcome, 240 - glText.getLength(world.outcome) / 2, 190);
            glText.end();
        }
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_BLEND);
    }

    void drawPlayer(Player p) {
        // The batch is bound to the fighter's own texture, so the projectile frames must come from
        // it too.
        batcher.beginBatch(p.assets.playerTexture);
        // frames keep their own size (some are wider or taller), feet on the ground
        TextureRegion f = p.getFrame();
        // The size comes from the region's UV span times the texture size. For example, a 64x80 px
        // frame becomes 96x120 units.
        float w = (f.u2 - f.u1) * f.texture.width * SCALE, h = (f.v2 - f.v1) * f.texture.height * SCALE;
        // A negative width mirrors the frame. The centre y is the bounds' bottom plus h/2, so with
        // bottom 72 and h 120 the frame is centred at 132.
        batcher.drawSprite(p.position.x, p.bounds.lowerLeft.y + h / 2, p.facingRight ? w : -w, h, f);
        Rectangle r = p.projectile;
        // The projectile is drawn from its centre and mirrored when it flies left.
        if (r != null) {
            batcher.drawSprite(r.lowerLeft.x + r.width / 2, r.lowerLeft.y + r.height / 2,
                    p.projectileSpeed > 0 ? r.width : -r.width, r.height, p.getProjectileFrame(stateTime));
        }
        batcher.endBatch();
    }

    // life, guard and energy from the top, growing away from the edge at x
    void drawBars(Player p, float x, boolean fromRight) {
        // Each fill is points over maximum as a float. Life 50 of 100 gives 0.5, and integer
        // division would have given 0.
        drawBar(x, 296, 14, p.lifePoints / (float) Player.MAX_LIFE, MatchAssets.lifeBar, fromRight);
        drawBar(x, 284, 8, p.guardPoints / (float) Player.MAX_GUARD, MatchAssets.guardBar, fromRight);
        drawBar(x, 274, 8, p.energyPoints / (float) Player.MAX_ENERGY, MatchAssets.energyBar, fromRight);
    }

    void drawBar(float x, float y, float height, float fill, TextureRegion region, boolean fromRight) {
        // side flips the direction the bar grows: player 1 at x 10 grows right, player 2 at x 470
        // grows left.
        float side = fromRight ? -1 : 1;
        batcher.drawSprite(x + side * BAR_WIDTH / 2, y, BAR_WIDTH, height, MatchAssets.barBack);
        // For example, fill 0.5 gives w 90. For player 1 the fill is centred at 55 and covers 10
        // to 100; for player 2 it is centred at 425 and covers 380 to 470.
        float w = BAR_WIDTH * fill;
        // An empty bar draws only its background.
        if (w > 0) batcher.drawSprite(x + side * w / 2, y, w, height, region);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 30, 2, 2);
    }

    @Override
    public void dispose() {
        // Frees the textures that belong to this match's fighters and stage; the shared
        // MatchAssets texture is kept.
        world.player1.assets.playerTexture.dispose();
        world.player2.assets.playerTexture.dispose();
        world.locationAssets.locationTexture.dispose();
    }

    @Override
    public void backPressed() {
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }
}
