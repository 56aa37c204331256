/*
 * Uses KilluaAssets' getters unchanged, passing its constructor the file sanji.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class SanjiAssets extends KilluaAssets {
    public SanjiAssets(GLGame glGame) {
        super(glGame, "sanji.png");
    }
}
