/*
 * Models one fighter as a state machine with life, guard and energy points, a position and bounds.
 * The action methods (attack, superAttack, ultimateAttack, guard, charge, move) switch state only
 * when the fighter is free. update advances the current state each frame: guard refill, charging,
 * walking, the hit-fly-fall-ground-rebound chain, and attack animations through
 * Animation.playAnimation2. getFrame and getProjectileFrame choose what MatchScreen2 draws.
 * MatchScreenWorld and the handler drive projectiles, damage and the return to normal from
 * outside.
 */
package com.dorletix.power.gameLow;

import com.dorletix.power.framework.gl.Animation;
import com.dorletix.power.framework.gl.TextureRegion;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.framework.math.Vector2;
import com.dorletix.power.gameLow.fightingAssets.PlayerAssets;

public class Player {
    /**
     * States 0 to 4 are the free ones that actions can interrupt. The numbers are compared by
     * order in isFree, so changing them changes which states are free.
     */
    public static final int STATE_NORMAL = 0, STATE_CHARGE = 1, STATE_GUARD = 2, STATE_MOVE_LEFT = 3,
            STATE_MOVE_RIGHT = 4, STATE_HIT_FLY = 5, STATE_HIT_FALL = 6, STATE_ATTACK = 7, STATE_SUPER = 8,
            STATE_ULTIMATE = 9, STATE_GROUNDED = 10, STATE_DONE = 12, STATE_RECEIVING_HIT = 13, ACTION_REBOUND = 17;
    /**
     * Energy starts at 0, so at the charge rate a super needs 1 s of charging and an ultimate
     * needs 2 s.
     */
    public static final int MAX_LIFE = 100, MAX_GUARD = 50, MAX_ENERGY = 100, SUPER_COST = 40, ULTIMATE_COST = 80;
    // attack values of supers and ultimates (damageSuperUltimate treats 6 as no damage)
    public static final int SUPER_VALUE = 7, ULTIMATE_VALUE = 8, KNOCK_DOWN_VALUE = 5;
    /**
     * position is the fighter's centre at GROUND_Y 120, and bounds is a 96 square around it.
     */
    public static final float SIZE = 96, GROUND_Y = 120, STAGE_WIDTH = 480, MIN_DISTANCE = 60;
    public static final float ATTACK_REACH = 100, WALK_SPEED = 120, FLY_SPEED = 150;
    public static final float CHARGE_RATE = 40, GUARD_REFILL = 10; // points per second
    public static final float HIT_TIME = 0.3f, FLY_TIME = 0.4f, FALL_TIME = 0.3f, GROUNDED_TIME = 0.8f;

    /**
     * Advanced by Animation.playAnimation2 and read by playAnimation3. setState sets playAnimation
     * to 1 for attack states, and the world treats 3 as the end of the move.
     */
    public int frameNumber, playAnimation;
    public boolean nonLoopingAnimation;
    /**
     * action is ACTION_REBOUND while a grounded fighter plays its rebound; it is reset to 0 when
     * the rebound ends.
     */
    public int action, combo, cancelAttack;
    /**
     * isSuper chooses which projectile frames getProjectileFrame draws.
     */
    public boolean isSuper, reducedLifePoints;
    /**
     * start sets this to the move's reach: ATTACK_REACH for a normal attack and 0 for super and
     * ultimate.
     */
    public float maxNearEnemy;
    public final Vector2 position;
    public Rectangle bounds;
    public PlayerAssets assets;
    public int lifePoints = MAX_LIFE, guardPoints = MAX_GUARD, energyPoints = 0;
    public boolean facingRight, guardBroken;
    // attack value of the last hit taken, 0 for a broken guard
    public int hitValue;
    public float stateTime;
    // a flying super or ultimate, moved by the world
    public Rectangle projectile;
    public float projectileSpeed;
    /**
     * attackValue is 1 to 5 for combo attacks and 7 or 8 for super and ultimate.
     */
    int state, attackValue;
    /**
     * Fractions of a point carried between frames, so slow refill and charge rates are not lost to
     * integer rounding.
     */
    float energyLeft, guardLeft;

