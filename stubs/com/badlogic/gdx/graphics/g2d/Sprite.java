// Stand-in for the engine: a region drawn at the origin.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
	public Sprite (Texture texture, int srcWidth, int srcHeight) {
	}

	public void draw (SpriteBatch batch) {
		batch.draw(this, 0, 0);
	}
}
