/*
 * Cast-triggered skill dealing damage that mixes strength and agility, passing effect 0 with
 * duration 0, then playing a sound; its max coldown is a fixed 5.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillBomb extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// The two stats are summed before one level multiply and one truncation: strength 20,
		// agility 50 and level 2 give (2 + 7) * 2 = 18.
		int damage = (int)(((player.getStrength() * 0.1f + player.getAgility() * 0.14f)) * getLevel());
		target.skillHit(player, damage, 0, 0);
		ResourceManager.getInstance().playSound("sword.mp3");
	}

	public String getName() {return "Bomb";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 9;}

	@Override
	public float getMaxColdown() {
		return 5;
	}

	public String getDescription() {
		return "Deals damage equal to (strength * 0.1 + agility * 0.14) * level" +
				"\nColdown: 5 sec";
	}
}
