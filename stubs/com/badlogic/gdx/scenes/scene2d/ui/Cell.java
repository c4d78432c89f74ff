// Stand-in for the engine: the place of one actor in a table's row.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Cell {
	final Actor actor;
	boolean expand, bottom, right;
	float space;

	Cell (Actor actor) {
		this.actor = actor;
	}

	/** The cell takes a share of the table's spare room. */
	public Cell expand () {
		expand = true;
		return this;
	}

	public Cell bottom () {
		bottom = true;
		return this;
	}

	public Cell right () {
		right = true;
		return this;
	}

	/** Room kept free around the actor. */
	public Cell space (float space) {
		this.space = space;
		return this;
	}

	float prefWidth () {
		float width = actor instanceof Table ? ((Table)actor).prefWidth()
			: actor instanceof Label ? ((Label)actor).prefWidth() : actor.width;
		return width + 2 * space;
	}

	float prefHeight () {
		float height = actor instanceof Table ? ((Table)actor).prefHeight()
			: actor instanceof Label ? ((Label)actor).prefHeight() : actor.height;
		return height + 2 * space;
	}
}
