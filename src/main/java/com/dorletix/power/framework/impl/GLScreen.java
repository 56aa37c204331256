package com.dorletix.power.framework.impl;

import com.dorletix.power.framework.Game;
import com.dorletix.power.framework.Screen;

/**
 * Base for screens drawn with GL. The game must be a GLGame, or the cast throws, and its
 * GLGraphics is kept for drawing.
 */
public abstract class GLScreen extends Screen {
    protected final GLGraphics glGraphics;
    protected final GLGame glGame;

    public GLScreen(Game game) {
        super(game);
        glGame = (GLGame) game;
        glGraphics = glGame.getGLGraphics();
    }
}
