package com.dorletix.power.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dorletix.power.framework.Audio;
import com.dorletix.power.framework.FileIO;
import com.dorletix.power.framework.Game;
import com.dorletix.power.framework.Graphics;
import com.dorletix.power.framework.Input;
import com.dorletix.power.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the game as an activity that is also its own GL renderer. onCreate builds a fullscreen
 * GLSurfaceView and the file, audio, input and graphics helpers. The GL thread then creates the
 * start screen on the first surface and resumes the current screen on later ones. Each frame calls
 * update and present with the seconds since the previous frame, and the back key is only flagged
 * on the UI thread.
 */
public abstract class GLGame extends Activity implements Game, GLSurfaceView.Renderer {
    /** 0 intro, 1 character select, 2 match. */
    public int CurrentScreen;

    GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    long lastFrameTime;
    /**
     * False until the first frame after a surface is created, so that frame gets a delta of 0
     * rather than the time spent paused.
     */
    boolean timing;
    volatile boolean backPressed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);

        glGraphics = new GLGraphics(glView);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(glView);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glGraphics.setGL(gl);
        timing = false;
        // screen is null only on the first surface. A later surface brings a new GL context and
        // resumes the screen already in use.
        if (screen == null) {
            screen = getStartScreen();
        } else {
            screen.resume();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        glGraphics.setGL(gl);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = System.nanoTime();
        // Frames 16,666,667 ns apart give a delta of about 0.0167 s.
        float deltaTime = timing ? (now - lastFrameTime) / 1000000000.0f : 0;
        lastFrameTime = now;
        timing = true;
        if (backPressed) {
            // The flag is cleared before the call, so one key press reaches the screen once.
            backPressed = false;
            screen.backPressed();
        }
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        glView.onPause();
        if (screen != null) {
            screen.pause();
            // The screen is disposed only when the activity is closing; a pause alone keeps it for
            // the next surface.
            if (isFinishing()) {
                screen.dispose();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return null;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // Needs a current screen, so it can't run before the first surface has set one.
        this.screen.pause();
        this.screen.dispose();
        // Current before update(0), so a screen that moves on in that update is replaced for good.
        this.screen = screen;
        screen.resume();
        screen.update(0);
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    /** The activity's own back action: closes the game. */
    public void goBack() {
        // GLGame.super skips this class's onBackPressed, which only sets the flag, and runs the
        // activity's default on the UI thread.
        runOnUiThread(() -> GLGame.super.onBackPressed());
    }

    /** Screens change and draw on the GL thread, so the key reaches the screen on the next frame. */
    @Override
    public void onBackPressed() {
        backPressed = true;
    }
}
