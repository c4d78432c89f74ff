/*
 * Builds a new list holding one instance of each of 18 skill classes in a fixed order. Each call
 * returns new objects, so levels, coldowns and counters such as the combo count are never shared
 * between lists. Every skill starts at level 0 with coldown 0.
 */
package com.zenrato.game.skills;

import java.util.ArrayList;

public class SkillFactory {
	public static ArrayList<Skill> generateSkills() {
		ArrayList<Skill> skills = new ArrayList<>();
		
		skills.add(new SkillSlash());
        skills.add(new SkillBackstab());
        skills.add(new SkillMagicArrow());
        skills.add(new SkillCrit());
        skills.add(new SkillComboStrike());
        skills.add(new SkillArcaneStrike());
        skills.add(new SkillStun());
        skills.add(new SkillDodge());
        skills.add(new SkillHeal());
        skills.add(new SkillVamp());
        skills.add(new SkillBomb());
        skills.add(new SkillFreeze());
        skills.add(new SkillArmor());
        skills.add(new SkillPoison());
        skills.add(new SkillFireball());
        skills.add(new SkillBerserk());
        skills.add(new SkillInstantKill());
        skills.add(new SkillRefresh());
		
		return skills;
	}
}
