// Stand-in for the engine: a file on the classpath (internal) or in the working directory (local).
package com.badlogic.gdx.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;
	private final boolean internal;

	public FileHandle (String path, boolean internal) {
		this.path = path;
		this.internal = internal;
	}

	public boolean exists () {
		if (internal) return FileHandle.class.getClassLoader().getResource(path) != null;
		return new File(path).exists();
	}

	public InputStream read () {
		try {
			if (!internal) return new FileInputStream(path);
			InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
			if (in == null) throw new FileNotFoundException(path);
			return in;
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read file: " + path, e);
		}
	}

	/** A plain stream on the file, truncated first unless append is set. */
	public FileOutputStream write (boolean append) {
		try {
			return new FileOutputStream(path, append);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't write file: " + path, e);
		}
	}
}
