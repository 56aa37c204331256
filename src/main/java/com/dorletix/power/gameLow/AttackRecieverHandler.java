/*
 * Resolves hits between two fighters of a match world. It checks range or projectile overlap, then
 * removes guard or life points, updates combo counters, plays a hit sound and puts the defender
 * into the receiving-hit state. sendHit handles normal attacks, and the two sendSuperUltimateHit
 * overloads handle super and ultimate hits by range or by rectangle. attackReceiverListener is a
 * simpler symmetric check that uses a fixed range.
 */
package com.dorletix.power.gameLow;

import android.util.Log;

import com.dorletix.power.framework.gl.Counter;
import com.dorletix.power.framework.math.OverlapTester;
import com.dorletix.power.framework.math.Rectangle;
import com.dorletix.power.gameLow.fightingAssets.MatchAssets;

public class AttackRecieverHandler {
	MatchScreenWorld world;
	Counter normalCounter;
	public AttackRecieverHandler(MatchScreenWorld world){
		this.world = world;
		normalCounter = new Counter();
	}
	/**
	 * Advances normalCounter only while it is counting, and stops it once its time reaches 0.6.
	 */
	public void update(float deltaTime){
		if(normalCounter.isCounterCounting()){
			normalCounter.updateCounter(deltaTime);
			if(normalCounter.getCounterTime()>=0.6)normalCounter.stopCounter();
		}
	}
	
	/**
	 * Uses a fixed range of 10. Player2 is resolved first, so if it is hit in the first block it
	 * is set to receiving hit and is no longer in the attack state when the second block checks
	 * it.
	 */
	public void attackReceiverListener(){
		//Player2 receiver check
		if(world.player1.getState() == Player.STATE_ATTACK){
			if(world.isNearEnemy(10)){
				if(world.player2.getState()==Player.STATE_GUARD) 
					world.player2.reduceGuardPoints(damage(world.player1));
				else {
					world.player2.reduceLifePoints(damage(world.player1));
					world.player2.setState(Player.STATE_RECEIVING_HIT);
				}
			}
		}
		//Player1 receiver check
		if(world.player2.getState() == Player.STATE_ATTACK){
			if(world.isNearEnemy(10)){
				if(world.player1.getState()==Player.STATE_GUARD) 
					world.player1.reduceGuardPoints(damage(world.player2));
				else {
					world.player1.reduceLifePoints(damage(world.player2));
					world.player1.setState(Player.STATE_RECEIVING_HIT);
				}
			}
		}
	}
	//-------------------Damages----------------------
	private int damage(Player player){
		// Attack values up to 3 deal 5 and higher ones deal 10; e.g. value 2 gives 5 and value 4
		// gives 10.
		return player.getAttackValue()<=3?5:10;
	}
	
	private int damageSuperUltimate(Player player){
		// Attack value 6 deals 0; otherwise the hit deals 40 when isSuper is set and 70 when it is
		// not, e.g. value 5 with isSuper false gives 70.
		return player.getAttackValue() == 6?0:(player.isSuper) ? 40:70;
	}

	/**
	 * player attacks and player2 defends. Out of range, the combo resets and sound 7 plays; the
	 * same happens when the defender is flying, falling, grounded or rebounding.
	 */
	public void sendHit(Player player,Player player2){
		
		//nearEnemy
		if(world.newIsNearEnemy4(player.maxNearEnemy,player,player2)){
			// enemy is immune to the hit in these states
			if (player2.getState()==Player.STATE_HIT_FLY || 
					player2.getState()==Player.STATE_HIT_FALL||
					player2.getState()==Player.STATE_GROUNDED ||
					player2.action==Player.ACTION_REBOUND) {
				player.combo = 0;
				MatchAssets.playSound(MatchAssets.playerSound[7]);
				return;
			}
			// if enemy is guarding then reduce his guard point
			if(player2.getState()==Player.STATE_GUARD) {
				player2.reduceGuardPoints(damage(player));
				MatchAssets.playSound(MatchAssets.playerSound[4]);
				player.combo = 0;
				player2.combo = 0;
				player.reducedLifePoints = true;
			}
			//enemy is not guarding then reduce his life points
			else if(player2.getState()!=Player.STATE_DONE) {
				player2.reduceLifePoints(damage(player));
				MatchAssets.playSound(MatchAssets.playerSound[6]);
				
				player.combo++;
				player2.combo = 0;
				player.reducedLifePoints = true;
				
				// Records which move the defender was interrupted in (1 attack, 2 super, 3
				// ultimate) before its state is overwritten below.
				if(player2.getState()==Player.STATE_ATTACK)
					player2.cancelAttack = 1;
				else if(player2.getState()==Player.STATE_SUPER)
					player2.cancelAttack = 2;
				else if(player2.getState()==Player.STATE_ULTIMATE)
					player2.cancelAttack = 3;
				
				player2.setState(Player.STATE_RECEIVING_HIT);
			}
		}else {
			player.combo = 0;
			MatchAssets.playSound(MatchAssets.playerSound[7]);
		}
	}
	
