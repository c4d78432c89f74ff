/*
 * Desktop launcher that starts IdleGame in a 1024x600 LWJGL window with GL20; the size matches the
 * city background sprite.
 */
package com.zenrato.idle;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class Main {
	public static void main (String[] args) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "IdleGame";
		cfg.useGL20 = true;
		cfg.width = 1024;
		cfg.height = 600;
		
		new LwjglApplication(new IdleGame(), cfg);
	}
}
