// Stand-in for the engine: the root of an actor tree in stage units (y up), drawn with its own
// batch. As the input processor it hands touches to the top-most actor under the mouse.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group();
	private final SpriteBatch batch = new SpriteBatch();
	private Actor touched;

	public Stage (float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		root.setStage(this);
	}

	public float width () {
		return width;
	}

	public float height () {
		return height;
	}

	public float centerX () {
		return width / 2;
	}

	public float centerY () {
		return height / 2;
	}

	public void addActor (Actor actor) {
		root.addActor(actor);
	}

	public void act (float delta) {
		root.act(delta);
	}

	public void draw () {
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public void dispose () {
	}

	/** Offers the touch to the actor under it, then to its parents, until one takes it. */
	@Override
	public boolean touchDown (int screenX, int screenY, int pointer) {
		float x = toStageX(screenX), y = toStageY(screenY);
		for (Actor actor = root.hit(x, y); actor != null; actor = actor.parent) {
			if (actor.touchDown(x - originX(actor), y - originY(actor), pointer)) {
				touched = actor;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp (int screenX, int screenY, int pointer) {
		Actor actor = touched;
		touched = null;
		if (actor == null) return false;
		actor.touchUp(toStageX(screenX) - originX(actor), toStageY(screenY) - originY(actor), pointer);
		return true;
	}

	private float toStageX (int screenX) {
		return screenX * width / Gdx.graphics.getWidth();
	}

	private float toStageY (int screenY) {
		return height - screenY * height / Gdx.graphics.getHeight();
	}

	private static float originX (Actor actor) {
		float x = 0;
		for (; actor != null; actor = actor.parent)
			x += actor.x;
		return x;
	}

	private static float originY (Actor actor) {
		float y = 0;
		for (; actor != null; actor = actor.parent)
			y += actor.y;
		return y;
	}
}
