/*
 * Stores passable cells in a BitSet indexed by x + y * width, with every cell starting blocked.
 * Reads outside the grid count as blocked. Paths are found by a breadth-first search over the four
 * orthogonal neighbours and returned as cell centres at 32 units per cell.
 */
package com.zenrato.game.map;

import com.badlogic.gdx.math.Vector2;

import java.awt.Point;
import java.util.BitSet;
import java.util.LinkedList;
import java.util.Queue;

public class PassageMap
{
	private int width;
	private int height;
	private BitSet passage;
	
	public int getWidth()
	{
		return width;
	}
	
	public int getHeight()
	{
		return height;
	}
	
	public boolean isCanPass(int x, int y)
	{
		if (x < 0 || y < 0 || x >= width || y >= height)
			return false;
		
		return passage.get(x + y*width);
	}
	
	/**
	 * Has no bounds check, unlike isCanPass, so x and y must lie inside the map.
	 */
	public void setPassage(int x, int y, boolean canPass)
	{
		int num = x + y*width;
		
		if (canPass)
			passage.set(num);
		else
			passage.clear(num);
	}
	
	PassageMap(int width, int height)
	{
		this.width = width;
		this.height = height;
		passage = new BitSet(width * height);
	}
	
	/**
	 * Returns the cell centre: cell (3, 1) maps to (112, 48).
	 */
	public Vector2 getRealCoords(int x, int y)
	{
		return new Vector2((x + 0.5f) * 32.0f, (y + 0.5f) * 32.0f);
	}
	
	public LinkedList<Vector2> findPath(int x1, int y1, int x2, int y2)
	{
		LinkedList<Vector2> result = new LinkedList<Vector2>();
		
		Queue<Point> points = new LinkedList<Point>();
		// Holds the distance from the start plus one. A value of 0 means unvisited, which is why
		// the start cell gets 1.
		int[] weights = new int[width * height];
		
		points.add(new Point(x1, y1));
		weights[x1 + y1*width] = 1;
		
		int iterations = 0;
		main:
			while (!points.isEmpty())
			{
				++iterations;
				Point p = points.poll();
				int w = weights[p.x + p.y*width];
				
				for (int i = -1; i <= 1; ++i)
					for (int j = -1; j <= 1; ++j)
					{
						if (((i == 0) ^ (j == 0)) && isCanPass(p.x + i, p.y + j))
						{
							int windex = p.x + i + (p.y + j) * width;
							if (weights[windex] > w + 1 || weights[windex] == 0)
							{
								weights[windex] = w + 1;
								
								if (p.x + i == x2 && p.y + j == y2)
									break main;
								
								points.add(new Point(p.x + i, p.y + j));
							}
						}
					}
				// Returns an empty path if the target is not reached within 1000 polls.
				if (iterations > 1000)
					break;
			}
		
		if (weights[x2 + y2*width] == 0)
			return result;
		
		
		int x = x2, y = y2;
		iterations = 0;
		// Walks back from the target, each time moving to the neighbour with the smallest positive
		// weight and prepending that cell. The list therefore ends up starting with the start
		// cell.
		while (x != x1 || y != y1)
		{
			++iterations;
			int nx = -1, ny = -1;
			
			for (int i = -1; i <= 1; ++i)
				for (int j = -1; j <= 1; ++j)
				{
					if (((i == 0) ^ (j == 0)) && isCanPass(x + i, y + j))
					{
						if (weights[x + i + (y + j) * width] > 0 &&
								(nx == -1 || weights[x + i + (y + j) * width] < weights[nx + ny * width]))
						{
							nx = x + i;
							ny = y + j;
						}
					}
				}
			if (nx != -1)
			{
				result.addFirst(getRealCoords(nx, ny));
				// Zeroing the cell just left stops the walk from stepping back onto it.
				weights[x + y * width] = 0;
				x = nx;
				y = ny;
			}
			else
				break;
			if (iterations > 1000)
			{
				result.clear();
				return result;
			}
		}
		
		// The walk only adds the cells it moves into, so the target is appended here.
		result.add(getRealCoords(x2, y2));
		
		return result;
	}
}
