// Stand-in for the engine: receives the touches of the mouse, in screen pixels with y down.
package com.badlogic.gdx;

public interface InputProcessor {
	boolean touchDown (int screenX, int screenY, int pointer);

	boolean touchUp (int screenX, int screenY, int pointer);
}
