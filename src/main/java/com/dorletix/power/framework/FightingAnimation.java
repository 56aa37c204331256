/*
 * Abstract base for drawing a fighter. Each state, such as idle, guard, hits, attacks, teleports,
 * charging and movement, has its own method that takes the x and y at which to draw. beginBatch
 * and endBatch are separate abstract calls, so each subclass decides whether the state draws must
 * fall between them. nextTransformation, resume and dispose take no position.
 */
package com.dorletix.power.framework;

public abstract class FightingAnimation {

    public abstract void idle(float x, float y);

    public abstract void guard(float x, float y);

    public abstract void guardBroken(float x, float y);

    public abstract void hit1(float x, float y);

    public abstract void hit2(float x, float y);

    public abstract void hit3(float x, float y);

    public abstract void hit4(float x, float y);

    public abstract void charge(float x, float y);

    public abstract void superAttack(float x, float y);

    public abstract void ultimateAttack(float x, float y);

    public abstract void attack1(float x, float y);

    public abstract void attack2(float x, float y);

    public abstract void attack3(float x, float y);

    public abstract void attack4(float x, float y);

    public abstract void attack5(float x, float y);

    public abstract void teleport(float x, float y);

    public abstract void teleport2(float x, float y);

    public abstract void hitFly(float x, float y);

    public abstract void hitFall(float x, float y);

    public abstract void hitGround(float x, float y);

    public abstract void rebound(float x, float y);

    public abstract void chargeEnergy(float x, float y);

    public abstract void nextTransformation();

    public abstract void entrance(float x, float y);

    public abstract void teleportGround(float x, float y);

    public abstract void moveLeft(float x, float y);

    public abstract void moveRight(float x, float y);

    /**
     * Unlike the other draw methods, it takes a third float, r, and each subclass decides how to
     * use it.
     */
    public abstract void playerImage(float x, float y, float r);

    public abstract void beginBatch();

    public abstract void endBatch();

    public abstract void resume();

    public abstract void dispose();
}
