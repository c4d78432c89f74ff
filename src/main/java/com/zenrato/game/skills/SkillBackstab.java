/*
 * Cast-triggered strike that deals agility-scaled damage, applies the armor-reduction effect id
 * with a duration of 3, and plays a sound; its max coldown is a fixed 5.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillBackstab extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// The float is truncated only when passed on: agility 40 at level 1 gives 8.
		float damage = player.getAgility() * 0.2f * getLevel();
		target.skillHit(player, (int)damage, Skill.EffectArmorReduction, 3);
		ResourceManager.getInstance().playSound("sword.mp3");
	}

	public String getName() {return "Backstab";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 6;}

	@Override
	public float getMaxColdown() {
		return 5;
	}

	public String getDescription() {
		return "Deals (agility * 0.2 * level) damage and reducing target armor by 50% for 3 seconds" +
				"\nColdown: 5 sec";
	}
}
