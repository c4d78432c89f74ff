/*
 * Base for every skill: subclasses supply the cast logic, display data, a trigger event and a
 * maximum coldown, while this class keeps the level and a coldown counter. canBeCasted checks only
 * that counter, and cast never arms it. setColdown refills the counter and update drains it.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;

public abstract class Skill {
	public enum ActEvent {
		Cast,
		Timer,
		Attack;
	}
	
	public final static int EffectSlow = 0;
	public final static int EffectArmorReduction = 1;
	public final static int EffectStun = 2;
	
	protected float coldown = 0;
	
	private int level = 0;
	
	public float getCd() {return coldown;}
	public  void  resetCd() {coldown = 0;}
	
	public boolean canBeCasted(Player player, Enemy target) {
		if (coldown <= 0) return true;
		return false;
	}
	
	public abstract void cast(Player player, Enemy target);
	public abstract String getName();
	public abstract String getDescription();
	public abstract ActEvent getEvent();
	public abstract int getIcon();
	public abstract float getMaxColdown();
	public void setColdown() {coldown = getMaxColdown();}
	
	public int getLevel() {return level;}
	public void setLevel(int l) {level = l;}
	
	public boolean isPassive() {
		if (getEvent().equals(ActEvent.Cast)) return false;
		return true;
	}
	
	public void update(float dt) {
		coldown -= dt;
		// Clamp so that a frame longer than the remaining time leaves 0 rather than a negative
		// value.
		if (coldown < 0) coldown = 0;
	}
}
