/*
 * Abstract contract for a fighter controller, split into two groups of no-argument methods. State
 * methods include charge, guard, transform and the start, running and end steps of the attack,
 * super attack and ultimate attack. Order methods, prefixed order, name a requested action. Each
 * subclass decides how an order leads to a state.
 */
package com.dorletix.power.framework;

public abstract class PlayerAI {
    public abstract void charge();

    public abstract void guard();

    public abstract void attack();

    public abstract void normal();

    public abstract void startSuperAttack();

    public abstract void superAttack();

    public abstract void startAttack();

    public abstract void runningAttack();

    public abstract void endAttack();

    public abstract void startUltimateAttack();

    public abstract void ultimateAttack();

    public abstract void runningUltimateAttack();

    public abstract void endUltimateAttack();

    public abstract void endSuperAttack();

    public abstract void runningSuperAttack();

    public abstract void transform();

    public abstract void receiveHit();

    public abstract void moveLeft();

    public abstract void moveRight();

    public abstract void done();

    public abstract void orderNormal();

    public abstract void orderCharge();

    public abstract void orderReceiveHit();

    public abstract void orderMoveLeft();

    public abstract void orderMoveRight();

    public abstract void orderTransform();

    public abstract void orderAttack();

    public abstract void orderSuperAttack();

    public abstract void orderUltimateAttack();

    public abstract void orderDone();

    public abstract void orderGuard();

    /**
     * orderWait has no matching state method in this class.
     */
    public abstract void orderWait();
}
