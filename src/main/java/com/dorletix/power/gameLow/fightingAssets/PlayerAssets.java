/*
 * Holds one fighter's texture, single-frame regions and animations in public, mutable fields.
 * Their names and types mirror the getters in NatsuAssets, without the sounds. There is no
 * constructor or logic, so every field stays null until other code assigns it, and readers must
 * handle null for any slot never set.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;

public class PlayerAssets {
    
    //texture & textureRegion & animation
    public Texture playerTexture;
    public TextureRegion playerImage;
    
    /**
     * Four numbered hit slots, while NatsuAssets returns regions only for the first three.
     */
    public TextureRegion playerHit1;
    public TextureRegion playerHit2;
    public TextureRegion playerHit3;
    public TextureRegion playerHit4;
    
    public TextureRegion playerHitFly;
    public TextureRegion playerHitFall;
    public TextureRegion playerHitGround;
    
    /**
     * Single-frame regions, unlike the ultimate projectiles below, which are animations.
     */
    public TextureRegion playerSuperProjectile1;
    public TextureRegion playerSuperProjectile2;
    public TextureRegion playerSuperProjectile3;
    
    public TextureRegion playerTeleport2;
    public TextureRegion playerGuardBroken;
    
    public Animation playerIdle;
    public Animation playerMoveRight;
    
    public Animation playerAttack1;
    public Animation playerAttack2;
    public Animation playerAttack3;
    public Animation playerAttack4;
    public Animation playerAttack5;
    
    public Animation playerCharge;
    public Animation playerGuard;
    
    public Animation playerRebound;
    public Animation playerSuperAttack;
    
    public Animation playerUltimateAttack;
    public Animation playerUltimateProjectile1;
    public Animation playerUltimateProjectile2;
    public Animation playerUltimateProjectile3;
    public Animation playerUltimateProjectile4;

}
