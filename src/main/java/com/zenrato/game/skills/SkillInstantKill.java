/*
 * Attack-triggered skill that, with a 1% chance per level, plays a sound and passes damage equal
 * to the target's current HP plus 2 through skillHit.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

import java.util.Random;

public class SkillInstantKill extends Skill {

	private Random rand = new Random();

	@Override
	public void cast(Player player, Enemy target) {
		if (rand.nextFloat() < 0.01f * getLevel()) {
			ResourceManager.getInstance().playSound("sword.mp3");
			// The extra 2 keeps the damage above the HP after the int cast; a fractional HP such
			// as 10.7 gives 12.
			target.skillHit(player, (int)(target.getHP() + 2), 0, 0);
		}
	}

	@Override
	public String getName() {
		return "Instant kill";
	}

	@Override
	public ActEvent getEvent() {
		return Skill.ActEvent.Attack;
	}

	@Override
	public int getIcon() {
		return 11;
	}

	@Override
	public float getMaxColdown() {
		return 0;
	}

	@Override
	public String getDescription() {
		return "(1 * level)% chance to kill the enemy an instant";
	}

}
