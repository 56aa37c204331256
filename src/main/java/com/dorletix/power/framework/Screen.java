/*
 * Base for one screen. It keeps the Game it was built with and declares per-frame update and
 * present calls, pause, resume and dispose hooks, and a back-button hook.
 */
package com.dorletix.power.framework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void backPressed();
}
