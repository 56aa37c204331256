// The game's start here: a runner that launches AnimeWar on the Device stand-in and plays it.
//   mvn -q test -Dtest=Play -Dseconds=20 -Dtouches="1:240,200 4.5:100,50:0.5"
// Each touch is "second:x,y" or "second:x,y:held seconds" (screen pixels, origin top left, 480x320).
// It prints the shown screen each time it changes, both fighters' life each time it changes in a
// match, and the outcome when a match ends.
package com.dorletix.power.host;

import com.dorletix.power.framework.Screen;
import com.dorletix.power.gameLow.MatchScreen2;
import com.dorletix.power.gameLow.MatchScreenWorld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        List<float[]> touches = new ArrayList<>(); // {start, x, y, end}
        for (String touch : System.getProperty("touches", "").trim().split("[\\s;]+")) {
            if (touch.isEmpty()) continue;
            String[] part = touch.split("[:,]");
            float start = Float.parseFloat(part[0]);
            float held = part.length > 3 ? Float.parseFloat(part[3]) : 0.1f;
            touches.add(new float[] {start, Float.parseFloat(part[1]), Float.parseFloat(part[2]), start + held, -1});
        }
        float seconds = Float.parseFloat(System.getProperty("seconds", "10"));
        Device device = new Device();
        Screen shown = null;
        String life = null, outcome = null;
        for (int frame = 0; frame < seconds * 60; frame++) {
            float now = frame / 60f;
            for (float[] t : touches) {
                if (t[4] < 0 && now >= t[0]) t[4] = device.down(t[1], t[2]);
                else if (t[4] >= 0 && now >= t[3] && t[3] >= 0) {
                    device.up((int) t[4]);
                    t[3] = -1;
                }
            }
            device.frame();
            Screen screen = device.game.getCurrentScreen();
            if (screen != shown) {
                shown = screen;
                System.out.println(screen.getClass().getSimpleName());
                life = outcome = null;
            }
            if (screen instanceof MatchScreen2) {
                MatchScreenWorld world = ((MatchScreen2) screen).world;
                String lives = world.playerData.getPlayer1() + " " + world.player1.lifePoints + "  "
                        + world.playerData.getPlayer2() + " " + world.player2.lifePoints;
                if (!lives.equals(life)) System.out.println(life == null ? lives : "  " + lives);
                life = lives;
                if (world.outcome != null && outcome == null) System.out.println(outcome = world.outcome);
            }
        }
    }
}
