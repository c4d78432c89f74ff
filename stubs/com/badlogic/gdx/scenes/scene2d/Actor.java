// Stand-in for the engine: a node of the stage's tree, placed in its parent's coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Actor {
	public float x, y, width, height;
	public boolean visible = true;
	public Group parent;
	public Stage stage;

	public void draw (SpriteBatch batch, float parentAlpha) {
	}

	public void act (float delta) {
	}

	/** The actor under a point in its own coordinates: itself when the point is inside its box. */
	public Actor hit (float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** Returns true to take the touch, which then brings the touchUp. */
	public boolean touchDown (float x, float y, int pointer) {
		return false;
	}

	public void touchUp (float x, float y, int pointer) {
	}

	void setStage (Stage stage) {
		this.stage = stage;
	}
}
