/*
 * Renders text in OpenGL ES 1 from a font asset. load measures each character, paints them all
 * into one alpha bitmap laid out as a ten-column grid, uploads it and keeps each cell's region.
 * begin binds that texture and sets the colour. draw places one textured quad per character and
 * advances by its measured width, and end restores the state.
 */
package com.dorletix.power.framework.text;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A TrueType font from the assets: ASCII 32..126 drawn once into a texture grid, then one quad per
 * character. 1 unit = 1 font pixel.
 */
public class GLText {
    static final int FIRST = 32, COUNT = 95;

    final GL10 gl;
    final AssetManager assets;
    final float[] charWidths = new float[COUNT];
    final TextureRegion[] regions = new TextureRegion[COUNT];
    /**
     * Eight floats each, the four corners of one quad; draw refills them for every character.
     */
    final FloatBuffer vertices = newBuffer(), texCoords = newBuffer();
    boolean loaded;
    int textureId, cellWidth, cellHeight, padX, padY;

    public GLText(GL10 gl, AssetManager assets) {
        this.gl = gl;
        this.assets = assets;
    }

    private static FloatBuffer newBuffer() {
        return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** Returns false when the font can't be read. */
    public boolean load(String file, int size, int padX, int padY) {
        Paint paint = new Paint();
        try {
            // createFromAsset throws for a missing or unreadable font; loaded then stays false,
            // and draw shows nothing.
            paint.setTypeface(Typeface.createFromAsset(assets, file));
        } catch (RuntimeException e) {
            return false;
        }
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(0xffffffff);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // How far glyphs reach below the baseline, rounded up, so the baseline can sit above it in
        // each cell.
        int descent = (int) Math.ceil(Math.abs(fm.descent));
        char[] chars = new char[COUNT];
        for (int i = 0; i < COUNT; i++) {
            chars[i] = (char) (FIRST + i);
        }
        // The advance of each character, which spaces drawn text and is summed in getLength.
        paint.getTextWidths(chars, 0, COUNT, charWidths);
        float maxWidth = 0;
        for (float w : charWidths) {
            maxWidth = Math.max(maxWidth, w);
        }
        this.padX = padX;
        this.padY = padY;
        // The widest character plus padding on both sides, at least 1 pixel.
        cellWidth = Math.max(1, (int) Math.ceil(maxWidth) + 2 * padX);
        cellHeight = Math.max(1, (int) Math.ceil(Math.abs(fm.top) + Math.abs(fm.bottom)) + 2 * padY);
        // The smallest power of two that fits ten cells of the larger side. Cells of 24 by 40 need
        // 400, so texSize is 512. Ten rows of ten then hold all 95 characters.
        int texSize = 1;
        while (texSize < Math.max(cellWidth, cellHeight) * 10) {
            texSize <<= 1;
        }

        // Alpha only, so the colour given to begin() tints the glyphs.
        Bitmap bitmap = Bitmap.createBitmap(texSize, texSize, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < COUNT; i++) {
            // Example: character 37 lies in column 7, row 3.
            int x = i % 10 * cellWidth, y = i / 10 * cellHeight;
            canvas.drawText(chars, i, 1, x + padX, y + cellHeight - padY - descent, paint);
            regions[i] = new TextureRegion(texSize, texSize, x, y, cellWidth, cellHeight);
        }
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        bitmap.recycle();
        return loaded = true;
    }

    /** The caller enables GL_TEXTURE_2D and blending. */
    public void begin(float r, float g, float b, float a) {
        gl.glColor4f(r, g, b, a);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    /** x, y is the lower left of the text; other characters than ASCII 32..126 show as '?'. */
    public void draw(String text, float x, float y) {
        for (int i = 0; loaded && i < text.length(); i++) {
            int c = index(text.charAt(i));
            TextureRegion r = regions[c];
            // The quad starts padX, padY before the pen, undoing the padding painted into the
            // cell, so the glyph starts at x.
            quad(vertices, x - padX, y - padY, x - padX + cellWidth, y - padY + cellHeight);
            quad(texCoords, r.u1, r.v2, r.u2, r.v1);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
            gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
            // The pen moves by the character's width, not the cell's, so neighbouring quads
            // overlap in their padding.
            x += charWidths[c];
        }
    }

    public float getLength(String text) {
        float length = 0;
        // Before a successful load all widths are 0, so the length is 0.
        for (int i = 0; i < text.length(); i++) {
            length += charWidths[index(text.charAt(i))];
        }
        return length;
    }

    public void end() {
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        // Resets the colour to white so later drawing isn't tinted.
        gl.glColor4f(1, 1, 1, 1);
    }

    private static int index(char c) {
        // Example: 'A' (65) gives 33, and a newline (10) becomes '?' (63) and gives 31.
        return (c < FIRST || c >= FIRST + COUNT ? '?' : c) - FIRST;
    }

    /** Lower left (a, b) to upper right (c, d), counter-clockwise. */
    private static void quad(FloatBuffer out, float a, float b, float c, float d) {
        out.clear();
        // flip() sets position 0 and limit 8, ready for the pointer calls in draw.
        out.put(new float[] {a, b, c, b, c, d, a, d}).flip();
    }
}
