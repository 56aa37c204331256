/*
 * Registers a MultiTouchHandler as the view's touch listener and forwards each Input query to it.
 * Touches are gathered on the UI thread and read by the game through this object.
 */
package com.dorletix.power.framework.impl;

import android.view.View;

import com.dorletix.power.framework.Input;

import java.util.List;

public class AndroidInput implements Input {
    final TouchHandler touchHandler;

    public AndroidInput(View view) {
        touchHandler = new MultiTouchHandler();
        // Any touch listener set on the view before is replaced.
        view.setOnTouchListener(touchHandler);
    }

    @Override
    public boolean isTouchDown(int pointer) {
        return touchHandler.isTouchDown(pointer);
    }

    @Override
    public int getTouchX(int pointer) {
        return touchHandler.getTouchX(pointer);
    }

    @Override
    public int getTouchY(int pointer) {
        return touchHandler.getTouchY(pointer);
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        return touchHandler.getTouchEvents();
    }
}
