// Stand-in for the engine: a font of fixed metrics that draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {
	public void draw (SpriteBatch batch, CharSequence text, float x, float y) {
		batch.checkDrawing();
	}

	/** Also the width of every character. */
	public float getSpaceWidth () {
		return 8;
	}

	public float getCapHeight () {
		return 10;
	}
}
