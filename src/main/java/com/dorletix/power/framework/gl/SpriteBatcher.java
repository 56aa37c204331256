/*
 * Collects textured quads in one direct vertex buffer and draws them with a single indexed call.
 * beginBatch binds the texture and empties the buffer, drawSprite appends four vertices per
 * sprite, and endBatch draws and empties it again. The calls go in that order while the GL context
 * is current.
 */
package com.dorletix.power.framework.gl;

import com.dorletix.power.framework.impl.GLGraphics;
import com.dorletix.power.framework.math.Rectangle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/** Quads from one texture per batch; vertices are x, y, u, v. A full batch is drawn early. */
public class SpriteBatcher {
    final GLGraphics glGraphics;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    int numSprites;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        vertices = ByteBuffer.allocateDirect(maxSprites * 16 * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        // Sprite k uses vertices j = 4k to j + 3 as the triangles (j, j+1, j+2) and (j+2, j+3, j).
        // GL reads the short indices as unsigned.
        for (int j = 0; j < maxSprites * 4; j += 4) {
            indices.put((short) j).put((short) (j + 1)).put((short) (j + 2))
                    .put((short) (j + 2)).put((short) (j + 3)).put((short) j);
        }
    }

    public void beginBatch(Texture texture) {
        texture.bind();
        vertices.clear();
        numSprites = 0;
    }

    public void endBatch() {
        if (numSprites > 0) {
            GL10 gl = glGraphics.getGL();
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            // One buffer feeds both pointers with a 16-byte stride; position 2 skips past each
            // vertex's x, y to its u, v.
            vertices.position(0);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
            vertices.position(2);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
            indices.position(0);
            gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        }
        vertices.clear();
        numSprites = 0;
    }

    /** x, y is the centre; a negative width draws the region mirrored. */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        // A full buffer is drawn early, and the texture stays bound for the sprites that follow.
        if (!vertices.hasRemaining()) {
            endBatch();
        }
        // Example: centre (100, 50) and size 40 by 20 give corners (80, 40) and (120, 60). A width
        // of -40 swaps x1 and x2, which mirrors the region.
        float x1 = x - width / 2, y1 = y - height / 2, x2 = x + width / 2, y2 = y + height / 2;
        vertices.put(x1).put(y1).put(region.u1).put(region.v2)
                .put(x2).put(y1).put(region.u2).put(region.v2)
                .put(x2).put(y2).put(region.u2).put(region.v1)
                .put(x1).put(y2).put(region.u1).put(region.v1);
        numSprites++;
    }

    /** Fills a rectangle (a button's bounds) with the region. */
    public void drawSprite(Rectangle bounds, TextureRegion region) {
        // Bounds at (10, 20) sized 96 by 48 give the centre (58, 44).
        drawSprite(bounds.lowerLeft.x + bounds.width / 2, bounds.lowerLeft.y + bounds.height / 2,
                bounds.width, bounds.height, region);
    }
}
