/*
 * Cast-triggered skill that deals intelligence-scaled damage and applies the slow effect for 0.7
 * seconds per level, with a sound and a max coldown of 5.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.resources.ResourceManager;

public class SkillMagicArrow extends Skill {
	@Override
	public void cast(Player player, Enemy target) {
		// Intelligence 20 at level 2 gives 20 * 0.3 * 2 = 12 damage and a slow duration of about
		// 1.4.
		float damage = player.getIntelligence() * 0.3f * getLevel();
		target.skillHit(player, (int)damage, Skill.EffectSlow, 0.7f * getLevel());
		ResourceManager.getInstance().playSound("twinkle.mp3");
	}

	public String getName() {return "Magic Arrow";}
	public Skill.ActEvent getEvent() {return Skill.ActEvent.Cast;}
	public int getIcon() {return 12;}
	public float getMaxColdown() {return 5;}
	
	public String getDescription() {
		return "Deals (intelligence * 0.3 * level) damage and slows target's attack speed by 25% for (0.7 * level) seconds" +
				"\nColdown: 5 sec";
	}
}
