/*
 * Cast-triggered skill that deals intelligence-scaled damage with effect 0 at duration 0 and plays
 * a sound, on a fixed max coldown of 8.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillFireball extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// Intelligence 30 at level 3 gives 30 * 0.4 * 3 = 36 after truncation.
		target.skillHit(player, (int)(player.getIntelligence() * 0.4f * getLevel()), 0, 0);
		ResourceManager.getInstance().playSound("twinkle.mp3");
	}

	public String getName() {return "Fireball";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 16;}
	public float getMaxColdown() {return 8;}
	
	public String getDescription() {
		return "Deals (intelligence * 0.4 * level) damage" +
				"\nColdown: 8 sec";
	}
}
