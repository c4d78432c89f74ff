// Stand-in for the engine: the services the game reaches statically, filled by LwjglApplication.setup.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	public static Files files;
	public static Graphics graphics;
	public static Input input;
	public static GL20 gl;
}
