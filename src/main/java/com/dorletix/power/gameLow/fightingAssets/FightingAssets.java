/*
 * Declares what each fighter's asset class must supply: its texture, still regions and animations
 * for every move, hit reaction and projectile, and three sounds. MatchAssets.loadPlayerAssets
 * calls each frame getter once and copies the result into a PlayerAssets, so a new frame getter
 * also needs a line there. The three sound getters are not read by that copy.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.Sound;
import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

/** A fighter's sheet and its cut; getters give null where the fighter has no such frame. */
public abstract class FightingAssets {
    protected GLGame glGame;
    /**
     * The sheet the getters cut from; GokuAssets builds its projectile cells from it.
     */
    protected Texture playerSprite;

    /**
     * Only stores the game; nothing is loaded here.
     */
    public FightingAssets(GLGame glGame) {
        this.glGame = glGame;
    }

    /**
     * MatchAssets adds the texture returned here to the list that its reload method renews.
     */
    public abstract Texture Texture();
    public abstract TextureRegion playerImage();
    public abstract Animation idle();
    public abstract Animation moveRight();
    public abstract Animation attack1();
    public abstract Animation attack2();
    public abstract Animation attack3();
    public abstract Animation attack4();
    public abstract Animation attack5();
    public abstract Animation charge();
    public abstract Animation guard();
    /**
     * Single regions from here on are still frames, while the Animation getters return timed
     * sequences.
     */
    public abstract TextureRegion guardBroken();
    public abstract TextureRegion hit1();
    public abstract TextureRegion hit2();
    public abstract TextureRegion hit3();
    public abstract TextureRegion hit4();
    public abstract TextureRegion hitFly();
    public abstract TextureRegion hitFall();
    public abstract TextureRegion hitGrounded();
    public abstract TextureRegion teleport2();
    public abstract Animation rebound();
    public abstract Animation superAttack();
    public abstract Animation ultimateAttack();
    public abstract TextureRegion superProjectile1();
    public abstract TextureRegion superProjectile2();
    public abstract TextureRegion superProjectile3();
    public abstract Animation ultimateProjectile1();
    public abstract Animation ultimateProjectile2();
    public abstract Animation ultimateProjectile3();
    public abstract Animation ultimateProjectile4();
    /**
     * These sounds are the only members left out of MatchAssets' copy into PlayerAssets.
     */
    public abstract Sound chargeIntro();
    public abstract Sound chargeLoop();
    public abstract Sound chaticPoint();
}
