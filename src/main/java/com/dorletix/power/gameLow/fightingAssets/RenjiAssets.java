/*
 * Uses NatsuAssets' getters unchanged, passing its constructor the file renji.png.
 */
package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.impl.GLGame;

public class RenjiAssets extends NatsuAssets {
    public RenjiAssets(GLGame glGame) {
        super(glGame, "renji.png");
    }
}
