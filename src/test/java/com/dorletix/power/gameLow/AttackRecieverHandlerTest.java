/*
 * Builds one real MatchScreenWorld with Goku against Natsu and drives its AttackRecieverHandler
 * directly, reading damage from the enemy's life points. All hits go through the hit helper:
 * values below 6 use sendHit, while 6 and up use one of the two sendSuperUltimateHit forms, with
 * or without the projectile rectangle. Most tests set the distance first through the enemy's
 * position and maxNearEnemy, since the default distance makes the hits in reachAndOverlap take
 * nothing.
 */
package com.dorletix.power.gameLow;

import static org.junit.Assert.*;

import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.gameLow.PlayerData.Locations;
import com.dorletix.power.gameLow.PlayerData.Players;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttackRecieverHandlerTest {
    /**
     * JUnit rebuilds these fields for each test method, so world state starts fresh every time.
     */
    MatchScreenWorld w = new MatchScreenWorld(new PlayerData(Players.GOKU, Players.NATSU, Locations.DragonDen));
    AttackRecieverHandler h = w.handler;
    Player a = w.player1, e = w.player2;
    Rectangle shot = new Rectangle(300, 100, 48, 48);

    // a hit of the given attack value on the enemy in the given state: the life it took
    int hit(int value, int state, boolean projectile) {
        // The switch is static, so it stays off for the tests that run afterwards.
        Settings.soundEnabled = false;
        a.attackValue = value;
        // A combo of 2 before every hit lets the assertions tell a raise to 3 apart from a reset
        // to 0.
        a.combo = 2;
        e.setState(state);
        // Life is reset to 100, so the returned value is the damage of this hit alone.
        e.lifePoints = 100;
        if (value < 6) h.sendHit(a, e);
        else if (projectile) h.sendSuperUltimateHit(shot, a, e);
        else h.sendSuperUltimateHit(a, e);
        return 100 - e.lifePoints;
    }

    @Test
    public void immuneStatesAndDoneTakeNothing() {
        e.position.x = 180;
        a.maxNearEnemy = 100;
        // Values 6 and 7 use the melee form of sendSuperUltimateHit and value 8 the projectile
        // form, so every path is tried against each of these states.
        for (int s : new int[] {5, 6, 10, 12}) {
            for (int v = 1; v <= 8; v++) {
                assertEquals(0, hit(v, s, v == 8));
                // In state 12 the attacker's combo is not checked.
                if (s != 12) assertEquals(0, a.combo);
            }
        }
        e.action = 17;
        assertEquals(0, hit(1, 0, false) + hit(7, 0, true) + hit(8, 0, false));
        assertEquals(0, a.combo);
    }

    @Test
    public void guardedHitTakesGuardPointsAndResetsCombos() {
        e.position.x = 180;
        a.maxNearEnemy = 100;
        e.combo = 3;
        // A guarded value-4 hit costs no life; guard points end at 40, and both combos drop from 2
        // and 3 to 0.
        assertEquals(0, hit(4, 2, false));
        assertEquals(40, e.guardPoints);
        assertTrue(a.reducedLifePoints);
        assertEquals(0, a.combo + e.combo);
        a.isSuper = true;
        // A super value-7 projectile takes the remaining 40 guard points and leaves the enemy in
        // state 13 with the guard broken.
        assertEquals(0, hit(7, 2, true));
        assertEquals(0, e.guardPoints);
        assertEquals(13, e.getState());
        assertTrue(e.guardBroken);
    }

    @Test
    public void damageAndCancelledAttacks() {
        e.position.x = 180;
        a.maxNearEnemy = 100;
        int[] damage = {5, 5, 5, 10, 10};
        for (int v = 1; v <= 5; v++) {
            // The state cycles through 8, 9, 7, 8, 9, and cancelAttack follows as state minus 6,
            // so v = 1 gives state 8 and cancelAttack 2.
            assertEquals(damage[v - 1], hit(v, 7 + v % 3, false));
            assertEquals(1 + v % 3, e.cancelAttack);
            assertEquals(13, e.getState());
            assertEquals(3, a.combo);
        }
        a.isSuper = true;
        // A super value-7 hit takes 40 in either form.
        assertEquals(40, hit(7, 0, false));
        assertEquals(40, hit(7, 0, true));
        a.isSuper = false;
        // A value-8 hit takes 70 in either form, even with isSuper off.
        assertEquals(70, hit(8, 0, false));
        assertEquals(70, hit(8, 0, true));
        assertEquals(0, hit(6, 0, false));
    }

    @Test
    public void reachAndOverlap() {
        a.isSuper = true;
        a.maxNearEnemy = 0;
        // A zero maxNearEnemy is read as 480, so the next value-7 hit lands from the enemy's
        // starting position.
        assertEquals(480, h.maxNearEnemy(a), 0);
        assertEquals(40, hit(7, 0, false));
        a.maxNearEnemy = 100;
        // With a reach of 100, both the value-7 and the value-1 hit miss, and the combo is reset.
        assertEquals(0, hit(7, 0, false) + hit(1, 0, false));
        assertEquals(0, a.combo);
        shot.lowerLeft.x = 264;
        // Moving the shot to x 264 makes the projectile form miss as well.
        assertEquals(0, hit(7, 0, true));
        assertEquals(0, a.combo);
        a.setState(7);
        e.position.x = 230;
        assertTrue(w.isNearEnemy(10));
        h.attackReceiverListener();
        // The last hit call reset life to 100 and took nothing, so this listener step dealt 10.
        assertEquals(90, e.lifePoints);
        e.position.x = 231;
        h.attackReceiverListener();
        // One pixel further away, the listener takes nothing more, so x 230 is the last position
        // in reach here.
        assertEquals(90, e.lifePoints);
    }
}
