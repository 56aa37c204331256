/*
 * A standalone renderer. Each new surface builds and loads a font, each size change sets a pixel
 * projection, and each frame clears the screen and draws the text with blending.
 */
package com.dorletix.power.framework.text;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Shows one line of text through GLText. */
public class TexampleRenderer implements GLSurfaceView.Renderer {
    final Context context;
    GLText glText;

    public TexampleRenderer(Context context) {
        this.context = context;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new surface means a new GL context, so the font texture is made again; if load fails,
        // draw shows nothing.
        glText = new GLText(gl, context.getAssets());
        glText.load("nightmarealley.ttf", 30, 2, 2);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // One unit per pixel with the origin at bottom left, so text at (10, 10) sits 10 pixels
        // from that corner.
        gl.glOrthof(0, width, 0, height, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // begin() leaves texturing and blending to the caller; source-alpha blending lets the
        // glyph alpha shape the letters.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        glText.begin(1, 1, 1, 1);
        glText.draw("Anime War", 10, 10);
        glText.end();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }
}
