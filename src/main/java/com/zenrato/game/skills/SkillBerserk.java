/*
 * Cast-triggered skill that gives the player a berserk time of 10 and plays a sound, with a max
 * coldown that shrinks as the level rises.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillBerserk extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		player.setBerserkTime(10);
	    ResourceManager.getInstance().playSound("sword.mp3");
	}

	public String getName() {return "Berserk";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 5;}

	@Override
	public float getMaxColdown() {
		// Level 1 gives 50 and level 5 gives 30.
		return 55 - 5 * getLevel();
	}

	public String getDescription() {
		return "Increase attack speed by 50%" +
				"\nColdown: (55 - level * 5) sec";
	}

	@Override
	public boolean canBeCasted(Player player, Enemy target) {
		// An active berserk time blocks a recast even once the coldown has reached 0.
		if (player.getBerserkTime() > 0) return false;
		return super.canBeCasted(player, target);
	}
}
