// Stand-in for the engine: a colour. Nothing is drawn, so it keeps no components.
package com.badlogic.gdx.graphics;

public class Color {
	public Color (float r, float g, float b, float a) {
	}
}
