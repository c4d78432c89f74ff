// Stand-in for the engine: a sound effect. There is no sound device, so it plays nothing.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public Sound (FileHandle file) {
	}

	public void play () {
	}
}
