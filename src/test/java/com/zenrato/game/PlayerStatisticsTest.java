/*
 * Checks a fresh PlayerStatistics: with no time or damage each percentage reads 0, while
 * experience per second already reads 0.01.
 */
package com.zenrato.game;

import org.junit.Test;

import static org.junit.Assert.*;

public class PlayerStatisticsTest {
    @Test
    public void ratiosBeforeAnyTimeOrDamage() {
        PlayerStatistics st = new PlayerStatistics();
        assertEquals(0, st.getDeadPrecent(), 0);
        assertEquals(0, st.getBattlePrecent(), 0);
        assertEquals(0, st.getSkillDmgPrecent(), 0);
        assertEquals(0.01f, st.expPerSecond(), 0);
    }
}
