// Stand-in for Universal Image Loader's ImageLoaderConfiguration.Builder.
package com.nostra13.universalimageloader.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.a.a.a.c;
import com.nostra13.universalimageloader.a.a.b.b;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class g {
	private final ImageLoaderConfiguration config = new ImageLoaderConfiguration();

	/**
	 * The context is ignored.
	 */
	public g(Context context) {
	}

	/** Largest size a picture is decoded to in memory. */
	public g a(int maxWidth, int maxHeight) {
		config.memoryMaxWidth = maxWidth;
		config.memoryMaxHeight = maxHeight;
		return this;
	}

	/** A picture larger than this is stored on disc scaled down, re-encoded and processed. */
	public g a(int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality,
			com.nostra13.universalimageloader.core.b.a processor) {
		config.discMaxWidth = maxWidth;
		config.discMaxHeight = maxHeight;
		config.discFormat = format;
		config.discQuality = quality;
		config.discProcessor = processor;
		return this;
	}

	public g a(int threadPoolSize) {
		config.threadPoolSize = threadPoolSize;
		return this;
	}

	/** Priority of the loading threads (java.lang.Thread's scale). */
	public g b(int threadPriority) {
		config.threadPriority = threadPriority;
		return this;
	}

	/** Loads are queued first in, first out. */
	public g a(QueueProcessingType type) {
		return this;
	}

	/** One size per picture in memory: it is cached by URL alone. */
	public g a() {
		return this;
	}

	public g a(c discCache) {
		config.discCache = discCache;
		return this;
	}

	/** Disc cache limit in bytes. */
	public g c(int discCacheSize) {
		config.discCacheSize = discCacheSize;
		return this;
	}

	public g d(int discCacheFileCount) {
		config.discCacheFileCount = discCacheFileCount;
		return this;
	}

	public g a(b fileNameGenerator) {
		config.fileNameGenerator = fileNameGenerator;
		return this;
	}

	public g a(com.nostra13.universalimageloader.core.download.c downloader) {
		config.downloader = downloader;
		return this;
	}

	public g a(DisplayImageOptions defaultOptions) {
		config.defaultOptions = defaultOptions;
		return this;
	}

	public ImageLoaderConfiguration b() {
		// Unset fields stay zero or null, where Universal Image Loader's build fills in defaults
		// such as the thread pool size and the disc cache; the same object comes back on each
		// call.
		return config;
	}
}
