// Stand-in for the engine: draws nothing, but keeps the rule that shapes are drawn between begin
// and end, and that a renderer is not begun twice.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
	public enum ShapeType {
		FilledRectangle, FilledCircle
	}

	private ShapeType shapeType;

	public void begin (ShapeType type) {
		if (shapeType != null) throw new IllegalStateException("ShapeRenderer.end must be called before begin.");
		shapeType = type;
	}

	public void end () {
		if (shapeType == null) throw new IllegalStateException("ShapeRenderer.begin must be called before end.");
		shapeType = null;
	}

	public void setColor (float r, float g, float b, float a) {
	}

	public void filledRect (float x, float y, float width, float height) {
		checkDrawing();
	}

	public void filledCircle (float x, float y, float radius) {
		checkDrawing();
	}

	public void setProjectionMatrix (Matrix4 matrix) {
	}

	private void checkDrawing () {
		if (shapeType == null) throw new IllegalStateException("ShapeRenderer.begin must be called before drawing.");
	}
}
