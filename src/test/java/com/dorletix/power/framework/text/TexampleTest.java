/*
 * Pulls the renderer out of GLSurfaceView's private field by reflection and drives its three
 * callbacks by hand on a stub GL10, as a GL thread would. The assertion counts the glDrawArrays
 * calls of one frame against the nine characters of the text.
 */
package com.dorletix.power.framework.text;

import static org.junit.Assert.assertEquals;

import android.opengl.GLSurfaceView;

import com.dorletix.power.host.Device;
import com.dorletix.power.host.GLStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class TexampleTest {
    // TexampleSurfaceView's renderer draws "Anime War", a glyph per character
    @Test
    public void draws() throws Exception {
        Field f = GLSurfaceView.class.getDeclaredField("mRenderer");
        f.setAccessible(true);
        GLSurfaceView.Renderer r = (GLSurfaceView.Renderer) f.get(new TexampleSurfaceView(new Device().game));
        GL10 gl = GLStub.create();
        r.onSurfaceCreated(gl, null);
        r.onSurfaceChanged(gl, 480, 320);
        // The count is taken after setup, so any calls made while creating or resizing the surface
        // fall outside the difference.
        int n = GLStub.count("glDrawArrays");
        r.onDrawFrame(gl);
        assertEquals(n + 9, GLStub.count("glDrawArrays"));
    }
}
