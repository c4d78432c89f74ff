/*
 * Cast-triggered heal that adds an intelligence-scaled amount to the player's HP, capped at max
 * HP, plays a sound and has a max coldown of 5.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillHeal extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		player.setHP(Math.min(player.getMaxHP(), player.getHP() + getAmount(player)));
		ResourceManager.getInstance().playSound("twinkle.mp3");
	}

	/**
	 * Both cast and canBeCasted use this, so the gate and the heal work from the same amount.
	 */
	private float getAmount(Player player) {
		return player.getIntelligence() * 0.4f * getLevel();
	}

	public String getName() {return "Heal";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 14;}
	public float getMaxColdown() {return 5;}

	@Override
	public boolean canBeCasted(Player player, Enemy target) {
		// The cast is refused unless the whole amount fits below max HP: with max 100 and an
		// amount of 12, HP 90 is refused and HP 88 is allowed.
		if (player.getMaxHP() - player.getHP() < getAmount(player)) return false;
		return super.canBeCasted(player, target);
	}

	public String getDescription() {
		return "Heals player for (intelligence * 0.4 * level) hp" +
				"\nColdown: 5 sec";
	}
}
