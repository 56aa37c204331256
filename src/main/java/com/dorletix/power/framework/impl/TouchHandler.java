/*
 * Declares a touch listener that reports each pointer's down state and coordinates, and hands back
 * buffered touch events.
 */
package com.dorletix.power.framework.impl;

import android.view.View;

import com.dorletix.power.framework.Input;

import java.util.List;

public interface TouchHandler extends View.OnTouchListener{
    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    
    public List<Input.TouchEvent> getTouchEvents();
}
