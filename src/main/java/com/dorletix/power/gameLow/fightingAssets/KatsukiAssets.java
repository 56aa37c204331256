/*
 * Uses NatsuAssets' getters unchanged, passing its constructor the file katsuki.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class KatsukiAssets extends NatsuAssets {
    public KatsukiAssets(GLGame glGame) {
        super(glGame, "katsuki.png");
    }
}
