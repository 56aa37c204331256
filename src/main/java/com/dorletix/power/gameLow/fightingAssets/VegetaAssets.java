/*
 * Uses NatsuAssets' getters unchanged, passing its constructor the file vegeta.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class VegetaAssets extends NatsuAssets {
    public VegetaAssets(GLGame glGame) {
        super(glGame, "vegeta.png");
    }
}
