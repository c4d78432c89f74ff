// Stand-in for the engine: internal files come from the classpath, local ones from the working
// directory.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public class Files {
	public FileHandle internal (String path) {
		return new FileHandle(path, true);
	}

	public FileHandle local (String path) {
		return new FileHandle(path, false);
	}
}
