/*
 * Attack-triggered skill that adds intelligence-scaled damage through skillHit, passing the slow
 * effect id with a zero duration; its zero max coldown keeps it castable.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;

public class SkillArcaneStrike extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// Truncated to int: intelligence 50 at level 2 gives 50 * 0.08 * 2 = 8.
		int damage = (int)(player.getIntelligence() * 0.08f * getLevel());
		target.skillHit(player, damage, Skill.EffectSlow, 0);
	}
	public String getName() {return "Arcane Strike";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Attack;}
	public int getIcon() {return 13;}
	public float getMaxColdown() {return 0;}
	public String getDescription() {
		return "Each attack deals additional (intelligence * 0.08 * level)";
	}
}
