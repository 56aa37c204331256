/*
 * Holds the picks for one match: two fighters from the 21 Players values and one of four
 * Locations. The location is fixed once built, while player2 can be replaced through setPlayer2.
 * anyPlayer draws a fighter at random from one Random shared by every instance.
 */
package com.dorletix.power.gameLow;

import java.util.Random;

/**
 * The picks of one match: both fighters and the location. In survival player2 stays null until
 * LoadingScreen2 draws an opponent.
 */
public class PlayerData {
    public enum Players {
        GOKU, LUFFY, ICHIGO, ZORO, NARUTO, GON, VEGETA, SASUKE, SANJI, FREIZA, MADARA, KILLUA,
        HISOKA, RENJI, TOSHIRO, NATSU, GRAY, ERZA, MIDORIYA, KATSUKI, SAITAMA
    }

    public enum Locations { DragonDen, NightCamp, Waterfall, AbandonedPlace }

    static final Random random = new Random();

    Players player1, player2;
    final Locations location;

    public PlayerData(Players player1, Players player2, Locations location) {
        this.player1 = player1;
        this.player2 = player2;
        this.location = location;
    }

    public Players getPlayer1() {
        return player1;
    }

    public Players getPlayer2() {
        return player2;
    }

    public void setPlayer2(Players player2) {
        this.player2 = player2;
    }

    public Locations getLocation() {
        return location;
    }

    public Players anyPlayer() {
        Players[] players = Players.values();
        // nextInt(21) gives an index from 0 to 20, so each fighter is equally likely; nothing
        // excludes player1, so both sides can get the same fighter.
        return players[random.nextInt(players.length)];
    }
}
