/*
 * Uses KilluaAssets' getters unchanged, passing it the file gon.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class GonAssets extends KilluaAssets {
    public GonAssets(GLGame glGame) {
        super(glGame, "gon.png");
    }
}
