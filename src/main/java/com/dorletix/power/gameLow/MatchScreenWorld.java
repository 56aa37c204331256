/*
 * Holds the match state: two Players, the stage assets, the chosen PlayerData and the outcome
 * text. Each update runs in order: the computer's order for player 2, each fighter's own update
 * against the other, the AttackRecieverHandler, then fight in both directions. fight moves
 * projectiles and turns finished attack animations into hits. It records the attack value of any
 * hit that took life. The outcome is set once, as soon as a fighter's life reaches 0.
 */
package com.dorletix.power.gameLow;

import java.util.Random;

import com.dorletix.power.framework.math.OverlapTester;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.gameLow.fightingAssets.LocationAssets;

public class MatchScreenWorld {
    /**
     * Starting x for each fighter, set 240 apart on the 480-wide stage.
     */
    public static final float PLAYER1_X = 120, PLAYER2_X = 360;
    /**
     * Projectiles are 48-unit squares moving at 300 units per second, so crossing the stage takes
     * about 1.6 s.
     */
    public static final float PROJECTILE_SIZE = 48, PROJECTILE_SPEED = 300;
    // the computer takes a new order this often (seconds)
    public static final float AI_INTERVAL = 0.5f;

    public Player player1, player2;
    public LocationAssets locationAssets;
    public PlayerData playerData;
    /**
     * Null while the fight is on; MatchScreen2 reads it to show the result and end the match.
     */
    public String outcome;
    /**
     * Hits and the return to normal go through this handler, which also gets its own update each
     * frame.
     */
    public AttackRecieverHandler handler;
    // the computer's choices; computer false leaves player 2 to its own orders
    public Random random = new Random();
    public boolean computer = true;
    /**
     * Seconds since the computer's last order.
     */
    float aiTime;

    public MatchScreenWorld(PlayerData playerData) {
        this.playerData = playerData;
        player1 = new Player(PLAYER1_X, true);
        player2 = new Player(PLAYER2_X, false);
        handler = new AttackRecieverHandler(this);
    }

    public void update(float deltaTime) {
        // The computer stops giving orders once the outcome is known.
        if (computer && outcome == null) think(deltaTime);
        // Each fighter updates against the other, which sets its facing and blocks it from walking
        // through.
        player1.update(deltaTime, player2);
        player2.update(deltaTime, player1);
        handler.update(deltaTime);
        // Both directions run every frame, so two hits landing in the same frame can both count.
        fight(player1, player2, deltaTime);
        fight(player2, player1, deltaTime);
        // The outcome != null check makes the result final, so later frames never change it.
        if (outcome == null && (player1.lifePoints <= 0 || player2.lifePoints <= 0)) {
            // A double knockout in the same frame gives DRAW; otherwise the survivor's name from
            // PlayerData is used.
            if (player1.lifePoints <= 0 && player2.lifePoints <= 0) outcome = "DRAW";
            else if (player2.lifePoints <= 0) outcome = playerData.getPlayer1() + " WINS";
            else outcome = playerData.getPlayer2() + " WINS";
        }
    }

