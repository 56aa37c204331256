/*
 * Steps through an array of texture regions, one per frame, each meant to last frameDuration.
 * getLoopingFrame derives the frame from a total state time and wraps around. The non-looping
 * methods add deltaTime to time and move forward one frame when it reaches frameDuration, then
 * hold at the last frame. playAnimation2 also moves a phase value on the Player from 1 to 2 to 3.
 */
package com.dorletix.power.framework.gl;

import com.dorletix.power.gameLow.Player;

/**
 * time belongs to this instance while the methods that take a Player keep the frame number on the
 * Player. The non-looping methods share time, so one Animation should drive one player at a time.
 */
public class Animation {
    final float frameDuration;
    final TextureRegion[] keyFrames;
    float time = 0;
    public int frameNumber = 0;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getLoopingFrame(float stateTime) {
        // Example: a stateTime of 0.45 with a frameDuration of 0.1 gives 4, and with 3 frames, 4 %
        // 3 gives frame 1.
        int frameNumber = (int) (stateTime / frameDuration);
        frameNumber = frameNumber % keyFrames.length;
        // Stores the index in the field so callers can read which frame was last returned.
        this.frameNumber = frameNumber;
        return keyFrames[frameNumber];
    }

    public TextureRegion getNonLoopingFrame(float deltaTime) {

        time += deltaTime;

        // Time resets to 0 rather than losing only frameDuration, so any excess is dropped and at
        // most one frame moves forward per call.
        if (time > frameDuration) {
            time = 0;
            // Stops at the last index, so the animation holds its final frame instead of wrapping.
            if (frameNumber < keyFrames.length - 1) {
                frameNumber++;


            }
        }
        return keyFrames[frameNumber];
    }

    public TextureRegion getNonLoopingFrame(float deltaTime, Player player) {

        player.frameNumber = getFrameNumber(deltaTime, frameDuration, player);

        return keyFrames[player.frameNumber];
    }

    public int getFrameNumber(float deltaTime, float frameDuration, Player player) {
        player.nonLoopingAnimation = true;

        time += deltaTime;

        // Example: with a frameDuration of 0.1, calls with a deltaTime of 0.06 bring time to 0.06
        // and then 0.12, so the second call moves the player's frame forward once and resets time.
        if (time >= frameDuration) {
            player.frameNumber++;
            time = 0f;
            // The increment comes first, so the count is clamped back to the last index and every
            // later call returns the final frame.
            if (player.frameNumber > keyFrames.length - 1) {
                player.frameNumber = keyFrames.length - 1;


            }
        }
        return player.frameNumber;
    }

    public TextureRegion playAnimation2(float deltaTime, Player player) {

        player.frameNumber = playAnimation2(deltaTime, frameDuration, player);

        return keyFrames[player.frameNumber];
    }

    private int playAnimation2(float deltaTime, float frameDuration, Player player) {
        // Phase 1 becomes 2 at once, so the same call already starts counting time.
        if (player.playAnimation == 1) {
            player.playAnimation = 2;
        }
        if (player.playAnimation == 2) {
            time += deltaTime;

            if (time >= frameDuration) {
                player.frameNumber++;
                time = 0f;
            }
        }
        // This check runs in every phase, so an index past the end is clamped and marks the
        // animation finished with phase 3.
        if (player.frameNumber > keyFrames.length - 1) {
            player.frameNumber = keyFrames.length - 1;


            player.playAnimation = 3;
        }
        return player.frameNumber;
    }

    /**
     * Returns a frame by index with no time update. The caller must keep the index between 0 and
     * keyFrames.length - 1.
     */
    public TextureRegion playAnimation3(int frameNumber) {
        return keyFrames[frameNumber];
    }

}
