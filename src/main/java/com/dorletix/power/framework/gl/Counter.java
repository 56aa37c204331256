/*
 * Adds elapsed time to counterTime while continueTime is set. startCounter and resetCounter zero
 * the count and start counting, stopCounter zeroes it and halts, and pauseCounter and
 * continueCounter only halt or resume. wait(duration) sets a flag and a duration that
 * updateCounter checks.
 */
package com.dorletix.power.framework.gl;

public class Counter {
    boolean continueTime;
    float counterTime = 0;
    float duration = 0;
    boolean wait = false;

    public void startCounter() {
        counterTime = 0;
        continueTime = true;
    }

    public void updateCounter(float time) {
        // Both branches add time while counting, so a wait never holds counterTime back. A
        // positive duration clears wait on the next update. A zero or negative duration keeps wait
        // set and lowers duration further on each update.
        if (wait && duration <= 0) {
            duration -= time;
            if (continueTime) {
                counterTime += time;
            }
        } else {
            if (wait) {
                wait = false;
            }
            if (continueTime) {
                counterTime += time;
            }
        }
    }

    public void stopCounter() {
        continueTime = false;
        counterTime = 0;
    }

    /**
     * Leaves the count at zero and running, whatever state it was in before.
     */
    public void resetCounter() {
        stopCounter();
        startCounter();
    }

    public void wait(float duration) {
        this.duration = duration;
        wait = true;
    }

    public void pauseCounter() {
        continueTime = false;
    }

    public void continueCounter() {
        continueTime = true;
    }

    public float getCounterTime() {
        return counterTime;
    }

    public boolean isCounterCounting() {
        return continueTime;
    }

}
