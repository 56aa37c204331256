/*
 * Supplies the sprite sheet, animations, single frames and sounds for one fighter by cutting
 * regions out of one texture loaded in the constructor. The texture is created once and kept in
 * playerSprite. Every accessor after that builds new TextureRegion, Animation or Sound objects on
 * each call, so repeated calls allocate again. Cells are mostly 64 by 64 and run left to right in
 * rows that wrap after x 960, with some wider or taller frames taking the room of several cells.
 * The projectile accessors give null for this fighter.
 */
package com.dorletix.power.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.dorletix.power.framework.Sound;
import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

public class KilluaAssets extends FightingAssets
{
    /**
     * Uses the default sheet name and leaves the loading to the protected constructor below.
     */
    public KilluaAssets(GLGame glGame)
    {
        this(glGame, "killua.png");
    }

    /**
     * Lets a subclass load a different image file while reusing every region coordinate in this
     * class, so that file must share this sheet's layout.
     */
    protected KilluaAssets(GLGame glGame, String fileName)
    {
        super(glGame);
        // Kept because the sound accessors at the end read glGame to reach the audio system.
        this.glGame = glGame;
        // GL_NEAREST sampling keeps the small frames sharp when scaled instead of blending texels,
        // which could also pull colour from neighbouring cells at frame edges.
        this.playerSprite = new Texture(glGame, fileName, GL10.GL_NEAREST);
    }

    @Override
    public Texture Texture() {
        return playerSprite;
    }

    @Override
    public TextureRegion playerImage()
    {
        // Single cell at x 256 on the row at y 384, right next to the teleport2 cell at x 192.
        return new TextureRegion(playerSprite, 256, 384, 64, 64);
    }

    @Override
    public Animation idle()
    {
        // Four cells at x 0, 64, 128 and 192 on the first row; moveRight carries on along the same
        // row from x 256.
        return new Animation(0.1f,
                new TextureRegion(playerSprite, 0,0,64, 64),
                new TextureRegion(playerSprite, 64,0,64, 64),
                new TextureRegion(playerSprite, 128,0,64, 64),
                new TextureRegion(playerSprite, 192,0,64, 64));
    }

    @Override
    public Animation moveRight()
    {
        return new Animation(0.1f,
                new TextureRegion(playerSprite, 256,0,64, 64),
                new TextureRegion(playerSprite, 320,0,64, 64),
                new TextureRegion(playerSprite, 384,0,64, 64),
                new TextureRegion(playerSprite, 448,0,64, 64),
                new TextureRegion(playerSprite, 512,0,64, 64),
                new TextureRegion(playerSprite, 576,0,64, 64),
                new TextureRegion(playerSprite, 640,0,64, 64),
                new TextureRegion(playerSprite, 704,0,64, 64));
    }

    @Override
    public Animation attack1()
    {
        // Six frames that run past the end of the first row: after x 960, the last 64-pixel cell
        // before x 1024, the sequence continues at x 0 on the row at y 64.
        return new Animation(0.05f,
                new TextureRegion(playerSprite, 768,0,64, 64),
                new TextureRegion(playerSprite, 832,0,64, 64),
                new TextureRegion(playerSprite, 896,0,64, 64),
                new TextureRegion(playerSprite, 960,0,64, 64),
                new TextureRegion(playerSprite, 0,64,64, 64),
                new TextureRegion(playerSprite, 64,64,64, 64));
    }

    @Override
    public Animation attack2()
    {
        return new Animation(0.1f,
                new TextureRegion(playerSprite, 128,64,64, 64),
                new TextureRegion(playerSprite, 192,64,64, 64),
                new TextureRegion(playerSprite, 256,64,64, 64),
                new TextureRegion(playerSprite, 320,64,64, 64));
    }

