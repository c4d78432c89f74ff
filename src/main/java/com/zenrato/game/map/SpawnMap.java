package com.zenrato.game.map;

import java.awt.Point;
import java.util.ArrayList;

/**
 * The player's start cell and the enemies' spawn points of one map.
 */
public class SpawnMap
{
	public static class SpawnPoint
	{
		public int x;
		public int y;
		public int mobType;
		public int level;
		
		/**
		 * Two points are equal when they stand on the same cell, whatever their mob type and level.
		 */
		@Override
		public boolean equals(Object o)
		{
			if (!(o instanceof SpawnPoint))
				return false;
			SpawnPoint p = (SpawnPoint) o;
			return x == p.x && y == p.y;
		}
		
		@Override
		public int hashCode()
		{
			return x * 31 + y;
		}
	}
	
	private Point playerPos = new Point();
	private ArrayList<SpawnPoint> spawns = new ArrayList<SpawnPoint>();
	
	public Point getPlayerPos()
	{
		return playerPos;
	}
	
	public ArrayList<SpawnPoint> getSpawns()
	{
		return spawns;
	}
}
