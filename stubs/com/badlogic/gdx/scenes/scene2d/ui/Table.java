// Stand-in for the engine: a group that lays its actors out in rows, top to bottom, each cell at
// its actor's preferred size, with spare room shared by the expanding cells. Layout runs before
// every draw and hit, so each child has its place.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.List;

public class Table extends Group {
	private final List<List<Cell>> rows = new ArrayList<List<Cell>>();
	private Cell rowDefaults = new Cell(null);
	private float fixedWidth;

	public Table () {
		rows.add(new ArrayList<Cell>());
	}

	public Cell add (Actor actor) {
		Cell cell = new Cell(actor).space(rowDefaults.space);
		rows.get(rows.size() - 1).add(cell);
		addActor(actor);
		return cell;
	}

	/** Starts a new row; the cell returned holds the defaults of the row's cells. */
	public Cell row () {
		rows.add(new ArrayList<Cell>());
		rowDefaults = new Cell(null);
		return rowDefaults;
	}

	/** Fixes the preferred width of the table. */
	public void width (float width) {
		fixedWidth = width;
	}

	/** Sizes the table to its rows. */
	public void pack () {
		width = prefWidth();
		height = prefHeight();
		layout();
	}

	float prefWidth () {
		if (fixedWidth > 0) return fixedWidth;
		float width = 0;
		for (List<Cell> row : rows)
			width = Math.max(width, rowWidth(row));
		return width;
	}

	float prefHeight () {
		float height = topRoom();
		for (List<Cell> row : rows)
			height += rowHeight(row);
		return height;
	}

	/** Room kept free above the rows. */
	float topRoom () {
		return 0;
	}

	private static float rowWidth (List<Cell> row) {
		float width = 0;
		for (Cell cell : row)
			width += cell.prefWidth();
		return width;
	}

	private static float rowHeight (List<Cell> row) {
		float height = 0;
		for (Cell cell : row)
			height = Math.max(height, cell.prefHeight());
		return height;
	}

	private static int expandCount (List<Cell> row) {
		int count = 0;
		for (Cell cell : row)
			if (cell.expand) count++;
		return count;
	}

	private void layout () {
		int expandRows = 0;
		for (List<Cell> row : rows)
			if (expandCount(row) > 0) expandRows++;
		float spareHeight = Math.max(0, height - prefHeight());
		float top = height - topRoom();
		for (List<Cell> row : rows) {
			float rowHeight = rowHeight(row);
			if (expandCount(row) > 0) rowHeight += spareHeight / expandRows;
			top -= rowHeight;
			float spareWidth = Math.max(0, width - rowWidth(row));
			float left = 0;
			for (Cell cell : row) {
				float cellWidth = cell.prefWidth();
				if (cell.expand) cellWidth += spareWidth / expandCount(row);
				Actor actor = cell.actor;
				actor.width = cell.prefWidth() - 2 * cell.space;
				actor.height = cell.prefHeight() - 2 * cell.space;
				actor.x = cell.right ? left + cellWidth - cell.space - actor.width : left + (cellWidth - actor.width) / 2;
				actor.y = cell.bottom ? top + cell.space : top + (rowHeight - actor.height) / 2;
				left += cellWidth;
			}
		}
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {
		layout();
		super.draw(batch, parentAlpha);
	}

	@Override
	public Actor hit (float x, float y) {
		layout();
		return super.hit(x, y);
	}
}
