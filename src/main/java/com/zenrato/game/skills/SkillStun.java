/*
 * Cast-triggered bash that deals strength-scaled damage and applies the stun effect for 0.5
 * seconds per level, with a sound and a max coldown of 10. It matches the freeze skill but scales
 * on strength.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillStun extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		int damage = (int)(player.getStrength() * 0.12f * getLevel());
		// Level 2 passes a stun duration of 1.0; with strength 50 the damage is 50 * 0.12 * 2 =
		// 12.
		target.skillHit(player, damage, Skill.EffectStun, 0.5f * getLevel());
		ResourceManager.getInstance().playSound("sword.mp3");
	}

	public String getName() {return "Bash";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 2;}
	public float getMaxColdown() {return 10;}

	@Override
	public boolean canBeCasted(Player player, Enemy target) {
		// A target already under stun blocks the cast, so recasting this skill does not extend a
		// running stun.
		if (target.getEffectDuration(Skill.EffectStun) > 0) return false;
		return super.canBeCasted(player, target);
	}

	public String getDescription() {
		return "Deals (strength * 0.12 * level) damage and stuns target for (0.5 * level) seconds" +
				"\nColdown: 10 sec";
	}
}
