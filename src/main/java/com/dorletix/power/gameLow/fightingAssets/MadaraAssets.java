/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file madara.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class MadaraAssets extends KilluaAssets {
    public MadaraAssets(GLGame glGame) {
        super(glGame, "madara.png");
    }
}
