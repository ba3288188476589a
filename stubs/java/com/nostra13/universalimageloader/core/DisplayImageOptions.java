// Stand-in for Universal Image Loader's DisplayImageOptions: images shown while loading, for an
// empty URL and on failure (0: none), caching, and the displayer. Built by core.e.
package com.nostra13.universalimageloader.core;

public class DisplayImageOptions {
	int stubImage;
	int emptyUriImage;
	int failImage;
	boolean cacheInMemory;
	boolean cacheOnDisc;
	com.nostra13.universalimageloader.core.b.a displayer;

	/** Plain options: no images, no caching. */
	public static DisplayImageOptions u() {
		return new e().a();
	}
}
