/*
 * Uses NatsuAssets' getters unchanged, passing its constructor the file toshiro.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class ToshiroAssets extends NatsuAssets {
    public ToshiroAssets(GLGame glGame) {
        super(glGame, "toshiro.png");
    }
}
