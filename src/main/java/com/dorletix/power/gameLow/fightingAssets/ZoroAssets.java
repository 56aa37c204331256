/*
 * Uses KilluaAssets' getters unchanged, passing it the file zoro.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class ZoroAssets extends KilluaAssets {
    public ZoroAssets(GLGame glGame) {
        super(glGame, "zoro.png");
    }
}
