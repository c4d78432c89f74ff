/*
 * Cast-triggered skill that deals intelligence-scaled damage and applies the stun effect for 0.6
 * seconds per level, with a sound and a max coldown of 10.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillFreeze extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		int damage = (int)(player.getIntelligence() * 0.12f * getLevel());
		// Level 3 passes a stun duration of about 1.8; with intelligence 50 the damage is 50 *
		// 0.12 * 3 = 18.
		target.skillHit(player, damage, Skill.EffectStun, 0.6f * getLevel());
		ResourceManager.getInstance().playSound("twinkle.mp3");
	}

	public String getName() {return "Freeze";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 15;}
	public float getMaxColdown() {return 10;}

	@Override
	public boolean canBeCasted(Player player, Enemy target) {
		// A target that is already stunned blocks the cast, so this skill does not refresh or
		// stack a running stun.
		if (target.getEffectDuration(Skill.EffectStun) > 0) return false;
		return super.canBeCasted(player, target);
	}

	public String getDescription() {
		return "Deals (intelligence * 0.12 * level) damage and stuns target for (0.6 * level) seconds" +
				"\nColdown: 10 sec";
	}
}
