// Stand-in for the engine: the settings of the desktop application.
package com.badlogic.gdx.backends.lwjgl;

public class LwjglApplicationConfiguration {
	public String title;
	public boolean useGL20;
	public int width;
	public int height;
}
