/*
 * Turns the view's motion events into TouchEvent records and per-pointer state. onTouch appends
 * events and updates positions and down flags, while the game polls that state or takes the
 * collected events. All methods lock the handler, so a read never sees half an update.
 */
package com.dorletix.power.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.dorletix.power.framework.Input.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/** Filled on the UI thread and read on the GL thread. Pointer ids 0..9; higher ones are ignored. */
public class MultiTouchHandler implements TouchHandler {
    final boolean[] isTouched = new boolean[10];
    final int[] touchX = new int[10];
    final int[] touchY = new int[10];
    List<TouchEvent> buffer = new ArrayList<TouchEvent>();

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            add(event, event.getActionIndex(), TouchEvent.TOUCH_DOWN);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
            add(event, event.getActionIndex(), TouchEvent.TOUCH_UP);
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
            int type = action == MotionEvent.ACTION_MOVE ? TouchEvent.TOUCH_DRAGGED : TouchEvent.TOUCH_UP;
            for (int i = 0; i < event.getPointerCount(); i++) {
                add(event, i, type);
            }
        }
        // Returning true consumes the event, so the view keeps receiving the gesture's later
        // events.
        return true;
    }

    private void add(MotionEvent event, int index, int type) {
        int id = event.getPointerId(index);
        // An id of 10 or more gives neither an event nor any state.
        if (id >= isTouched.length) {
            return;
        }
        TouchEvent e = new TouchEvent();
        e.type = type;
        e.pointer = id;
        e.x = touchX[id] = (int) event.getX(index);
        e.y = touchY[id] = (int) event.getY(index);
        // Down and drag mark the pointer down; up clears it.
        isTouched[id] = type != TouchEvent.TOUCH_UP;
        buffer.add(e);
    }

    @Override
    public synchronized boolean isTouchDown(int pointer) {
        // pointer must be 0..9, or the array access throws.
        return isTouched[pointer];
    }

    @Override
    public synchronized int getTouchX(int pointer) {
        return touchX[pointer];
    }

    @Override
    public synchronized int getTouchY(int pointer) {
        return touchY[pointer];
    }

    /** Returns the events since the previous call and clears the buffer. */
    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // Swapping in a new list leaves the returned one to the caller alone; it is empty when
        // nothing happened.
        List<TouchEvent> events = buffer;
        buffer = new ArrayList<TouchEvent>();
        return events;
    }
}
