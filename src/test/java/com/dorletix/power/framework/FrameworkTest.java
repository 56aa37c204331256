package com.dorletix.power.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.dorletix.power.framework.Input.TouchEvent;
import com.dorletix.power.framework.gl.Camera2D;
import com.dorletix.power.framework.gl.Texture;
import com.dorletix.power.framework.math.Vector2;
import com.dorletix.power.gameLow.IntroScreen;
import com.dorletix.power.gameLow.LoadingScreen2;
import com.dorletix.power.gameLow.PlayerData;
import com.dorletix.power.host.Device;
import com.dorletix.power.host.GLStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    final Device d = new Device();

    // AnimeWar starts on IntroScreen and draws a frame
    @Test
    public void start() {
        assertTrue(d.game.getCurrentScreen() instanceof IntroScreen);
        assertEquals(0, d.game.CurrentScreen);
        int n = GLStub.count("glDrawElements");
        d.frame();
        assertTrue(GLStub.count("glDrawElements") > n);
    }

    // a touch reaches the screen, in 480x320 camera space; two fingers at once
    @Test
    public void touch() {
        Input in = d.game.getInput();
        int a = d.down(120, 80);
        List<TouchEvent> e = in.getTouchEvents();
        assertEquals(1, e.size());
        assertEquals(TouchEvent.TOUCH_DOWN, e.get(0).type);
        Vector2 v = new Vector2(e.get(0).x, e.get(0).y);
        new Camera2D(d.game.getGLGraphics(), 480, 320).touchToWorld(v);
        assertEquals(120, v.x, 0.01f);
        assertEquals(240, v.y, 0.01f);
        int b = d.down(300, 200);
        assertTrue(in.isTouchDown(a) && in.isTouchDown(b));
        assertEquals(300, in.getTouchX(b));
        d.up(a);
        assertFalse(in.isTouchDown(a));
        assertTrue(in.isTouchDown(b));
        e = in.getTouchEvents();
        assertEquals(2, e.size());
        assertEquals(TouchEvent.TOUCH_UP, e.get(1).type);
        assertEquals(a, e.get(1).pointer);
        assertTrue(in.getTouchEvents().isEmpty());
    }

    // a texture loads from the assets and reloads into a new GL texture
    @Test
    public void texture() {
        int n = GLStub.count("glGenTextures");
        Texture t = new Texture(d.game, "killua.png", GL10.GL_NEAREST);
        assertEquals(1024, t.width);
        assertEquals(512, t.height);
        t.reload();
        assertEquals(n + 2, GLStub.count("glGenTextures"));
    }

    // GLText draws LoadingScreen2's "Now loading", a glyph per character
    @Test
    public void loadingText() {
        d.game.setScreen(new LoadingScreen2(d.game, LoadingScreen2.MATCH_SCREEN, new PlayerData(
                PlayerData.Players.GOKU, PlayerData.Players.NATSU, PlayerData.Locations.DragonDen)));
        int n = GLStub.count("glDrawArrays");
        d.frame();
        assertEquals(n + "Now loading".length(), GLStub.count("glDrawArrays"));
    }

    // a sound and a music load from the assets and play, as MediaPlayer's states allow
    @Test
    public void audio() throws Exception {
        assertNotEquals(0, d.game.getAudio().newSound("hit.ogg").play(1));
        Music m = d.game.getAudio().newMusic("intro_music.ogg");
        Field f = m.getClass().getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        shadowOf((MediaPlayer) f.get(m)).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        m.play();
        assertTrue(m.isPlaying());
        m.pause();
        assertFalse(m.isPlaying());
        m.play();
        d.run(3.1f);
        assertFalse(m.isPlaying());
        m.play();
        assertTrue(m.isPlaying());
    }

    // a written file reads back; a missing one throws
    @Test
    public void files() throws IOException {
        FileIO io = d.game.getFileIO();
        try (OutputStream out = io.writeFile("f")) {
            out.write(7);
        }
        assertEquals(7, io.readFile("f").read());
        assertThrows(IOException.class, () -> io.readFile("none"));
    }
}
