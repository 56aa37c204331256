/*
 * Fights a match between two chosen fighters on DragonDen. The match is opened through
 * LoadingScreen2, and the test then presses the on-screen buttons with a Device and reads the
 * fighters' states, points and positions. open() or shown() must run first: they fill d, m, p1 and
 * p2, which every helper shares. shown() turns the computer off, so player 2 acts only when a test
 * calls it. until() runs frames while a condition is unmet. attack(), near() and ko() chain taps,
 * holds and waits into the moves the tests need.
 */
package com.dorletix.power.gameLow;

import static org.junit.Assert.*;

import com.dorletix.power.framework.math.OverlapTester;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.gameLow.PlayerData.Locations;
import com.dorletix.power.gameLow.PlayerData.Players;
import com.dorletix.power.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    Device d;
    MatchScreen2 m;
    Player p1, p2;

    /**
     * Each open builds a new Device, so every test starts from a new game.
     */
    void open(int state, Players a, Players b) {
        d = new Device();
        d.game.setScreen(new LoadingScreen2(d.game, state, new PlayerData(a, b, Locations.DragonDen)));
        shown();
    }

    void open() {
        open(LoadingScreen2.MATCH_SCREEN, Players.GOKU, Players.NATSU);
    }

    /**
     * 2.1 s outlasts the loading screen's 2 s. Survival calls this again to pick up the next
     * screen.
     */
    void shown() {
        d.run(2.1f);
        m = (MatchScreen2) d.game.getCurrentScreen();
        m.world.computer = false;
        p1 = m.world.player1;
        p2 = m.world.player2;
    }

    /**
     * The loop stops after 600 frames (10 s), so a condition that is never met makes the next
     * assert fail instead of hanging.
     */
    void until(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) d.frame();
    }

    /**
     * This returns the combo step just played, read once player 1 is back in state 0.
     */
    int attack() {
        d.tap(m.attackBtn);
        until(() -> p1.getState() == 0);
        return p1.getAttackValue();
    }

    /**
     * The tests rely on 1.7 s of walking right to put player 1 within reach of player 2.
     */
    void near() {
        d.hold(m.rightBtn, 1.7f);
    }

    void ko() {
        near();
        // With 5 life left, one hit ends the match, and the 2 s that follow give the KO time to
        // set the outcome.
        p2.lifePoints = 5;
        attack();
        d.run(2);
    }

    @Test // walking
    public void walk() {
        open();
        float x = p1.position.x;
        d.hold(m.leftBtn, 0.5f);
        assertTrue(p1.position.x < x);
        x = p1.position.x;
        d.run(0.5f);
        // With no finger down for 0.5 s the fighter must not move at all, so the tolerance is 0.
        assertEquals(x, p1.position.x, 0);
        d.hold(m.rightBtn, 0.5f);
        assertTrue(p1.position.x > x);
    }

    @Test // hits in a row climb the combo, a miss starts again at attack1
    public void combo() {
        open();
        near();
        // Three hits in a row return 1, 2 and 3, and take player 2 from 100 to 85. After walking
        // away, the fourth swing is step 4 but misses, so life stays 85, and the next swing starts
        // again at 1.
        for (int n = 1; n <= 3; n++) assertEquals(n, attack());
        assertEquals(85, p2.lifePoints);
        d.hold(m.leftBtn, 1);
        assertEquals(4, attack());
        assertEquals(85, p2.lifePoints);
        assertEquals(1, attack());
    }

    @Test // guarded hits take guard points, at 0 the guard breaks until refilled
    public void guard() {
        open();
        near();
        Rectangle r = m.guardBtn;
        // The finger is pressed but never lifted, so the guard (state 2) stays held through the
        // loop. The y value is flipped from camera space to screen pixels.
        d.down(r.lowerLeft.x + r.width / 2, Device.HEIGHT - r.lowerLeft.y - r.height / 2);
        d.frame();
        assertEquals(2, p1.getState());
        for (int i = 0; i < 10; i++) {
            p2.attack();
            until(() -> p2.getState() == 0);
            // Each guarded hit takes 5 guard points: 45 after the first, down to 0 after the
            // tenth. Life stays at 100.
            assertEquals(45 - 5 * i, p1.guardPoints);
        }
        assertEquals(100, p1.lifePoints);
        // Once the guard breaks, the state returns to 0 after 1 s. Because the finger is still
        // down, the guard comes back after 5 more seconds.
        assertEquals(13, p1.getState());
        d.run(1);
        assertEquals(0, p1.getState());
        d.run(5);
        assertEquals(2, p1.getState());
    }

    @Test // charging, then a super and an ultimate by reach and by projectile
    public void superUltimate() {
        // GOKU is player 2 here because, among all the fighters, only GOKU loads projectile art,
        // and its super is used below.
        open(LoadingScreen2.MATCH_SCREEN, Players.NATSU, Players.GOKU);
        d.hold(m.chargeBtn, 1.1f);
        // A 1.1 s charge gives about 44 energy.
        assertEquals(44, p1.energyPoints, 1);
        d.tap(m.superBtn);
        until(() -> p1.getState() == 0);
        // The super deals 40 damage.
        assertEquals(60, p2.lifePoints);
        until(() -> p2.getState() == 0);
        d.hold(m.chargeBtn, 2.5f);
        p2.lifePoints = 100;
        d.tap(m.ultimateBtn);
        until(() -> p1.getState() == 0);
        assertEquals(20, p1.energyPoints);
        // The ultimate leaves player 1 with 20 energy and deals 70 damage, taking player 2 from
        // 100 to 30.
        assertEquals(30, p2.lifePoints);
        until(() -> p2.getState() == 0);
        p2.energyPoints = 40;
        p2.superAttack();
        until(() -> p2.projectile != null);
        Rectangle r = p2.projectile;
        float x = r.lowerLeft.x;
        // r keeps the projectile's rectangle after the field is cleared. While the projectile
        // flies, player 1 keeps full life. It must then have moved more than 60 to the left and
        // overlap player 1, and it deals 40 damage.
        for (; p2.projectile != null; d.frame()) assertEquals(100, p1.lifePoints);
        assertTrue(r.lowerLeft.x < x - 60 && OverlapTester.overlapRectangles(r, p1.bounds));
        assertEquals(60, p1.lifePoints);
    }

    @Test // the computer fights by itself
    public void computer() {
        open();
        m.world.computer = true;
        // The seeded Random makes the computer's choices the same on every run. Over 480 frames,
        // player 2 must enter state 7, move left of its start and hurt player 1.
        m.world.random = new Random(1);
        boolean attacked = false;
        for (int i = 0; i < 480; i++, d.frame()) attacked |= p2.getState() == 7;
        assertTrue(attacked && p2.position.x < MatchScreenWorld.PLAYER2_X && p1.lifePoints < 100);
    }

    @Test // attack5 knocks down, then the fighter gets up
    public void knockDown() {
        open();
        near();
        // Setting combo to 4 makes the next tap attack 5.
        p1.combo = 4;
        d.tap(m.attackBtn);
        String seen = "";
        // This records each change of player 2's state over 180 frames. Action 17 is written as 17
        // in place of the state.
        for (int i = 0, last = 0; i < 180; i++, d.frame()) {
            int s = p2.action == 17 ? 17 : p2.getState();
            if (s != last) seen += (last = s) + " ";
        }
        assertEquals(5, p1.getAttackValue());
        assertEquals("13 5 6 10 17 0 ", seen);
        assertEquals(90, p2.lifePoints);
    }

    @Test // a KO and its outcome
    public void knockOut() {
        open();
        ko();
        assertEquals(12, p2.getState());
        assertEquals("GOKU WINS", m.world.outcome);
    }

    @Test // after a normal match a tap leads back to the intro
    public void matchEnd() {
        open();
        // A tap during the fight does not leave the match.
        d.tap(240, 160);
        assertSame(m, d.game.getCurrentScreen());
        ko();
        d.tap(240, 160);
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
    }

    @Test // survival goes on after a win, ends at the intro after a loss
    public void survival() {
        // Seeding the shared random makes the drawn opponent repeat; player 2 is passed as null so
        // that loading draws it.
        PlayerData.random.setSeed(1);
        open(LoadingScreen2.SURVIVAL_SCREEN, Players.GOKU, null);
        MatchScreen2 first = m;
        Players opponent = m.world.playerData.getPlayer2();
        ko();
        d.tap(240, 160);
        // After a win, the tap leads to a loading screen that continues the survival run. It must
        // open a new SurvivalScreen with a different opponent at full life.
        assertEquals(LoadingScreen2.SURVIVAL_SCREEN_CONTINUE, ((LoadingScreen2) d.game.getCurrentScreen()).state);
        shown();
        assertTrue(first instanceof SurvivalScreen && m instanceof SurvivalScreen && m != first);
        assertNotEquals(opponent, m.world.playerData.getPlayer2());
        assertEquals(100, p2.lifePoints);
        near();
        p1.lifePoints = 5;
        p2.attack();
        d.run(2);
        // When player 2 wins, the outcome names player 2, and after a loss the tap ends at the
        // intro.
        assertEquals(m.world.playerData.getPlayer2() + " WINS", m.world.outcome);
        d.tap(240, 160);
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
    }

    @Test // the back key leaves the match
    public void back() {
        open();
        d.game.onBackPressed();
        d.frame();
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
    }
}
