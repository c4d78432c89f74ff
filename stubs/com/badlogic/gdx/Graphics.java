// Stand-in for the engine: the screen's size and the time of the last frame; there is no window.
package com.badlogic.gdx;

public class Graphics {
	private final int width, height;
	private float deltaTime;

	public Graphics (int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth () {
		return width;
	}

	public int getHeight () {
		return height;
	}

	public float getDeltaTime () {
		return deltaTime;
	}

	/** Set by the application loop before each frame, and by tests. */
	public void setDeltaTime (float deltaTime) {
		this.deltaTime = deltaTime;
	}
}
