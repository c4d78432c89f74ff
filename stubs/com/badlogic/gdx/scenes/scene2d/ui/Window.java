// Stand-in for the engine: a table with room for its title, which takes every touch on it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Window extends Table {
	private final float titleHeight;

	public Window (Skin skin) {
		this(null, skin);
	}

	public Window (String title, Skin skin) {
		titleHeight = title == null ? 0 : Label.textHeight(skin.getFont("default-font"), title);
	}

	@Override
	float topRoom () {
		return titleHeight;
	}

	/** Draws nothing here; subclasses draw under the children. */
	protected void drawBackground (SpriteBatch batch, float parentAlpha) {
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {
		drawBackground(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}

	@Override
	public boolean touchDown (float x, float y, int pointer) {
		return true;
	}
}
