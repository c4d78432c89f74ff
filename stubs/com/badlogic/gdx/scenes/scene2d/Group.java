// Stand-in for the engine: an actor holding children, drawn and hit in the order they were added.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
	private final List<Actor> children = new ArrayList<Actor>();

	public void addActor (Actor actor) {
		children.add(actor);
		actor.parent = this;
		actor.setStage(stage);
	}

	@Override
	void setStage (Stage stage) {
		super.setStage(stage);
		for (Actor child : children)
			child.setStage(stage);
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {
		for (Actor child : children)
			if (child.visible) child.draw(batch, parentAlpha);
	}

	@Override
	public void act (float delta) {
		for (Actor child : children)
			child.act(delta);
	}

	/** The last added visible child under the point comes first, then the group itself. */
	@Override
	public Actor hit (float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.visible) continue;
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return super.hit(x, y);
	}
}
