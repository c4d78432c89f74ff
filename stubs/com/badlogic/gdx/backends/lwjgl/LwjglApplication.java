// Stand-in for the engine: the desktop application. It opens no window; it runs the game loop on
// its own thread until the JVM is asked to stop, then pauses and disposes the game on that thread.
package com.badlogic.gdx.backends.lwjgl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;

public class LwjglApplication {
	private volatile boolean running = true;

	public LwjglApplication (final ApplicationListener listener, final LwjglApplicationConfiguration config) {
		setup(config);
		final Thread loop = new Thread(() -> run(listener, config), "LWJGL Application");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			running = false;
			try {
				loop.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}));
		loop.start();
	}

	/** Fills Gdx for a screen of the configured size. */
	public static void setup (LwjglApplicationConfiguration config) {
		Gdx.files = new Files();
		Gdx.graphics = new Graphics(config.width, config.height);
		Gdx.input = new Input();
		Gdx.gl = new GL20();
	}

	private void run (ApplicationListener listener, LwjglApplicationConfiguration config) {
		listener.create();
		listener.resize(config.width, config.height);
		long lastFrame = System.nanoTime();
		while (running) {
			long now = System.nanoTime();
			Gdx.graphics.setDeltaTime((now - lastFrame) / 1e9f);
			lastFrame = now;
			listener.render();
			try {
				Thread.sleep(1000 / 60);
			} catch (InterruptedException e) {
				break;
			}
		}
		listener.pause();
		listener.dispose();
	}
}
