/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file sasuke.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class SasukeAssets extends KilluaAssets {
    public SasukeAssets(GLGame glGame) {
        super(glGame, "sasuke.png");
    }
}
