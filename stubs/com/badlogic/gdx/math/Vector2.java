// Stand-in for the engine: a point or direction in the plane.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2 () {
	}

	public Vector2 (float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set (Vector2 v) {
		x = v.x;
		y = v.y;
		return this;
	}

	public Vector2 sub (float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	/** Scales to length 1; a zero vector stays zero. */
	public Vector2 nor () {
		float length = (float)Math.sqrt(x * x + y * y);
		if (length != 0) {
			x /= length;
			y /= length;
		}
		return this;
	}

	public Vector2 mul (float scalar) {
		x *= scalar;
		y *= scalar;
		return this;
	}

	public float dst (float x, float y) {
		return (float)Math.sqrt((x - this.x) * (x - this.x) + (y - this.y) * (y - this.y));
	}
}
