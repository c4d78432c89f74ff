// Stand-in for the engine: a table that takes touches and reports a click when the touch ends
// inside it.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends Table {
	private ClickListener listener;

	public void setClickListener (ClickListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean touchDown (float x, float y, int pointer) {
		return true;
	}

	@Override
	public void touchUp (float x, float y, int pointer) {
		if (listener != null && x >= 0 && x < width && y >= 0 && y < height) listener.click(this, x, y);
	}
}
