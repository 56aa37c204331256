/*
 * Keeps every KilluaAssets getter except the projectile ones, which it cuts from row 7 of
 * goku.png: three still cells for the super shots and four two-frame animations for the ultimate
 * shots.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.impl.GLGame;

/** Killua's cut plus projectiles on row 7 (y 448), a row that cut leaves free. */
public class GokuAssets extends KilluaAssets {
    public GokuAssets(GLGame glGame) {
        super(glGame, "goku.png");
    }

    /**
     * Column c covers x from c*64 to c*64+63 at y 448; column 2 starts at x 128.
     */
    private TextureRegion cell(int column) {
        return new TextureRegion(playerSprite, column * 64, 448, 64, 64);
    }

    /**
     * Pairs column c with c+1 at 0.1 s per frame, so the ultimates use columns 3-4, 5-6, 7-8 and
     * 9-10 with no overlap.
     */
    private Animation projectile(int column) {
        return new Animation(0.1f, cell(column), cell(column + 1));
    }

    @Override
    public TextureRegion superProjectile1() {
        return cell(0);
    }

    @Override
    public TextureRegion superProjectile2() {
        return cell(1);
    }

    @Override
    public TextureRegion superProjectile3() {
        return cell(2);
    }

    @Override
    public Animation ultimateProjectile1() {
        return projectile(3);
    }

    @Override
    public Animation ultimateProjectile2() {
        return projectile(5);
    }

    @Override
    public Animation ultimateProjectile3() {
        return projectile(7);
    }

    @Override
    public Animation ultimateProjectile4() {
        return projectile(9);
    }
}
