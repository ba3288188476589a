// Stand-in for Universal Image Loader's ImageLoaderConfiguration. Built by core.g.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.a.a.a.c;
import com.nostra13.universalimageloader.a.a.b.b;

public class ImageLoaderConfiguration {
	int memoryMaxWidth;
	int memoryMaxHeight;
	int discMaxWidth;
	int discMaxHeight;
	Bitmap.CompressFormat discFormat;
	int discQuality;
	com.nostra13.universalimageloader.core.b.a discProcessor;
	int threadPoolSize;
	int threadPriority;
	c discCache;
	long discCacheSize;
	int discCacheFileCount;
	b fileNameGenerator;
	com.nostra13.universalimageloader.core.download.c downloader;
	DisplayImageOptions defaultOptions;
}