    public Player(float x, boolean facingRight) {
        position = new Vector2(x, GROUND_Y);
        // The bounds start centred on x at ground height; update moves them to match position
        // every frame.
        bounds = new Rectangle(x - SIZE / 2, GROUND_Y - SIZE / 2, SIZE, SIZE);
        this.facingRight = facingRight;
    }

    public int getState() {
        return state;
    }

    /**
     * Every state change resets the animation clock and frame, so a new state always starts its
     * animation from the beginning.
     */
    public void setState(int state) {
        this.state = state;
        stateTime = 0;
        frameNumber = 0;
        playAnimation = state == STATE_ATTACK || state == STATE_SUPER || state == STATE_ULTIMATE ? 1 : 0;
    }

    /**
     * Guard points never go below 0. At 0 the guard breaks, hitValue 0 makes getFrame show the
     * broken pose, and the fighter enters the hit state.
     */
    public void reduceGuardPoints(int points) {
        guardPoints = Math.max(0, guardPoints - points);
        if (guardPoints == 0) {
            guardBroken = true;
            hitValue = 0;
            setState(STATE_RECEIVING_HIT);
        }
    }

    /**
     * Life is clamped at 0; MatchScreenWorld and the GROUNDED branch of update check for that 0.
     */
    public void reduceLifePoints(int points) {
        lifePoints = Math.max(0, lifePoints - points);
    }

    public int getAttackValue() {
        return attackValue;
    }

    /**
     * Free means normal, charging, guarding or walking, which are states 0 to 4.
     */
    boolean isFree() {
        return state <= STATE_MOVE_RIGHT;
    }

    //-------------------Actions (player 1's buttons and the computer)----------------------
    public void attack() {
        // The combo picks the attack: combo 0 gives value 1 and combo 4 or more gives 5. Value 5
        // and up knocks the enemy down.
        if (!isFree()) return;
        start(STATE_ATTACK, Math.min(combo + 1, 5), ATTACK_REACH);
    }

    public void superAttack() {
        // The energy is spent at once, and no new super starts while the previous shot is still
        // flying.
        if (!isFree() || energyPoints < SUPER_COST || projectile != null) return;
        energyPoints -= SUPER_COST;
        isSuper = true;
        start(STATE_SUPER, SUPER_VALUE, 0);
    }

    public void ultimateAttack() {
        // Costs 80 energy. isSuper false makes getProjectileFrame use the ultimate's looping
        // animation.
        if (!isFree() || energyPoints < ULTIMATE_COST || projectile != null) return;
        energyPoints -= ULTIMATE_COST;
        isSuper = false;
        start(STATE_ULTIMATE, ULTIMATE_VALUE, 0);
    }

    /**
     * Sets the state first, because setState would otherwise reset the per-move fields that
     * follow.
     */
    void start(int state, int value, float reach) {
        setState(state);
        attackValue = value;
        maxNearEnemy = reach;
        reducedLifePoints = false;
        cancelAttack = 0;
    }

    public void guard(boolean on) {
        // Guard turns on only from a free state and not while broken. Turning it off affects only
        // a guarding fighter.
        if (on && isFree() && !guardBroken && state != STATE_GUARD) setState(STATE_GUARD);
        else if (!on && state == STATE_GUARD) setState(STATE_NORMAL);
    }

    public void charge(boolean on) {
        // Turning charge off returns only a charging fighter to normal, so it never cancels an
        // attack or hit.
        if (on && isFree() && state != STATE_CHARGE) setState(STATE_CHARGE);
        else if (!on && state == STATE_CHARGE) setState(STATE_NORMAL);
    }

