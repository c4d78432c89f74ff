/*
 * Checks PassageMap.findPath: a path steps between open cells one cell at a time and runs from
 * centre to centre of 32-unit cells, and the search returns an empty list for a walled-in target
 * or once it passes a thousand cells.
 */
package com.zenrato.game.map;

import com.badlogic.gdx.math.Vector2;
import org.junit.Test;

import java.util.LinkedList;

import static org.junit.Assert.*;

public class PassageMapTest {
    /**
     * Builds a grid with every cell set passable, so each test closes only the cells it needs.
     */
    private static PassageMap open(int width, int height) {
        PassageMap map = new PassageMap(width, height);
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                map.setPassage(x, y, true);
        return map;
    }

    @Test
    public void pathGoesAroundAWallOneCellAtATime() {
        PassageMap map = open(5, 5);
        for (int y = 0; y < 4; y++)
            map.setPassage(2, y, false);
        // Column 2 is closed on rows 0 to 3, which leaves row 4 as the only way around to the
        // target (4, 0).
        LinkedList<Vector2> path = map.findPath(0, 0, 4, 0);
        // Up to row 4, across and down again: 13 cells from the start's centre to the target's.
        assertEquals(13, path.size());
        // The path points are cell centres at cell * 32 + 16: cell (0, 0) is (16, 16) and cell (4,
        // 0) is (144, 16).
        assertEquals(16, path.getFirst().x, 0);
        assertEquals(16, path.getFirst().y, 0);
        assertEquals(144, path.getLast().x, 0);
        assertEquals(16, path.getLast().y, 0);
        Vector2 last = null;
        for (Vector2 v : path) {
            assertTrue(map.isCanPass((int) v.x / 32, (int) v.y / 32));
            if (last != null)
                assertEquals(32, v.dst(last.x, last.y), 0.001);
            last = v;
        }
    }

    @Test
    public void walledInCellHasNoPath() {
        PassageMap map = open(5, 5);
        map.setPassage(3, 4, false);
        map.setPassage(4, 3, false);
        // (4, 4) can be entered only from (3, 4) or (4, 3), both closed, so the result is an empty
        // list rather than null.
        assertTrue(map.findPath(0, 0, 4, 4).isEmpty());
    }

    @Test
    public void searchGivesUpAfterAThousandCells() {
        PassageMap map = open(100, 100);
        // 820 cells lie closer to the corner than (20, 20); far more than 1000 than (60, 60).
        assertEquals(41, map.findPath(0, 0, 20, 20).size());
        assertTrue(map.findPath(0, 0, 60, 60).isEmpty());
    }
}
