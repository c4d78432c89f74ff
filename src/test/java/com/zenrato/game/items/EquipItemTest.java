/*
 * Checks how EquipItem builds items: the grade a drop roll gives, the range of the drop level, how
 * a stat budget is split over states, and the name, icon, weight, cost and description that follow
 * from an item's states. Drops read a static Random, which the tests replace by reflection with
 * fixed rolls and put back afterwards.
 */
package com.zenrato.game.items;

import com.zenrato.idle.Driver;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.*;

public class EquipItemTest {
    /**
     * Rolls that always give the same float.
     */
    private static Random rolls(final float value) {
        // Only nextFloat is overridden, so every other method of this Random still returns random
        // values.
        return new Random() {
            @Override
            public float nextFloat() {
                return value;
            }
        };
    }

    @Test
    public void dropLevelAndGradeFollowTheRoll() {
        // The current static is kept so that the finally block can restore it for later tests.
        Random grades = Driver.get(EquipItem.class, "randomGrade");
        try {
            // Each roll pairs with the grade below it: 0.5 gives no item (-1 here), 0.15 grade 0,
            // 0.05 grade 1, 0.015 grade 2 and 0.001 grade 3, so the lower the roll, the higher the
            // grade.
            float[] roll = {0.5f, 0.15f, 0.05f, 0.015f, 0.001f};
            int[] grade = {-1, 0, 1, 2, 3};
            for (int i = 0; i < roll.length; i++) {
                Driver.set(EquipItem.class, "randomGrade", rolls(roll[i]));
                EquipItem item = EquipItem.drop(1);
                assertEquals(grade[i], item == null ? -1 : item.getGrade());
            }
            // A roll of 0 always yields an item, so each of the 200 drops below has a level to
            // check.
            Driver.set(EquipItem.class, "randomGrade", rolls(0));
            for (int i = 0; i < 200; i++) {
                // Within two of level 1, and never below 1.
                int level = EquipItem.drop(1).getLevel();
                assertTrue(level >= 1 && level <= 3);
            }
        } finally {
            Driver.set(EquipItem.class, "randomGrade", grades);
        }
    }

    /**
     * Collects the positive values of states 0 to 3 and sorts them, so a split can be compared
     * whichever states received it.
     */
    private static List<Integer> stats(EquipItem item) {
        List<Integer> stats = new ArrayList<Integer>();
        for (int i = 0; i < 4; i++)
            if (item.getStateById(i) > 0) stats.add(item.getStateById(i));
        stats.sort(null);
        return stats;
    }

    @Test
    public void statsSplitOverOneTwoOrThreeStates() {
        // A budget of 25 may go to one state, to two as 10 + 15, or to three as 5 + 8 + 11; each
        // split sums to 25.
        List<List<Integer>> splits = Arrays.asList(Arrays.asList(25), Arrays.asList(10, 15), Arrays.asList(5, 8, 11));
        // 300 rounds cover the random choice of how many states share the budget.
        for (int i = 0; i < 300; i++) {
            // 10 * 1.25 (body) * 2.0 (rare) = 25
            assertTrue(splits.contains(stats(new EquipItem(10, EquipItem.GradeRare, EquipItem.SlotChest))));
            // 0.5 rounds down to nothing, but each state gets at least 1.
            for (int s : stats(new EquipItem(1, EquipItem.GradeOrdinary, EquipItem.SlotBoots)))
                assertEquals(1, s);
        }
    }

    @Test
    public void nameIconAndWeightComeFromTheLeadingStates() {
        EquipItem sword = new EquipItem(5, 3, 0, 0, 2, EquipItem.SlotRightHand, EquipItem.GradeMagic);
        assertEquals("Magic Sword of Intelligence", sword.getItemName());
        assertEquals(9, sword.getItemIcon());
        assertEquals(21, sword.getWeight());
        assertEquals(250, sword.getCost());

        EquipItem helm = new EquipItem(1, 0, 0, 4, 0, EquipItem.SlotHelm, EquipItem.GradeEpic);
        assertEquals("Epic Helmet of Stamina", helm.getItemName());
        assertEquals(0, helm.getItemIcon());
        assertEquals(14, helm.getWeight());

        EquipItem boots = new EquipItem(1, 0, 3, 0, 0, EquipItem.SlotBoots, EquipItem.GradeOrdinary);
        assertEquals("Boots", boots.getItemName());
        assertEquals(13, boots.getItemIcon());
        assertEquals(5, boots.getWeight());
        // The description gives the required level, the state line, a blank line and then the
        // weight.
        assertEquals("Requires level 1\nAgility: 3\n\nWeight: 5", boots.getItemDesc());
    }
}
