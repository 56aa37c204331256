package com.dorletix.power.framework.text;

import android.content.Context;
import android.opengl.GLSurfaceView;

class TexampleSurfaceView extends GLSurfaceView {

    /**
     * A GLSurfaceView accepts setRenderer only once; it also starts the render thread.
     */
    public TexampleSurfaceView(Context context) {
        super(context);

        // Set the Renderer for drawing on the GLSurfaceView
        setRenderer(new TexampleRenderer(context));
    }
}
