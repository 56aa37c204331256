/*
 * Uses NatsuAssets' getters unchanged, passing its constructor the file ichigo.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class IchigoAssets extends NatsuAssets {
    public IchigoAssets(GLGame glGame) {
        super(glGame, "ichigo.png");
    }
}
