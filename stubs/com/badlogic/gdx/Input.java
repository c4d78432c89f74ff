// Stand-in for the engine: the mouse and keyboard. There is no device; the methods under "device
// side" act as the user's hand, for tests and scripted runs.
package com.badlogic.gdx;

import java.util.HashSet;
import java.util.Set;

public class Input {
	public static class Keys {
		public static final int CONTROL_LEFT = 129;
	}

	private int x, y;
	private InputProcessor processor;
	private final Set<Integer> keys = new HashSet<Integer>();

	/** Mouse x in screen pixels. */
	public int getX () {
		return x;
	}

	/** Mouse y in screen pixels, growing downward. */
	public int getY () {
		return y;
	}

	public boolean isKeyPressed (int key) {
		return keys.contains(key);
	}

	public void setInputProcessor (InputProcessor processor) {
		this.processor = processor;
	}

	// Device side

	public void moveMouse (int x, int y) {
		this.x = x;
		this.y = y;
	}

	/** Presses the button at a point; the processor gets it at once, on the calling thread. */
	public void touchDown (int x, int y) {
		moveMouse(x, y);
		if (processor != null) processor.touchDown(x, y, 0);
	}

	public void touchUp (int x, int y) {
		moveMouse(x, y);
		if (processor != null) processor.touchUp(x, y, 0);
	}

	public void keyDown (int key) {
		keys.add(key);
	}

	public void keyUp (int key) {
		keys.remove(key);
	}
}