    @Override
    public Animation attack3()
    {
        return new Animation(0.06f,
                new TextureRegion(playerSprite, 384,64,64, 64),
                new TextureRegion(playerSprite, 448,64,64, 64),
                new TextureRegion(playerSprite, 512,64,64, 64),
                new TextureRegion(playerSprite, 576,64,64, 64),
                new TextureRegion(playerSprite, 640,64,64, 64));
    }

    @Override
    public Animation attack4()
    {
        // The two 96-wide frames push the next x along by their width: 0 + 96 = 96, then 96 + 96 =
        // 192, where 64-wide cells resume.
        return new Animation(0.06f,
                new TextureRegion(playerSprite, 704,64,64, 64),
                new TextureRegion(playerSprite, 768,64,64, 64),
                new TextureRegion(playerSprite, 832,64,64, 64),
                new TextureRegion(playerSprite, 896,64,64, 64),
                new TextureRegion(playerSprite, 0,128,96, 64),
                new TextureRegion(playerSprite, 96,128,96, 64),
                new TextureRegion(playerSprite, 192,128,64, 64),
                new TextureRegion(playerSprite, 256,128,64, 64));
    }

    @Override
    public Animation attack5()
    {
        // Mixed widths are packed end to end: 448 + 96 = 544, 544 + 96 = 640, 640 + 192 = 832, 832
        // + 96 = 928, and 928 + 64 = 992 leaves no room for another cell, so the last two frames
        // wrap to y 192.
        return new Animation(0.05f,
                new TextureRegion(playerSprite, 320,128,64, 64),
                new TextureRegion(playerSprite, 384,128,64, 64),
                new TextureRegion(playerSprite, 448,128,96, 64),
                new TextureRegion(playerSprite, 544,128,96, 64),
                new TextureRegion(playerSprite, 640,128,192, 64),
                new TextureRegion(playerSprite, 832,128,96, 64),
                new TextureRegion(playerSprite, 928,128,64, 64),
                new TextureRegion(playerSprite, 0,192,64, 64),
                new TextureRegion(playerSprite, 64,192,64, 64));
    }

    @Override
    public Animation charge()
    {
        // Charge and guard sit on the row at y 192 after the hit and rebound cells, so that row is
        // filled from x 0 through the superAttack cell at 960.
        return new Animation(0.2f,
                new TextureRegion(playerSprite, 768,192,64, 64),
                new TextureRegion(playerSprite, 832,192,64, 64));
    }

    @Override
    public Animation guard()
    {
        return new Animation(0.12f,
                new TextureRegion(playerSprite, 896,192,64, 64));
    }

    @Override
    public TextureRegion guardBroken()
    {
        // Reuses hit3's cell, though each call still returns a new TextureRegion.
        return hit3();
    }

    @Override
    public TextureRegion hit1()
    {
        return new TextureRegion(playerSprite, 128,192,64, 64);
    }

    @Override
    public TextureRegion hit2()
    {
        return new TextureRegion(playerSprite, 192,192,64, 64);
    }

    @Override
    public TextureRegion hit3()
    {
        return new TextureRegion(playerSprite, 256,192,64, 64);
    }

    @Override
    public TextureRegion hit4()
    {
        // Same cell as hit3 and guardBroken.
        return hit3();
    }

    @Override
    public TextureRegion hitFly()
    {
        return new TextureRegion(playerSprite, 320,192,64, 64);
    }

    @Override
    public TextureRegion hitFall()
    {
        return new TextureRegion(playerSprite, 384,192,64, 64);
    }

    @Override
    public TextureRegion hitGrounded()
    {
        return new TextureRegion(playerSprite, 448,192,64, 64);
    }

    @Override
    public TextureRegion teleport2() {
        return new TextureRegion(playerSprite, 192,384,64, 64);
    }

    @Override
    public Animation rebound()
    {
        return new Animation(0.12f,
                new TextureRegion(playerSprite, 512,192,64, 64),
                new TextureRegion(playerSprite, 576,192,64, 64),
                new TextureRegion(playerSprite, 640,192,64, 64),
                new TextureRegion(playerSprite, 704,192,64, 64));
    }

