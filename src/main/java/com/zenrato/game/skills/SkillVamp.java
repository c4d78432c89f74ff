/*
 * Attack-triggered skill that heals the player by a share of the target's getRawDamage value for
 * that player, capped at max HP, with no coldown.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;

public class SkillVamp extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		player.setHP(Math.min(player.getMaxHP(), player.getHP() + getAmount(player, target)));
	}

	private float getAmount(Player player, Enemy target) {
		// A raw damage of 50 at level 1 gives 50 * 0.2 = 10 HP.
		return target.getRawDamage(player) * 0.2f * getLevel();
	}

	public String getName() {return "Vampirism";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Attack;}
	public int getIcon() {return 3;}
	public float getMaxColdown() {return 0;}

	public String getDescription() {
		return "Each attack player heals for (20 * level)% of dealt melee damage";
	}
}
