// Stand-in for the engine: the OpenGL ES 1.0 constant that the game names.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;
}
