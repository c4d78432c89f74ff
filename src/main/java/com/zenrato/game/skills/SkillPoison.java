/*
 * Timer-triggered skill whose cast deals 0.5% of the target's max HP per level, passing effect 0
 * with duration 0; its max coldown is 0.5.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;

public class SkillPoison extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// Truncation can make small hits vanish: max HP 100 at level 1 gives 0.5, which becomes 0.
		target.skillHit(player, (int)(target.getMaxHP() * 0.005f * getLevel()), 0, 0);
	}

	public String getName() {return "Poison";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Timer;}
	public int getIcon() {return 10;}
	public float getMaxColdown() {return 0.5f;}

	public String getDescription() {
		return "Target looses (1 * level)% of its maximum health each second";
	}
}
