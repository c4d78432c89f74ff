/*
 * Cast-triggered strike that deals strength-scaled damage with effect 0 at duration 0 and then
 * plays a sound; its max coldown is a fixed 5.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillSlash extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// Strength 40 at level 2 gives 40 * 0.3 * 2 = 24 after truncation.
		int damage = (int)(player.getStrength() * 0.3f * getLevel());
		target.skillHit(player, damage, 0, 0);
		ResourceManager.getInstance().playSound("sword.mp3");
	}

	public String getName() {return "Power slash";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 0;}
	public float getMaxColdown() {return 5;}

	public String getDescription() {
		return "Deals (strength * 0.3 * level) damage" +
				"\nColdown: 5 sec";
	}
}
