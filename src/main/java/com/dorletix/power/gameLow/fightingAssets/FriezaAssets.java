/*
 * Uses NatsuAssets' getters unchanged, passing it the file frieza.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class FriezaAssets extends NatsuAssets {
    public FriezaAssets(GLGame glGame) {
        super(glGame, "frieza.png");
    }
}
