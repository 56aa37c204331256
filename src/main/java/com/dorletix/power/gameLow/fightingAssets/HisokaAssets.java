/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file hisoka.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class HisokaAssets extends KilluaAssets {
    public HisokaAssets(GLGame glGame) {
        super(glGame, "hisoka.png");
    }
}