    void fight(Player p, Player enemy, float deltaTime) {
        if (p.projectile != null) {
            Rectangle r = p.projectile;
            // The sign of the speed sets the direction, so one line moves both left and right
            // shots.
            r.lowerLeft.x += p.projectileSpeed * deltaTime;
            boolean meets = OverlapTester.overlapRectangles(r, enemy.bounds);
            // The shot ends when it meets the enemy's bounds, when its left edge passes 480, or
            // when its right edge drops below 0.
            if (meets || r.lowerLeft.x > Player.STAGE_WIDTH || r.lowerLeft.x + r.width < 0) {
                // Life is read before the hit, so hitTaken can tell whether the hit took any.
                int life = enemy.lifePoints;
                // A shot that misses resets the caster's combo.
                if (meets) handler.sendSuperUltimateHit(r, p, enemy);
                else p.combo = 0;
                hitTaken(p, enemy, life);
                p.projectile = null;
                // The caster left its super or ultimate state only now, after the shot ended.
                if (p.getState() == Player.STATE_SUPER || p.getState() == Player.STATE_ULTIMATE) handler.becomeNormal(p);
            }
        }
        int state = p.getState();
        // A melee hit lands once, on the frame the attack animation reaches playAnimation 3, and
        // then the attacker is made normal.
        if (state == Player.STATE_ATTACK && p.playAnimation == 3) {
            int life = enemy.lifePoints;
            // reducedLifePoints is cleared when an attack starts; sendHit is skipped if it has
            // been set since.
            if (!p.reducedLifePoints) handler.sendHit(p, enemy);
            hitTaken(p, enemy, life);
            handler.becomeNormal(p);
        } else if ((state == Player.STATE_SUPER || state == Player.STATE_ULTIMATE) && p.playAnimation == 3
                && p.projectile == null) {
            // Whether the move flies depends on whether the fighter's assets have a first
            // projectile region.
            boolean flies = state == Player.STATE_SUPER
                    ? p.assets.playerSuperProjectile1 != null : p.assets.playerUltimateProjectile1 != null;
            if (flies) {
                // the caster holds its last frame while the projectile flies
                float dir = p.facingRight ? 1 : -1;
                // The shot starts at the fighter's front edge, at ground height. For example,
                // player 1 at 120 facing right gets a shot at (144, 96) with speed +300.
                p.projectile = new Rectangle(p.position.x + dir * Player.SIZE / 2 - PROJECTILE_SIZE / 2,
                        p.position.y - PROJECTILE_SIZE / 2, PROJECTILE_SIZE, PROJECTILE_SIZE);
                // While p.projectile is set this branch cannot run again, and superAttack and
                // ultimateAttack also refuse to start.
                p.projectileSpeed = dir * PROJECTILE_SPEED;
            } else {
                // A super or ultimate without a projectile hits at once, wherever the enemy is.
                int life = enemy.lifePoints;
                handler.sendSuperUltimateHit(p, enemy);
                hitTaken(p, enemy, life);
                handler.becomeNormal(p);
            }
        }
    }

    // a hit that took life shows the pose of the attack (and knocks down from attack 5 up)
    void hitTaken(Player p, Player enemy, int lifeBefore) {
        // A blocked or empty hit leaves hitValue as it was.
        if (enemy.lifePoints < lifeBefore) enemy.hitValue = p.getAttackValue();
    }

    // the computer: every AI_INTERVAL one order through player 1's actions
    void think(float deltaTime) {
        aiTime += deltaTime;
        // aiTime is reset to 0 rather than reduced, so at most one order is given per frame.
        if (aiTime < AI_INTERVAL) return;
        aiTime = 0;
        Player p = player2;
        // Guard, charge and walking are all cleared first, so each order lasts one interval unless
        // it is picked again.
        p.guard(false);
        p.charge(false);
        p.stop();
        // r is 0 to 9. With 80 energy, r 0 to 4 picks the ultimate. The super needs r 0 to 2, so
        // it is picked only with 40 to 79 energy.
        int r = random.nextInt(10);
        if (p.energyPoints >= Player.ULTIMATE_COST && r < 5) p.ultimateAttack();
        else if (p.energyPoints >= Player.SUPER_COST && r < 3) p.superAttack();
        else if (!newIsNearEnemy4(Player.ATTACK_REACH, p, player1)) {
            // Out of reach, r 0 to 6 walks toward player 1 and 7 to 9 charges. In reach, 0 to 5
            // attacks, 6 and 7 guard, 8 charges and 9 does nothing.
            if (r < 7) p.move(player1.position.x < p.position.x ? -1 : 1);
            else p.charge(true);
        } else if (r < 6) p.attack();
        else if (r < 8) p.guard(true);
        else if (r < 9) p.charge(true);
    }

    // older check: the fighters are within distance plus their reach
    public boolean isNearEnemy(float distance) {
        // Measures only the two fighters' x gap and adds ATTACK_REACH on top of distance.
        return Math.abs(player1.position.x - player2.position.x) <= distance + Player.ATTACK_REACH;
    }

    public boolean newIsNearEnemy4(float reach, Player player, Player enemy) {
        // True when the x gap is within reach, so 100 units or less with ATTACK_REACH.
        return Math.abs(player.position.x - enemy.position.x) <= reach;
    }
}