	/**
	 * Same rules as sendHit, with range replaced by overlap of the projectile rectangle and the
	 * defender's bounds. Damage comes from damageSuperUltimate, no miss sound plays and
	 * cancelAttack is not set.
	 */
	public void sendSuperUltimateHit(Rectangle projectileBounds,Player player,Player player2){
		//nearEnemy
		if(OverlapTester.overlapRectangles(projectileBounds, player2.bounds)){
			// enemy is immune to the hit in these states
			if (player2.getState()==Player.STATE_HIT_FLY || 
					player2.getState()==Player.STATE_HIT_FALL||
					player2.getState()==Player.STATE_GROUNDED ||
					player2.action==Player.ACTION_REBOUND) {
				player.combo = 0;
				return;
			}
			// if enemy is guarding then reduce his guard point
			if(player2.getState()==Player.STATE_GUARD) {
				player2.reduceGuardPoints(damageSuperUltimate(player));
				MatchAssets.playSound(MatchAssets.playerSound[4]);
				player.combo = 0;
				player2.combo = 0;
				player.reducedLifePoints = true;
			}
			//enemy is not guarding then reduce his life points
			else if(player2.getState()!=Player.STATE_DONE) {
				player2.reduceLifePoints(damageSuperUltimate(player));
				MatchAssets.playSound(MatchAssets.playerSound[6]);
				
				player.combo++;
				player2.combo = 0;
				player.reducedLifePoints = true;
				
				player2.setState(Player.STATE_RECEIVING_HIT);
				Log.i("TAGi","player2.setState(Player.STATE_RECEIVING_HIT); called");
			}
		}else player.combo = 0;
	}

	/**
	 * Range variant of the super/ultimate hit; it uses maxNearEnemy, so a zero reach covers the
	 * whole stage width.
	 */
	public void sendSuperUltimateHit(Player player,Player player2){
		//nearEnemy
		if(world.newIsNearEnemy4(maxNearEnemy(player), player, player2)){
			// enemy is immune to the hit in these states
			if (player2.getState()==Player.STATE_HIT_FLY || 
					player2.getState()==Player.STATE_HIT_FALL||
					player2.getState()==Player.STATE_GROUNDED ||
					player2.action==Player.ACTION_REBOUND) {
				player.combo = 0;
				return;
			}
			Log.i("TAG4","maxNearEnemy(player) = "+maxNearEnemy(player));
			// if enemy is guarding then reduce his guard point
			if(player2.getState()==Player.STATE_GUARD) {
				player2.reduceGuardPoints(damageSuperUltimate(player));
				MatchAssets.playSound(MatchAssets.playerSound[4]);
				player.combo = 0;
				player2.combo = 0;
				player.reducedLifePoints = true;
			}
			//enemy is not guarding then reduce his life points
			else if(player2.getState()!=Player.STATE_DONE) {
				player.combo++;
				player2.combo = 0;
				player2.reduceLifePoints(damageSuperUltimate(player));
				MatchAssets.playSound(MatchAssets.playerSound[6]);
				player.reducedLifePoints = true;
				player2.setState(Player.STATE_RECEIVING_HIT);
				Log.i("TAGi","player2.setState(Player.STATE_RECEIVING_HIT); called");
			}
		}else player.combo = 0;
	}
	//get a non-zero value for maxNearEnemy(player)
	public float maxNearEnemy(Player player){
		// E.g. a maxNearEnemy of 0 yields STAGE_WIDTH, while 1.5 yields 1.5.
		return player.maxNearEnemy == 0.0f?Player.STAGE_WIDTH:player.maxNearEnemy;
	}
	public void becomeNormal(Player player){
		player.setState(Player.STATE_NORMAL);
		player.action = 0;
	}
	
	private Player getPlayer(){
		//return player whose state is 13, otherwise player2
		if(world.player1.getState()==Player.STATE_RECEIVING_HIT)
			return world.player1;
		else return world.player2;
	}
	
}
