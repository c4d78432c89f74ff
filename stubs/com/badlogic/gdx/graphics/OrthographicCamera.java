// Stand-in for the engine: a camera. Nothing is drawn, so its matrix stays as it is.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();

	public void setToOrtho (boolean yDown) {
	}

	public void update () {
	}
}
