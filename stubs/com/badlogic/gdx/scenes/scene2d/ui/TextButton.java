// Stand-in for the engine: a button showing a line of text, sized to it when made.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class TextButton extends Button {
	private static final float Padding = 4;

	private final BitmapFont font;
	private String text;

	public TextButton (Skin skin) {
		this("", skin);
	}

	public TextButton (String text, Skin skin) {
		font = skin.getFont("default-font");
		this.text = text;
		width = prefWidth();
		height = prefHeight();
	}

	public void setText (String text) {
		this.text = text;
	}

	public String getText () {
		return text;
	}

	@Override
	float prefWidth () {
		return Math.max(super.prefWidth(), Label.textWidth(font, text) + 2 * Padding);
	}

	@Override
	float prefHeight () {
		return Label.textHeight(font, text) + 2 * Padding;
	}
}
