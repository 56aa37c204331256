/*
 * Uses NatsuAssets' getters unchanged, passing it the file gray.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class GrayAssets extends NatsuAssets {
    public GrayAssets(GLGame glGame) {
        super(glGame, "gray.png");
    }
}
