// Stand-in for the engine: what the application loop calls on the game.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create ();

	void resize (int width, int height);

	void render ();

	void pause ();

	void resume ();

	void dispose ();
}
