/*
 * Attack-triggered skill that counts calls to cast and, on every third call, deals agility-scaled
 * bonus damage and plays a sound.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillComboStrike extends Skill {
	
	/**
	 * One counter per instance, shared across all targets; it resets on the third call, so after
	 * each call it reads 1, 2, 0.
	 */
	int hitCount = 0; 
	
	@Override
	public void cast(Player player, Enemy target) {
		hitCount++;
		if (hitCount >= 3) {
			hitCount = 0;
			int damage = (int)(player.getAgility() * 0.2f * getLevel());
			target.skillHit(player, damage, 0, 0);
			ResourceManager.getInstance().playSound("sword.mp3");
		}
	}

	public String getName() {return "Combo Strike";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Attack;}
	public int getIcon() {return 7;}
	public float getMaxColdown() {return 0;}
	
	public String getDescription() {
		return "Each third attack deals additional (agility * 0.2 * level) damage";
	}

}
