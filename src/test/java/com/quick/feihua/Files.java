/*
 * Creates any missing parent folders, writes the given number of zero bytes (overwriting an
 * existing file), and returns the file.
 */
package com.quick.feihua;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes test files under the folders the app reads. */
class Files {
	static File write(String path, int bytes) throws IOException {
		File f = new File(path);
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			out.write(new byte[bytes]);
		}
		return f;
	}
}
