/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file luffy.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class LuffyAssets extends KilluaAssets {
    public LuffyAssets(GLGame glGame) {
        super(glGame, "luffy.png");
    }
}
