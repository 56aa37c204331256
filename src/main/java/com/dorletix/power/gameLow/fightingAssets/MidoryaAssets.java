/*
 * Uses NatsuAssets' getters unchanged, passing its constructor the file midoriya.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class MidoryaAssets extends NatsuAssets {
    public MidoryaAssets(GLGame glGame) {
        super(glGame, "midoriya.png");
    }
}
