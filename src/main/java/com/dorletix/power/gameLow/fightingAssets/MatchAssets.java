/*
 * Keeps the match HUD in static fields shared across screens and tracks every fighter and location
 * texture handed to the current match so they can be reloaded together. loadBackgroundItems must
 * run before a match's loadPlayerAssets and loadLocationAssets calls, because it empties the
 * tracking list that those two methods then append to. reload renews the HUD sheet and every
 * tracked sheet, so it expects loadBackgroundItems to have set matchItems at least once. playSound
 * is where the sound setting takes effect.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.Sound;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;
import com.dorletix.power.gameLow.Settings;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** The match's HUD and sounds; copies a fighter's or a location's frames into their holders. */
public class MatchAssets {
    public static Texture matchItems;
    /**
     * The seven buttons are 64x64 cells on the top row of matchItems, from x 0 to 447.
     */
    public static TextureRegion leftBtn, rightBtn, attackBtn, guardBtn, chargeBtn, superBtn;
    public static TextureRegion ultimateBtn;
    /**
     * The bars are 16x16 cells on the row at y 64, at x 0, 16, 32 and 48.
     */
    public static TextureRegion lifeBar, guardBar, energyBar, barBack;
    /** 4 guarded hit, 6 hit, 7 miss. */
    public static Sound[] playerSound = new Sound[8];

    // the fighter and location textures handed out for this match
    static final List<Texture> matchTextures = new ArrayList<Texture>();

    /**
     * The game the HUD was last loaded for; while the same object calls again, loadBackgroundItems
     * skips the reload.
     */
    static GLGame glGame;

    // loads the HUD and the sounds once for each run of the game (each has its own GL context)
    public static void loadBackgroundItems(GLGame glGame) {
        // Cleared on every call, even when the HUD is kept, so the previous match's textures are
        // not reloaded along with this one.
        matchTextures.clear();
        // A reference comparison: any new GLGame object loads the sheet and the three sounds
        // again.
        if (glGame != MatchAssets.glGame) {
            MatchAssets.glGame = glGame;
            matchItems = new Texture(glGame, "match_items.png", GL10.GL_LINEAR);
            leftBtn = button(0);
            rightBtn = button(1);
            attackBtn = button(2);
            guardBtn = button(3);
            chargeBtn = button(4);
            superBtn = button(5);
            ultimateBtn = button(6);
            lifeBar = new TextureRegion(matchItems, 0, 64, 16, 16);
            guardBar = new TextureRegion(matchItems, 16, 64, 16, 16);
            energyBar = new TextureRegion(matchItems, 32, 64, 16, 16);
            barBack = new TextureRegion(matchItems, 48, 64, 16, 16);
            playerSound[4] = glGame.getAudio().newSound("guard.ogg");
            playerSound[6] = glGame.getAudio().newSound("hit.ogg");
            playerSound[7] = glGame.getAudio().newSound("miss.ogg");
        }
    }

    /**
     * Button i starts at x i*64; ultimateBtn, i = 6, spans x 384 to 447.
     */
    private static TextureRegion button(int i) {
        return new TextureRegion(matchItems, i * 64, 0, 64, 64);
    }

    /**
     * Renews the HUD sheet, then each sheet registered since the last loadBackgroundItems.
     */
    public static void reload() {
        matchItems.reload();
        for (Texture texture : matchTextures) {
            texture.reload();
        }
    }

    /**
     * When sound is off this does nothing, so callers need no check of their own.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEnabled) {
            sound.play(1);
        }
    }

    /**
     * Fills the given holder in place and returns that same object, registering its texture for
     * reload.
     */
    public LocationAssets loadLocationAssets(MatchLocationAssets location, LocationAssets assets) {
        assets.locationTexture = location.Texture();
        assets.locationAnimation = location.idle();
        matchTextures.add(assets.locationTexture);
        return assets;
    }

    /**
     * Same pattern for a fighter: each getter runs once, and one that returns null leaves that
     * holder field null.
     */
    public PlayerAssets loadPlayerAssets(FightingAssets f, PlayerAssets a) {
        a.playerTexture = f.Texture();
        matchTextures.add(a.playerTexture);
        a.playerImage = f.playerImage();
        a.playerHit1 = f.hit1();
        a.playerHit2 = f.hit2();
        a.playerHit3 = f.hit3();
        a.playerHit4 = f.hit4();
        a.playerHitFly = f.hitFly();
        a.playerHitFall = f.hitFall();
        a.playerHitGround = f.hitGrounded();
        a.playerSuperProjectile1 = f.superProjectile1();
        a.playerSuperProjectile2 = f.superProjectile2();
        a.playerSuperProjectile3 = f.superProjectile3();
        a.playerTeleport2 = f.teleport2();
        a.playerGuardBroken = f.guardBroken();
        a.playerIdle = f.idle();
        a.playerMoveRight = f.moveRight();
        a.playerAttack1 = f.attack1();
        a.playerAttack2 = f.attack2();
        a.playerAttack3 = f.attack3();
        a.playerAttack4 = f.attack4();
        a.playerAttack5 = f.attack5();
        a.playerCharge = f.charge();
        a.playerGuard = f.guard();
        a.playerRebound = f.rebound();
        a.playerSuperAttack = f.superAttack();
        a.playerUltimateAttack = f.ultimateAttack();
        a.playerUltimateProjectile1 = f.ultimateProjectile1();
        a.playerUltimateProjectile2 = f.ultimateProjectile2();
        a.playerUltimateProjectile3 = f.ultimateProjectile3();
        a.playerUltimateProjectile4 = f.ultimateProjectile4();
        return a;
    }
}
