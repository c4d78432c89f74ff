// Stand-in for the engine: the UI skin. Its JSON file names the fonts it offers; its image is read
// so that a missing one fails.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Skin {
	private final Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();

	public Skin (FileHandle skinFile, FileHandle textureFile) {
		try (Reader reader = new InputStreamReader(skinFile.read(), StandardCharsets.UTF_8)) {
			for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("fonts"))
				fonts.put(name.getAsString(), new BitmapFont());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		new Texture(textureFile);
	}

	public BitmapFont getFont (String name) {
		BitmapFont font = fonts.get(name);
		if (font == null) throw new IllegalArgumentException("No font in the skin: " + name);
		return font;
	}
}