    @Override
    public Animation superAttack()
    {
        // Fifteen frames that start in the last cell of row y 192 and wrap onto row 256. There,
        // five 96-wide frames step x by 96 from 320 to 704, and 64-wide cells resume at 800 until
        // 928 + 64 = 992 wraps again to y 320.
        return new Animation(0.08f,
                new TextureRegion(playerSprite, 960,192,64, 64),
                new TextureRegion(playerSprite, 0,256,64, 64),
                new TextureRegion(playerSprite, 64,256,64, 64),
                new TextureRegion(playerSprite, 128,256,64, 64),
                new TextureRegion(playerSprite, 192,256,64, 64),
                new TextureRegion(playerSprite, 256,256,64, 64),
                new TextureRegion(playerSprite, 320,256,96, 64),
                new TextureRegion(playerSprite, 416,256,96, 64),
                new TextureRegion(playerSprite, 512,256,96, 64),
                new TextureRegion(playerSprite, 608,256,96, 64),
                new TextureRegion(playerSprite, 704,256,96, 64),
                new TextureRegion(playerSprite, 800,256,64, 64),
                new TextureRegion(playerSprite, 864,256,64, 64),
                new TextureRegion(playerSprite, 928,256,64, 64),
                new TextureRegion(playerSprite, 0,320,64, 64));
    }

    @Override
    public Animation ultimateAttack()
    {
        // Frames at x 576 through 832 are 128 tall, so they also cover the row at y 384. That
        // row's own cells (the tail of this animation at x 0 to 128, teleport2 at 192 and
        // playerImage at 256) all end by x 320, left of 576, so nothing overlaps.
        return new Animation(0.07f,
                new TextureRegion(playerSprite, 64,320,64, 64),
                new TextureRegion(playerSprite, 128,320,64, 64),
                new TextureRegion(playerSprite, 192,320,64, 64),
                new TextureRegion(playerSprite, 256,320,64, 64),
                new TextureRegion(playerSprite, 320,320,64, 64),
                new TextureRegion(playerSprite, 384,320,64, 64),
                new TextureRegion(playerSprite, 448,320,64, 64),
                new TextureRegion(playerSprite, 512,320,64, 64),
                new TextureRegion(playerSprite, 576,320,64, 128),
                new TextureRegion(playerSprite, 640,320,64, 128),
                new TextureRegion(playerSprite, 704,320,64, 128),
                new TextureRegion(playerSprite, 768,320,64, 128),
                new TextureRegion(playerSprite, 832,320,64, 128),
                new TextureRegion(playerSprite, 896,320,64, 64),
                new TextureRegion(playerSprite, 960,320,64, 64),
                new TextureRegion(playerSprite, 0,384,64, 64),
                new TextureRegion(playerSprite, 64,384,64, 64),
                new TextureRegion(playerSprite, 128,384,64, 64));
    }

    @Override
    public TextureRegion superProjectile1() {
        // All seven projectile accessors return null for this fighter, so any caller that draws
        // projectiles has to handle a null region or animation.
        return null;
    }

    @Override
    public TextureRegion superProjectile2() {
        return null;
    }

    @Override
    public TextureRegion superProjectile3() {
        return null;
    }

    @Override
    public Animation ultimateProjectile1() {
        return null;
    }

    @Override
    public Animation ultimateProjectile2() {
        return null;
    }

    @Override
    public Animation ultimateProjectile3() {
        return null;
    }

    @Override
    public Animation ultimateProjectile4() {
        return null;
    }

    @Override
    public Sound chargeIntro() {
        // Each call asks the audio system for a new Sound from the named file, so the caller holds
        // the returned object and each further call creates another.
        return glGame.getAudio().newSound("chargeintro.ogg");
    }

    @Override
    public Sound chargeLoop() {
        return glGame.getAudio().newSound("chargeloop.ogg");
    }

    @Override
    public Sound chaticPoint() {
        return glGame.getAudio().newSound("chaticpoint.ogg");
    }
}
