/*
 * Attack-triggered skill that, with a chance of 3% per level, calls the target's normal hit once
 * more and plays a sound.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

import java.util.Random;

public class SkillCrit extends Skill {
	
	private Random rand = new Random();
	
	@Override
	public void cast(Player player, Enemy target) {
		// nextFloat is uniform in [0, 1), so at level 2 the roll must fall below about 0.06, and
		// at level 0 it never succeeds.
		if (rand.nextFloat() < 0.03f * getLevel()) {
			target.hit(player);
			ResourceManager.getInstance().playSound("sword.mp3");
		}
	}

	public String getName() {return "Critical Strike";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Attack;}
	public int getIcon() {return 1;}
	public float getMaxColdown() {return 0;}
	
	public String getDescription() {
		return "(3 * level)% chance to deal double damage on attack";
	}

}
