// Stand-in for the engine: queues assets by file name and loads them all at once.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
	private final Map<String, Class<?>> queue = new LinkedHashMap<String, Class<?>>();
	private final Map<String, Object> assets = new HashMap<String, Object>();

	public <T> void load (String fileName, Class<T> type) {
		queue.put(fileName, type);
	}

	/** Reads every queued file from the internal files, through the type's FileHandle constructor. */
	public void finishLoading () {
		for (Map.Entry<String, Class<?>> entry : queue.entrySet()) {
			FileHandle file = Gdx.files.internal(entry.getKey());
			if (!file.exists()) throw new RuntimeException("Couldn't load asset: " + entry.getKey());
			try {
				assets.put(entry.getKey(), entry.getValue().getConstructor(FileHandle.class).newInstance(file));
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Couldn't load asset: " + entry.getKey(), e);
			}
		}
		queue.clear();
	}

	public <T> T get (String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}
}
