/*
 * Cast-triggered skill that sets the coldown field of every skill in the player's list straight to
 * 0 and plays a sound, with a max coldown of 55 minus 5 per level.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillRefresh extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		for (Skill s : player.getSkills()) {
			// This has the same effect as resetCd; the protected field can be reached because
			// every skill shares this package.
			s.coldown = 0;
		}
		ResourceManager.getInstance().playSound("twinkle.mp3");
	}

	public String getName() {return "Refresh";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 17;}

	public float getMaxColdown() {return 55 - getLevel() * 5;}

	public String getDescription() {
		return "Resets all coldowns except its own" +
				"\nColdown: (55 - 5 * level) sec";
	}
}
