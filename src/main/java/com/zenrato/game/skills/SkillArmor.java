/*
 * Attack-triggered skill that sets the player's armor multiplier from its level instead of dealing
 * damage, and has no max coldown.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;

public class SkillArmor extends Skill {

	@Override
	public void cast(Player player, Enemy target) {
		// The value is set, not added, so repeated casts keep it fixed: level 3 gives 1 + 0.15 =
		// 1.15.
		player.setArmorMultiplier(1 + 0.05f * getLevel());
	}

	@Override
	public String getName() {
		return "Improved Armor";
	}

	@Override
	public ActEvent getEvent() {
		return Skill.ActEvent.Attack;
	}

	@Override
	public int getIcon() {
		return 4;
	}

	@Override
	public float getMaxColdown() {
		return 0;
	}

	@Override
	public String getDescription() {
		return "Increase damage reduction by (5 * level)%";
	}

}