    // dir -1 walks left, 1 right, 0 stops walking
    public void move(int dir) {
        // Any negative dir maps to left and anything else to right; dir 0 is handled by the second
        // branch.
        int s = dir < 0 ? STATE_MOVE_LEFT : STATE_MOVE_RIGHT;
        if (dir != 0 && isFree() && state != s) setState(s);
        else if (dir == 0 && (state == STATE_MOVE_LEFT || state == STATE_MOVE_RIGHT)) setState(STATE_NORMAL);
    }

    public void stop() {
        move(0);
    }

    //-------------------Update----------------------
    public void update(float deltaTime, Player enemy) {
        // Each frame adds deltaTime to stateTime, which the state timers and looping animations
        // read.
        stateTime += deltaTime;
        // away is the direction that leads away from the enemy, used for knockback. The fighter
        // faces the enemy, and a tie counts as the enemy being on the right.
        float away = enemy.position.x >= position.x ? -1 : 1;
        facingRight = away < 0;
        // Guard refills at 10 points per second whenever the fighter is not guarding. For example,
        // at 60 fps about 0.17 is added per frame, which gives one point about every 6 frames.
        if (state != STATE_GUARD && guardPoints < MAX_GUARD) {
            guardLeft += GUARD_REFILL * deltaTime;
            guardPoints = Math.min(MAX_GUARD, guardPoints + (int) guardLeft);
            guardLeft -= (int) guardLeft;
            if (guardPoints == MAX_GUARD) guardBroken = false;
        }
        switch (state) {
            case STATE_CHARGE:
                // Energy fills at 40 points per second, with the fraction kept in energyLeft and
                // capped at MAX_ENERGY.
                energyLeft += CHARGE_RATE * deltaTime;
                energyPoints = Math.min(MAX_ENERGY, energyPoints + (int) energyLeft);
                energyLeft -= (int) energyLeft;
                break;
            case STATE_MOVE_LEFT:
            case STATE_MOVE_RIGHT:
                // The step uses WALK_SPEED. For example, at 150 with the enemy at 200, a step
                // right to 152 is blocked because 48 < 60 and the gap shrinks, but a step left to
                // 148 widens the gap and is allowed.
                float x = position.x + (state == STATE_MOVE_LEFT ? -WALK_SPEED : WALK_SPEED) * deltaTime;
                // fighters do not walk through each other
                if (Math.abs(x - enemy.position.x) >= MIN_DISTANCE
                        || Math.abs(x - enemy.position.x) > Math.abs(position.x - enemy.position.x))
                    moveTo(x);
                break;
            case STATE_HIT_FLY:
                // Knockback pushes the fighter away at 150 per second for 0.4 s, then it falls for
                // 0.3 s and lands grounded.
                moveTo(position.x + away * FLY_SPEED * deltaTime);
                if (stateTime > FLY_TIME) setState(STATE_HIT_FALL);
                break;
            case STATE_HIT_FALL:
                if (stateTime > FALL_TIME) setState(STATE_GROUNDED);
                break;
            case STATE_GROUNDED:
                // The rebound animation runs here; it ends the knockdown once it reaches
                // playAnimation 3.
                if (action == ACTION_REBOUND) {
                    assets.playerRebound.playAnimation2(deltaTime, this);
                    if (playAnimation == 3) {
                        setState(STATE_NORMAL);
                        action = 0;
                    }
                } else if (lifePoints <= 0) {
                    // A fighter with no life stays down for good, since no branch leaves
                    // STATE_DONE.
                    setState(STATE_DONE);
                } else if (stateTime > GROUNDED_TIME) {
                    // After 0.8 s on the ground the rebound starts without setState, so stateTime
                    // keeps running.
                    action = ACTION_REBOUND;
                    frameNumber = 0;
                    playAnimation = 1;
                }
                break;
            case STATE_RECEIVING_HIT:
                // A hit of value 5 or more, or a fatal one, sends the fighter flying; a lighter
                // hit ends after 0.3 s.
                if (hitValue >= KNOCK_DOWN_VALUE || lifePoints <= 0) setState(STATE_HIT_FLY);
                else if (stateTime > HIT_TIME) setState(STATE_NORMAL);
                break;
            case STATE_ATTACK:
            case STATE_SUPER:
            case STATE_ULTIMATE:
                moveAnimation().playAnimation2(deltaTime, this);
                break;
        }
        // bounds are rebuilt from position at the end of every update, so overlap tests in the
        // world see the current spot.
        bounds.lowerLeft.set(position.x - SIZE / 2, position.y - SIZE / 2);
    }

