// Stand-in for the engine: a text, sized by its font's fixed metrics; nothing is drawn, so its
// alignment, wrap and colour change nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	private final BitmapFont font;
	private String text = "";

	public Label (Skin skin) {
		font = skin.getFont("default-font");
	}

	public void setText (String text) {
		this.text = text;
	}

	/** What a person reads on the label. */
	public String getText () {
		return text;
	}

	public void setAlignment (int alignment) {
	}

	public void setAlignment (int labelAlign, int lineAlign) {
	}

	public void setWrap (boolean wrap) {
	}

	public void setColor (Color color) {
	}

	float prefWidth () {
		return textWidth(font, text);
	}

	float prefHeight () {
		return textHeight(font, text);
	}

	/** The longest line, at one space width a character. */
	static float textWidth (BitmapFont font, String text) {
		int longest = 0;
		for (String line : text.split("\n"))
			longest = Math.max(longest, line.length());
		return longest * font.getSpaceWidth();
	}

	/** Two cap heights a line. */
	static float textHeight (BitmapFont font, String text) {
		return text.split("\n", -1).length * 2 * font.getCapHeight();
	}
}
