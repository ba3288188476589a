// Stand-in for Universal Image Loader's disc cache over a folder: one file per picture, oldest
// files dropped past the size and count limits.
package com.nostra13.universalimageloader.a.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class c {
	private final File dir;

	public c(File dir) {
		this.dir = dir;
	}

	public File get(String name) {
		return new File(dir, name);
	}

	public synchronized void put(String name, byte[] data, long maxSize, int maxCount) throws IOException {
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(get(name));
		try {
			out.write(data);
		} finally {
			out.close();
		}
		File[] files = dir.listFiles();
		Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
		long size = 0;
		for (int i = 0; i < files.length; i++) {
			size += files[i].length();
			if (i >= maxCount || size > maxSize) {
				files[i].delete();
			}
		}
	}

	public synchronized void clear() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
