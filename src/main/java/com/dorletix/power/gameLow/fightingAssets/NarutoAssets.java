/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file naruto.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class NarutoAssets extends KilluaAssets {
    public NarutoAssets(GLGame glGame) {
        super(glGame, "naruto.png");
    }
}
