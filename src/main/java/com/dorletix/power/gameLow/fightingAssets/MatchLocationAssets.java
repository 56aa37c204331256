package com.dorletix.power.gameLow.fightingAssets;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.impl.GLGame;

/**
 * One match location: its background sheet and the animation cut from it.
 */
public abstract class MatchLocationAssets {
    protected GLGame glGame;
    protected Texture locationTexture;

    public MatchLocationAssets(GLGame glGame) {
        this.glGame = glGame;
    }

    public abstract Texture Texture();
    public abstract Animation idle();
}
