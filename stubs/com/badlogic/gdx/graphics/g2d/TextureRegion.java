// Stand-in for the engine: a part of a texture. Nothing is drawn, so a region keeps no area.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	/** Cuts the texture into [rows][columns] of tiles of the given size. */
	public static TextureRegion[][] split (Texture texture, int tileWidth, int tileHeight) {
		TextureRegion[][] regions = new TextureRegion[texture.getHeight() / tileHeight][texture.getWidth() / tileWidth];
		for (TextureRegion[] row : regions)
			for (int column = 0; column < row.length; column++)
				row[column] = new TextureRegion();
		return regions;
	}
}
