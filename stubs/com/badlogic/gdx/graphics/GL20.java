// Stand-in for the engine: the GL calls that the game makes. Nothing is drawn, so they do nothing.
package com.badlogic.gdx.graphics;

public class GL20 {
	public static final int GL_BLEND = 0x0BE2;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

	public void glClearColor (float red, float green, float blue, float alpha) {
	}

	public void glClear (int mask) {
	}

	public void glEnable (int cap) {
	}

	public void glBlendFunc (int sfactor, int dfactor) {
	}
}
