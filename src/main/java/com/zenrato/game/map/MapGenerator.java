/*
 * Builds seeded maps in which about a quarter of the cells are blocked. Spawn points are scattered
 * on passable cells, with levels that rise with y. The same seed and sizes reproduce a map only
 * while the order of random draws stays the same.
 */
package com.zenrato.game.map;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class MapGenerator
{
	public static PassageMap generatePassageMap(int seed, int width, int height)
	{
		PassageMap map = new PassageMap(width, height);
		Random rand = new Random(seed);
		for (int i = 0; i < width; ++i)
		{
			for (int j = 0; j < height; ++j)
			{
				if (rand.nextFloat() > 0.75f)
					map.setPassage(i, j, false);
				else
					map.setPassage(i, j, true);
			}
		}
		
		return map;
	}
	
	public static SpawnMap generateSpawnMap(PassageMap map, int seed, int minLevel, int maxLevel)
	{
		SpawnMap spawn = new SpawnMap();
		Random rand = new Random(seed);
		
		// There is one spawn point per 70 cells, rounded down, so a 20 by 35 map gets 10.
		int spawnPointCount = (map.getWidth() * map.getHeight()) / 70;
		
		int px = map.getWidth() / 2;
		int py = 0;
		
		spawn.getPlayerPos().setLocation(px, py);
		// Forces the player's cell to be passable even if the passage map blocked it.
		map.setPassage(px, py, true);
		
		Set<SpawnMap.SpawnPoint> createdPoints = new HashSet<SpawnMap.SpawnPoint>();
		for (int i = 0; i < spawnPointCount; ++i)
		{
			SpawnMap.SpawnPoint p = new SpawnMap.SpawnPoint();
			p.mobType = minLevel / 5;
			
			// Rerolls until the cell is passable and not already in createdPoints.
			do {
				p.x = rand.nextInt(map.getWidth());
				p.y = rand.nextInt(map.getHeight());
			} while (createdPoints.contains(p) || !map.isCanPass(p.x, p.y));
			createdPoints.add(p);
			spawn.getSpawns().add(p);
			
			// Rows further down allow higher levels: at y = 30 the roll adds 0 to 5 to minLevel,
			// and maxLevel caps the result.
			p.level = rand.nextInt(1 + p.y / 6) + minLevel;
			p.level = Math.min(maxLevel, p.level);
		}
		
		return spawn;
	}
}
