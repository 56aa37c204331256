/*
 * Loads a PNG from the assets and uploads it as a GL texture, with one filter for both shrinking
 * and enlarging. The file name is kept so reload() can upload it anew into a fresh context. width
 * and height come from the decoded image and feed the texture coordinates of regions cut from it.
 */
package com.dorletix.power.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.dorletix.power.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/** A PNG from the assets; reload() uploads it again after the GL context was lost. */
public class Texture {
    final GLGame glGame;
    final String fileName;
    final int filter;
    int textureId;
    public int width, height;

    public Texture(GLGame glGame, String fileName, int filter) {
        this.glGame = glGame;
        this.fileName = fileName;
        this.filter = filter;
        // The constructor uploads at once, so it needs the GL context current. width and height
        // are set before any region reads them.
        reload();
    }

    public void reload() {
        Bitmap bitmap;
        try (InputStream in = glGame.getFileIO().readAsset(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture " + fileName, e);
        }
        GL10 gl = glGame.getGLGraphics().getGL();
        int[] ids = new int[1];
        // Each reload takes a new texture name; names from a lost context are not reused.
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        bind();
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        bitmap.recycle();
    }

    public void bind() {
        glGame.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        glGame.getGLGraphics().getGL().glDeleteTextures(1, new int[] {textureId}, 0);
    }
}
