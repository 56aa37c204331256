// Stand-in for the device that hosts AnimeWar under Robolectric: it plays the GL thread (surface
// created and changed at 480x320, a frame every 1/60 s of Robolectric's clock), the touchscreen
// (multi-touch MotionEvents sent to the game's GLSurfaceView) and the media decoder.
package com.dorletix.power.host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.gameLow.AnimeWar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 480, HEIGHT = 320;
    public final ActivityController<AnimeWar> controller;
    public final AnimeWar game;
    public final GL10 gl = GLStub.create();
    final View view;
    final List<float[]> fingers = new ArrayList<>(); // {pointer id, x, y}
    long frames, downTime;

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        controller = Robolectric.buildActivity(AnimeWar.class).setup();
        game = controller.get();
        view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        surface();
    }

    /** The GL context is (re)created, as after start or a lost context. */
    public void surface() {
        game.onSurfaceCreated(gl, null);
        game.onSurfaceChanged(gl, WIDTH, HEIGHT);
    }

    public void frame() {
        frames++;
        long now = frames * 1000 / 60, before = (frames - 1) * 1000 / 60;
        ShadowLooper.idleMainLooper(now - before, java.util.concurrent.TimeUnit.MILLISECONDS);
        game.onDrawFrame(gl);
    }

    public void run(float seconds) {
        for (int i = 0; i < Math.round(seconds * 60); i++) frame();
    }

    /** A finger goes down at x, y in screen pixels (origin top left); returns its pointer id. */
    public int down(float x, float y) {
        int id = 0;
        while (indexOf(id) >= 0) id++;
        fingers.add(new float[] {id, x, y});
        if (fingers.size() == 1) downTime = SystemClock.uptimeMillis();
        send(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, fingers.size() - 1);
        return id;
    }

    public void up(int id) {
        int index = indexOf(id);
        send(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, index);
        fingers.remove(index);
    }

    public void tap(float x, float y) {
        int id = down(x, y);
        frame();
        up(id);
        frame();
    }

    /** Taps the centre of a rectangle given in the screens' 480x320 camera space (origin bottom left). */
    public void tap(Rectangle r) {
        tap(r.lowerLeft.x + r.width / 2, HEIGHT - (r.lowerLeft.y + r.height / 2));
    }

    /** Holds a finger on the centre of a rectangle in camera space for the given seconds. */
    public void hold(Rectangle r, float seconds) {
        int id = down(r.lowerLeft.x + r.width / 2, HEIGHT - (r.lowerLeft.y + r.height / 2));
        run(seconds);
        up(id);
        frame();
    }

    int indexOf(int id) {
        for (int i = 0; i < fingers.size(); i++) if (fingers.get(i)[0] == id) return i;
        return -1;
    }

    void send(int action, int index) {
        int n = fingers.size();
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) fingers.get(i)[0];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers.get(i)[1];
            coords[i].y = fingers.get(i)[2];
        }
        if (n > 1) action |= index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, n,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
