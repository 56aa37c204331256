package com.dorletix.power.framework;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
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

    // the pool's samples and streams, as the device numbers them (samples from 101, streams 1)
    @Implements(SoundPool.class)
    public static class Streams extends ShadowSoundPool {
        static int samples = 100;
        static final List<Integer> ids = new ArrayList<>();
        static SoundPool.OnLoadCompleteListener listener;

        @Implementation
        protected int _load(FileDescriptor fd, long offset, long length, int priority) {
            return ++samples;
        }

        @Implementation
        protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener l) {
            listener = l;
        }

        @Implementation
        protected void pause(int id) {
            ids.add(id);
        }

        @Implementation
        protected void resume(int id) {
            ids.add(id);
        }

        @Implementation
        protected void stop(int id) {
            ids.add(id);
        }
    }

    // a sound and a music load from the assets and play, as MediaPlayer's states allow
    @Test
    @Config(shadows = Streams.class)
    public void audio() throws Exception {
        Sound hit = d.game.getAudio().newSound("hit.ogg"), miss = d.game.getAudio().newSound("miss.ogg");
        int stream = hit.play(1);
        assertNotEquals(0, stream);
        // pause, resume and stop act on the stream that play started, not on the sample
        hit.pause();
        hit.resume();
        hit.stop();
        assertEquals(Arrays.asList(stream, stream, stream), Streams.ids);
        // each sound of the pool is loaded when its own sample is, before it is asked or after
        Streams.listener.onLoadComplete(null, Streams.samples, 0);
        assertTrue(miss.loaded());
        assertFalse(hit.loaded());
        Streams.listener.onLoadComplete(null, Streams.samples - 1, 0);
        assertTrue(hit.loaded());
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