    void moveTo(float x) {
        // Keeps the centre between 48 and 432, so the 96-wide body never leaves the 480 stage.
        position.x = Math.max(SIZE / 2, Math.min(STAGE_WIDTH - SIZE / 2, x));
    }

    Animation moveAnimation() {
        // State is checked before attackValue, so values 7 and 8 never reach the switch.
        if (state == STATE_SUPER) return assets.playerSuperAttack;
        if (state == STATE_ULTIMATE) return assets.playerUltimateAttack;
        // Any value other than 1 to 4 uses attack 5.
        switch (attackValue) {
            case 1: return assets.playerAttack1;
            case 2: return assets.playerAttack2;
            case 3: return assets.playerAttack3;
            case 4: return assets.playerAttack4;
            default: return assets.playerAttack5;
        }
    }

    //-------------------Pose for the screen----------------------
    public TextureRegion getFrame() {
        PlayerAssets a = assets;
        switch (state) {
            case STATE_CHARGE: return a.playerCharge.getLoopingFrame(stateTime);
            case STATE_GUARD: return a.playerGuard.getLoopingFrame(stateTime);
            case STATE_MOVE_LEFT:
            // Both walk directions use one animation; the mirroring by facing is done when the
            // frame is drawn.
            case STATE_MOVE_RIGHT: return a.playerMoveRight.getLoopingFrame(stateTime);
            case STATE_HIT_FLY: return a.playerHitFly;
            case STATE_HIT_FALL: return a.playerHitFall;
            case STATE_GROUNDED:
                // During the rebound the frame comes from frameNumber, which playAnimation2
                // advances.
                return action == ACTION_REBOUND ? a.playerRebound.playAnimation3(frameNumber) : a.playerHitGround;
            case STATE_DONE: return a.playerHitGround;
            case STATE_RECEIVING_HIT:
                // hitValue 0 or less means a broken guard; if there is no broken-guard image, the
                // light-hit pose is used instead.
                if (hitValue <= 0) return a.playerGuardBroken != null ? a.playerGuardBroken : a.playerHit1;
                if (hitValue == 1) return a.playerHit1;
                if (hitValue == 2) return a.playerHit2;
                // Value 4 uses playerHit4 only when it exists; 3, 4 without an image, and values 5
                // and up all show playerHit3.
                return hitValue == 4 && a.playerHit4 != null ? a.playerHit4 : a.playerHit3;
            case STATE_ATTACK:
            case STATE_SUPER:
            case STATE_ULTIMATE: return moveAnimation().playAnimation3(frameNumber);
            default: return a.playerIdle.getLoopingFrame(stateTime);
        }
    }

    public TextureRegion getProjectileFrame(float time) {
        // Ultimates use one looping animation, and supers cycle through three separate regions.
        if (!isSuper) return assets.playerUltimateProjectile1.getLoopingFrame(time);
        // The super frame changes every 0.1 s and repeats every 0.3 s. For example, time 0.25
        // gives i = 2, which is the third region.
        int i = (int) (time / 0.1f) % 3;
        return i == 0 ? assets.playerSuperProjectile1 : i == 1 ? assets.playerSuperProjectile2 : assets.playerSuperProjectile3;
    }
}
