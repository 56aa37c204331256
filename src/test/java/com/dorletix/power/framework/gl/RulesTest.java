/*
 * Checks frame selection in Animation, time keeping in Counter and glyph layout in Font2 without
 * any GL. The texture's reload is overridden to set a 512x64 size instead of loading a file, and
 * the batcher records each sprite's position instead of drawing it. All four regions share that
 * one texture.
 */
package com.dorletix.power.framework.gl;

import static org.junit.Assert.*;

import com.dorletix.power.gameLow.Player;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RulesTest {
    final Texture tex = new Texture(null, "", 0) {
        @Override
        public void reload() {
            width = 512;
            height = 64;
        }
    };
    final TextureRegion[] f = {region(), region(), region(), region()};
    final List<float[]> drawn = new ArrayList<>();
    final SpriteBatcher batcher = new SpriteBatcher(null, 1) {
        @Override
        public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
            // Only the arguments are kept; assertDrawn reads the x of each one.
            drawn.add(new float[] {x, y, width, height});
        }
    };

    TextureRegion region() {
        return new TextureRegion(tex, 0, 0, 8, 8);
    }

    @Test
    public void animation() {
        Animation a = new Animation(0.1f, f);
        // Looping at 0.1 s per frame: 0.75 gives index 7, which wraps to 3 of 4, and 0.85 gives 8,
        // which wraps to 0.
        assertSame(f[3], a.getLoopingFrame(0.75f));
        assertSame(f[0], a.getLoopingFrame(0.85f));
        Player p = new Player(0, true);
        for (int i = 0; i < 5; i++) a.getNonLoopingFrame(0.1f, p);
        // After five 0.1 steps the non-looping frame stops at the last index, 3, instead of
        // wrapping.
        assertEquals(3, p.frameNumber);
        assertTrue(p.nonLoopingAnimation);

        a = new Animation(0.1f, f[0], f[1], f[2]);
        p = new Player(0, true);
        a.playAnimation2(0.1f, p);
        assertEquals(0, p.frameNumber);
        p.playAnimation = 1;
        // Frame 1 holds through the short 0.05 step, and frame 2 comes after the 0.06 one; the
        // fourth step runs past the last frame and moves playAnimation to 3, while frame 2 stays
        // shown.
        float[] dt = {0.1f, 0.05f, 0.06f, 0.1f, 0.1f};
        int[] frame = {1, 1, 2, 2, 2}, state = {2, 2, 2, 3, 3};
        for (int i = 0; i < 5; i++) {
            assertSame(f[frame[i]], a.playAnimation2(dt[i], p));
            assertEquals(state[i], p.playAnimation);
        }
    }

    @Test
    public void counter() {
        Counter c = new Counter();
        c.updateCounter(1);
        assertEquals(0, c.getCounterTime(), 0);
        c.startCounter();
        c.updateCounter(0.5f);
        c.pauseCounter();
        c.updateCounter(1);
        // The 0.5 counted before the pause is kept, and the 1 that passes while paused is dropped.
        assertEquals(0.5f, c.getCounterTime(), 0);
        c.continueCounter();
        c.wait(1f);
        c.updateCounter(0.25f);
        c.wait(0f);
        c.updateCounter(0.25f);
        // The result is 0.5 from before the pause plus the two 0.25 steps.
        assertEquals(1, c.getCounterTime(), 0);
        c.stopCounter();
        assertEquals(0, c.getCounterTime(), 0);
        assertFalse(c.isCounterCounting());
    }

    @Test
    public void font() {
        Font2 font = new Font2(tex, new String[] {"a", "b", "c"}, new int[] {10, 8, 50}, 0, 0, 16);
        // Glyph b's u1 is 10/512 because b starts after a's 10 pixels on the 512-wide sheet.
        assertEquals(10 / 512f, font.glyphs[1].u1, 0);
        font.drawText(batcher, "abb", 100, 20);
        // The x values are glyph centres: a is centred at 100, then b at 100 + 10/2 + 8/2 = 109,
        // then the next b at 109 + 8 = 117.
        assertDrawn(100, 109, 117);
        font.drawTextCenter(batcher, "cc", 0, 240, 20);
        // "cc" is 100 wide, so centring it on 240 puts the glyph centres at 215 and 265.
        assertDrawn(215, 265);
        font.drawTextCenter(batcher, "cc", 200, 240, 20);
        assertDrawn(225, 275);
        // The full width is the sum of the widths, 10 + 8 + 50 = 68, and an empty string gives 0.
        assertEquals(68, font.getFullWidth("abc"), 0);
        assertEquals(0, font.getFullWidth(""), 0);
    }

    void assertDrawn(float... xs) {
        assertEquals(xs.length, drawn.size());
        for (int i = 0; i < xs.length; i++) assertEquals(xs[i], drawn.get(i)[0], 0);
        // Clearing the list lets each check see only the sprites drawn since the previous one.
        drawn.clear();
    }
}
