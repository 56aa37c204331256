/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file saitama.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class SaitamaAssets extends KilluaAssets {
    public SaitamaAssets(GLGame glGame) {
        super(glGame, "saitama.png");
    }
}
