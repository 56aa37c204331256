/*
 * Uses NatsuAssets' getters unchanged, passing it the file erza.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class ErzaAssets extends NatsuAssets {
    public ErzaAssets(GLGame glGame) {
        super(glGame, "erza.png");
    }
}
