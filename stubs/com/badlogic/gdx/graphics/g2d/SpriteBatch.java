// Stand-in for the engine: draws nothing, but keeps the rule that drawing happens between begin
// and end, and that a batch is not begun twice.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private boolean drawing;
	private Matrix4 projection = new Matrix4();

	public void begin () {
		if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
		drawing = true;
	}

	public void end () {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	public void draw (TextureRegion region, float x, float y) {
		checkDrawing();
	}

	public void draw (TextureRegion region, float x, float y, float width, float height) {
		checkDrawing();
	}

	public void setColor (float r, float g, float b, float a) {
	}

	public void setProjectionMatrix (Matrix4 projection) {
		this.projection = projection;
	}

	public Matrix4 getProjectionMatrix () {
		return projection;
	}

	void checkDrawing () {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
	}
}
