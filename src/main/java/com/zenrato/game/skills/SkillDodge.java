/*
 * Attack-triggered skill that sets the player's dodge chance to 5% per level on each cast; for
 * example, level 4 gives 0.2. The value is set, not accumulated.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;

public class SkillDodge extends Skill {
	
	@Override
	public void cast(Player player, Enemy target) {
		player.setDodgeChance(getLevel() * 0.05f);
	}

	public String getName() {return "Dodge";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Attack;}
	public int getIcon() {return 8;}
	public float getMaxColdown() {return 0;}
	
	public String getDescription() {
		return "(5 * level)% chance to dodge incoming attack";
	}

}
