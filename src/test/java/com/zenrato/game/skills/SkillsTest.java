/*
 * Checks each Skill subclass through a real Player and Enemy: damage and effects at level 2, the
 * rules that keep a skill from casting, the reset of cooldowns, and the attack skills that change
 * player values or add hits. Skills are taken from the player's own list and levelled in place.
 */
package com.zenrato.game.skills;

import com.zenrato.game.Enemy;
import com.zenrato.game.Player;
import com.zenrato.idle.Driver;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A level 1 player, all stats 10, against a level 10 enemy of 350 HP and agility 25.
 */
public class SkillsTest {
    private Player player;
    private Enemy enemy;

    @Before
    public void setup() {
        Driver.setup();
        player = new Player();
        enemy = new Enemy(null, 0, 10, 0, 0);
    }

    /**
     * Finds the player's skill of exactly that class, sets its level and returns it; a class that
     * is not in the list fails the test.
     */
    private Skill skill(Class<? extends Skill> type, int level) {
        for (Skill s : player.getSkills()) {
            if (s.getClass() == type) {
                s.setLevel(level);
                return s;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void damageSkillsHitWithTheirEffects() {
        // Each row hits a fresh level-10 enemy, so the damage reads as 350 minus the expected
        // value; an effect of -1 means no effect is checked.
        Object[][] cases = {
            // skill at level 2, damage, effect, duration
            {SkillSlash.class, 6, -1, 0f},
            {SkillBackstab.class, 4, Skill.EffectArmorReduction, 3f},
            {SkillMagicArrow.class, 6, Skill.EffectSlow, 1.4f},
            {SkillBomb.class, 4, -1, 0f},
            {SkillFireball.class, 8, -1, 0f},
            {SkillStun.class, 2, Skill.EffectStun, 1f},
            {SkillFreeze.class, 2, Skill.EffectStun, 1.2f},
            {SkillArcaneStrike.class, 1, -1, 0f},
            {SkillPoison.class, 3, -1, 0f},
        };
        for (Object[] c : cases) {
            Enemy target = new Enemy(null, 0, 10, 0, 0);
            skill((Class<? extends Skill>) c[0], 2).cast(player, target);
            assertEquals(c[0] + " damage", 350 - (int) c[1], target.getHP(), 0);
            if ((int) c[2] >= 0)
                assertEquals(c[0] + " effect", (float) c[3], target.getEffectDuration((int) c[2]), 1e-5);
        }
    }

    @Test
    public void castConditions() {
        Skill slash = skill(SkillSlash.class, 1);
        // Slash's cooldown is 5 seconds, so an update of 5 clears it and it can cast again.
        slash.setColdown();
        assertFalse(slash.canBeCasted(player, enemy));
        slash.update(5);
        assertTrue(slash.canBeCasted(player, enemy));

        // No stun while one runs.
        Skill stun = skill(SkillStun.class, 1), freeze = skill(SkillFreeze.class, 1);
        // Freeze leaves a stun running on the enemy, and that running stun blocks both stun
        // skills.
        freeze.cast(player, enemy);
        assertFalse(stun.canBeCasted(player, enemy));
        assertFalse(freeze.canBeCasted(player, enemy));

        // Heal 4 waits until 4 HP are missing.
        Skill heal = skill(SkillHeal.class, 1);
        // At 97 of 100 HP only 3 are missing, fewer than the 4 healed; at 90 the cast adds 4 and
        // HP reaches 94.
        player.setHP(97);
        assertFalse(heal.canBeCasted(player, enemy));
        player.setHP(90);
        assertTrue(heal.canBeCasted(player, enemy));
        heal.cast(player, enemy);
        assertEquals(94, player.getHP(), 1e-5);

        Skill berserk = skill(SkillBerserk.class, 1);
        berserk.cast(player, enemy);
        // Berserk runs for 10 seconds and cannot be cast again while it runs.
        assertEquals(10, player.getBerserkTime(), 0);
        assertFalse(berserk.canBeCasted(player, enemy));
    }

    @Test
    public void refreshZeroesEveryCooldown() {
        // Every skill, Refresh included, is learned and put on cooldown; one cast of Refresh must
        // then leave none above 0.
        for (Skill s : player.getSkills()) {
            s.setLevel(1);
            s.setColdown();
        }
        skill(SkillRefresh.class, 1).cast(player, enemy);
        for (Skill s : player.getSkills())
            assertEquals(0, s.getCd(), 0);
    }

    @Test
    public void attackSkillsActOnEachHit() {
        // At level 2 Armor raises the armour multiplier by 0.1, and Dodge gives a 0.1 dodge
        // chance.
        skill(SkillArmor.class, 2).cast(player, enemy);
        assertEquals(1.1f, player.getArmorMultiplier(), 1e-6);
        skill(SkillDodge.class, 2).cast(player, enemy);
        assertEquals(0.1f, player.getDodgeChance(), 1e-6);

        // 40% of the hit of 10 less a twentieth.
        player.setHP(50);
        // The hit is 10 less 5%, 9.5; 40% of that is 3.8, so HP goes from 50 to 53.8.
        skill(SkillVamp.class, 2).cast(player, enemy);
        assertEquals(53.8f, player.getHP(), 1e-4);

        Skill combo = skill(SkillComboStrike.class, 2);
        // Combo Strike deals nothing on its first two casts and 4 on the third.
        combo.cast(player, enemy);
        combo.cast(player, enemy);
        assertEquals(350, enemy.getHP(), 0);
        combo.cast(player, enemy);
        assertEquals(346, enemy.getHP(), 0);

        // Certain from level 34 and 100.
        skill(SkillCrit.class, 34).cast(player, enemy);
        // The certain crit takes 9.5 off, and Instant Kill at level 100 then kills the enemy
        // whatever HP it has left.
        assertEquals(346 - 9.5f, enemy.getHP(), 1e-4);
        skill(SkillInstantKill.class, 100).cast(player, enemy);
        assertTrue(enemy.isDead());
    }
}
