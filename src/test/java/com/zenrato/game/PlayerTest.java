/*
 * Checks Player rules one at a time: experience from kills and level-ups, the weight limit,
 * inventory sorting, damage reduction from agility and armour, the death timer, and the order in
 * which skills fire against an enemy. Private members are reached through Driver's reflection
 * helpers, and Driver.setup resets the shared statistics before each test.
 */
package com.zenrato.game;

import com.zenrato.game.items.EquipItem;
import com.zenrato.game.items.Item;
import com.zenrato.game.skills.Skill;
import com.zenrato.idle.Driver;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;

public class PlayerTest {
    private Player player;

    @Before
    public void setup() {
        Driver.setup();
        player = new Player();
    }

    private static Enemy enemy(int level) {
        return new Enemy(null, 0, level, 0, 0);
    }

    /**
     * Builds a fresh player of the given level, targets an enemy of the other level and credits
     * the kill; the result is the experience gained starting from zero.
     */
    private static int killExp(int playerLevel, int enemyLevel) {
        Player p = new Player();
        p.level = playerLevel;
        Driver.set(p, "target", enemy(enemyLevel));
        p.processKill();
        return p.getExperience();
    }

    @Test
    public void killExpFallsForWeakerEnemiesAndStopsAtForty() {
        // Level 25 against level 20 still earns the full 200, ten times the enemy level.
        assertEquals(200, killExp(25, 20));
        // Six levels below: 200 / 64.
        assertEquals(3, killExp(26, 20));
        // In the case above, 200 / 64 = 3.125 is cut to 3. Here a level 39 player earns 400 from
        // level 40, but at level 40 even a stronger enemy gives nothing.
        assertEquals(400, killExp(39, 40));
        assertEquals(0, killExp(40, 41));
    }

    @Test
    public void killLevelsUpOnceAndCarriesTheRest() {
        // 70 plus 20 from a level-2 enemy makes 90, above the 75 needed, so one level is gained
        // and 90 - 75 = 15 stays as experience.
        Driver.set(player, "experience", 70);
        Driver.set(player, "target", enemy(2));
        player.processKill();
        assertEquals(2, player.getLevel());
        assertEquals(70 + 20 - 75, player.getExperience());
        // The level-up also refills HP, clears the target and counts the kill; the count is
        // exactly 1 because setup zeroed the statistics.
        assertEquals(player.getMaxHP(), player.getHP(), 0);
        assertNull(player.getTarget());
        assertEquals(1, PlayerStatistics.getInstance().enemiesKilled);
    }

    @Test
    public void itemsPastTheWeightLimitAreLost() {
        for (int i = 0; i < 5; i++)
            Driver.call(player, "addItem", Item.class, new EquipItem(1, 1, 0, 0, 0, EquipItem.SlotChest, 0));
        // Each weighs 28: four fit under 100 + 2 * strength 10, the fifth does not.
        assertEquals(112, player.getWeight());
        // The fifth item is dropped rather than stored, so slot 4 stays empty.
        assertNull(player.getInventory().get(4));
    }

    @Test
    public void sortPutsItemsBySlotThenCostAndEmptyCellsLast() {
        EquipItem cheapHelm = new EquipItem(1, 1, 0, 0, 0, EquipItem.SlotHelm, 0);
        EquipItem dearHelm = new EquipItem(1, 3, 0, 0, 0, EquipItem.SlotHelm, 0);
        EquipItem boots = new EquipItem(1, 5, 0, 0, 0, EquipItem.SlotBoots, 0);
        player.getInventory().set(3, cheapHelm);
        player.getInventory().set(9, boots);
        player.getInventory().set(20, dearHelm);
        // Sorting groups the items by slot, puts dearHelm ahead of cheapHelm, and packs all three
        // into slots 0 to 2 with the empty cells after them.
        player.sortInventory();
        assertSame(dearHelm, player.getInventory().get(0));
        assertSame(cheapHelm, player.getInventory().get(1));
        assertSame(boots, player.getInventory().get(2));
        assertNull(player.getInventory().get(3));
    }

    @Test
    public void armorScalesTheReductionDownToAFloor() {
        // Agility 10 takes 2% off; armour 1.5 makes it 3%.
        player.setArmorMultiplier(1.5f);
        // 0.02 * 1.5 = 0.03 off leaves 0.97.
        assertEquals(0.97f, player.getDamageReduction(), 1e-6);
        // Boots adding 490 agility make 500, worth 500 * 0.2% * 1.5 = 150% off; the result stops
        // at the floor of 0.15.
        player.getEquip()[EquipItem.SlotBoots] = new EquipItem(1, 0, 490, 0, 0, EquipItem.SlotBoots, 0);
        assertEquals(0.15f, player.getDamageReduction(), 1e-6);
    }

    @Test
    public void deadPlayerRespawnsAfterTenSeconds() {
        new Map(0, 1, 5).setPlayer(player);
        // One hit from a level-100 enemy kills the level-1 player.
        player.hit(enemy(100));
        assertTrue(player.isDead());
        player.update(9.9f);
        assertTrue(player.isDead());
        // 9.9 + 0.2 = 10.1 seconds passes the ten-second timer, and HP comes back full.
        player.update(0.2f);
        assertEquals(player.getMaxHP(), player.getHP(), 0);
    }

    @Test
    public void firstReadyCastSkillFiresWithTimerAndAttackSkills() {
        ArrayList<Skill> skills = player.getSkills();
        // Slash and Backstab cast, Dodge and Armor on attack, Poison on a timer.
        for (int i : new int[] {0, 1, 7, 12, 13})
            skills.get(i).setLevel(1);
        player.spawn();
        // In one 0.1-second step Slash fires first and starts its 5-second cooldown, the global
        // cast cooldown then blocks Backstab, the on-attack skills set dodge and armour, and
        // Poison restarts its 0.5-second timer.
        player.processEnemy(0.1f, enemy(10));
        assertEquals(5, skills.get(0).getCd(), 0);
        assertEquals(0, skills.get(1).getCd(), 0);
        assertEquals(Player.GlobalCastCd, player.getSkillCd(), 0);
        assertEquals(0.05f, player.getDodgeChance(), 1e-6);
        assertEquals(1.05f, player.getArmorMultiplier(), 1e-6);
        assertEquals(0.5f, skills.get(13).getCd(), 0);
        // Slash 3, Poison 1, and the attack 10 less a twentieth.
        assertEquals(350 - 3 - 1 - 9.5f, player.getTarget().getHP(), 1e-4);
        assertEquals(player.getAttackColdown(), player.getAttackCD(), 1e-6);
    }
}
