/*
 * Bitmap font cut from one texture. The constructor makes one region per glyph string, placed left
 * to right with per-glyph widths and wrapped into rows of glyphHeight. The draw and width methods
 * map each character through the font list, so glyphs[i], fontData[i] and fontWidth[i] must match
 * by index.
 */
package com.dorletix.power.framework.gl;

import java.util.ArrayList;
import java.util.Collections;

public class Font2 {

    public final Texture texture;
    public final int glyphHeight;
    public final TextureRegion[] glyphs;
    public ArrayList<String> font = new ArrayList<String>();
    public String[] fontData;
    public int[] fontWidth;

    /**
     * fontWidth needs at least fontData.length entries.
     */
    public Font2(Texture texture, String[] fontData, int[] fontWidth,
                 int offsetX, int offsetY, int glyphHeight) {
        this.texture = texture;
        this.glyphHeight = glyphHeight;
        this.fontData = fontData;
        this.fontWidth = fontWidth;
        glyphs = new TextureRegion[fontData.length];

        int x = offsetX;
        int y = offsetY;
        // Copies the glyph strings into a list so indexOf can map a character to its glyph index;
        // if a string appears twice, the first one wins.
        Collections.addAll(font, fontData);
        for (int i = 0; i < fontData.length; i++) {
            glyphs[i] = new TextureRegion(texture, x, y,
                    fontWidth[i], glyphHeight);
            // Example: with offsetX 0 and widths of 20 and 30, glyph 0 starts at x 0 and glyph 1
            // at x 20, leaving x at 50.
            x += fontWidth[i];
            // wrap to the next glyph row near the texture's right edge
            if (x >= 2038) {
                x = offsetX;
                y += glyphHeight;

            }
        }

    }

    public void drawText(SpriteBatcher batcher, String text, float x, float y) {


        float x2 = 0;

        int len = text.length();


        for (int i = 0; i < len; i++) {
            // A character not in fontData gives -1, and indexing fontWidth with -1 throws
            // ArrayIndexOutOfBoundsException.
            int c = font.indexOf("" + text.charAt(i));


            if (i == 0) {
                // The first glyph is drawn at x itself and later ones at x2 plus half their width,
                // so drawn positions act as glyph centres. Example: widths 20 and 30 at x 100 give
                // 100 and 125.
                batcher.drawSprite(x, y, fontWidth[c], glyphHeight, glyphs[c]);
                // fontWidth[c] / 2 is integer division, so an odd width such as 25 adds only 12.
                x2 = x + fontWidth[c] / 2;

            } else {
                batcher.drawSprite(x2 + fontWidth[c] / 2, y, fontWidth[c], glyphHeight, glyphs[c]);
                x2 += fontWidth[c];
            }


        }
    }

    public void drawTextCenter(SpriteBatcher batcher, String text, float mainscreenBeginX,
                               float centerScreenPositionX, float y) {
        // Starts half the full width left of the centre, but never before mainscreenBeginX.
        // Example: a centre of 400 and a width of 120 give an x of 340.
        float x = centerScreenPositionX - (getFullWidth(text) / 2);
        if (x < mainscreenBeginX) {
            x = mainscreenBeginX;
        }
        float x2 = 0;

        int len = text.length();


        for (int i = 0; i < len; i++) {
            int c = font.indexOf("" + text.charAt(i));


            if (i == 0) {
                // Here x is the left edge of the text, so the first glyph is drawn at x plus half
                // its width.
                batcher.drawSprite(x + fontWidth[c] / 2, y, fontWidth[c], glyphHeight, glyphs[c]);
                x2 = x + fontWidth[c];

            } else {
                batcher.drawSprite(x2 + fontWidth[c] / 2, y, fontWidth[c], glyphHeight, glyphs[c]);
                x2 += fontWidth[c];
            }


        }
    }


    public float getFullWidth(String text) {
        float x = 0;

        int len = text.length();
        for (int i = 0; i < len; i++) {
            int c = font.indexOf("" + text.charAt(i));
            // Sums the int widths, so empty text gives 0.
            x += (fontWidth[c]);


        }

        return x;
    }

}
