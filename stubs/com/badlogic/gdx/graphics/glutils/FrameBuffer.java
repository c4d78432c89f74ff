// Stand-in for the engine: an off-screen target. Nothing is drawn, so begin and end do nothing.
package com.badlogic.gdx.graphics.glutils;

public class FrameBuffer {
	public void begin () {
	}

	public void end () {
	}
}
