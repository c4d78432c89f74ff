/*
 * Checks MapGenerator: a seed fixes both the passage grid and the spawn list, and every spawn map
 * keeps its rules on placement, count, level range and mob type.
 */
package com.zenrato.game.map;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

public class MapGeneratorTest {
    @Test
    public void sameSeedGivesTheSameMap() {
        // Two calls with seed 7 on a 40 x 40 grid must agree cell by cell; the blocked cells are
        // counted along the way.
        PassageMap a = MapGenerator.generatePassageMap(7, 40, 40);
        PassageMap b = MapGenerator.generatePassageMap(7, 40, 40);
        int blocked = 0;
        for (int x = 0; x < 40; x++)
            for (int y = 0; y < 40; y++) {
                assertEquals(a.isCanPass(x, y), b.isCanPass(x, y));
                if (!a.isCanPass(x, y)) blocked++;
            }
        // About one cell in four.
        assertTrue(blocked > 300 && blocked < 500);
        // Spawn maps built from equal passage maps with the same seed must list the same cells and
        // levels in the same order.
        SpawnMap sa = MapGenerator.generateSpawnMap(a, 7, 1, 5);
        SpawnMap sb = MapGenerator.generateSpawnMap(b, 7, 1, 5);
        for (int i = 0; i < sa.getSpawns().size(); i++) {
            assertEquals(sa.getSpawns().get(i).x, sb.getSpawns().get(i).x);
            assertEquals(sa.getSpawns().get(i).y, sb.getSpawns().get(i).y);
            assertEquals(sa.getSpawns().get(i).level, sb.getSpawns().get(i).level);
        }
    }

    @Test
    public void spawnsFollowTheRules() {
        for (int seed = 0; seed < 12; seed++) {
            PassageMap map = MapGenerator.generatePassageMap(seed, 40, 40);
            SpawnMap spawns = MapGenerator.generateSpawnMap(map, seed, 11, 15);
            // 1600 cells / 70 gives 22 spawns by integer division.
            assertEquals(1600 / 70, spawns.getSpawns().size());
            // The player starts in the middle of the width, 40 / 2 = 20, on row 0, and that cell
            // must be open.
            assertEquals(20, spawns.getPlayerPos().x);
            assertEquals(0, spawns.getPlayerPos().y);
            assertTrue(map.isCanPass(20, 0));
            Set<Integer> cells = new HashSet<Integer>();
            for (SpawnMap.SpawnPoint p : spawns.getSpawns()) {
                assertTrue(map.isCanPass(p.x, p.y));
                assertTrue(p.level >= 11 && p.level <= 15);
                assertEquals(2, p.mobType);
                // x * 100 + y gives each cell of a 40 x 40 map its own key, so a failed add means
                // two spawns share a cell.
                assertTrue(cells.add(p.x * 100 + p.y));
            }
        }
        // The start is centred on the width, also on a map taller than wide.
        PassageMap tall = MapGenerator.generatePassageMap(1, 10, 30);
        // 10 / 2 = 5, even though the height is 30.
        assertEquals(5, MapGenerator.generateSpawnMap(tall, 1, 1, 5).getPlayerPos().x);
        assertTrue(tall.isCanPass(5, 0));
    }
}
