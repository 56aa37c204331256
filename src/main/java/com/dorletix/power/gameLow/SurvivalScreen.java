package com.dorletix.power.gameLow;

import com.dorletix.power.framework.Game;

/**
 * A match in survival mode: a win goes on against a new opponent, a loss ends at the intro.
 */
public class SurvivalScreen extends MatchScreen2 {

    public SurvivalScreen(Game game, MatchScreenWorld world) {
        super(game, world);
    }

    @Override
    protected void matchEnded() {
        if (world.player1.lifePoints > 0)
            game.setScreen(new LoadingScreen2(game, LoadingScreen2.SURVIVAL_SCREEN_CONTINUE, world.playerData));
        else
            game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }
}
