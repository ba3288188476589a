// Stand-in for Universal Image Loader's DisplayImageOptions.Builder.
package com.nostra13.universalimageloader.core;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class e {
	private final DisplayImageOptions options = new DisplayImageOptions();

	/** Image shown while loading. */
	public e a(int stubImage) {
		options.stubImage = stubImage;
		return this;
	}

	/** Image shown for an empty URL. */
	public e b(int emptyUriImage) {
		options.emptyUriImage = emptyUriImage;
		return this;
	}

	/** Image shown when loading fails. */
	public e c(int failImage) {
		options.failImage = failImage;
		return this;
	}

	public e a(boolean cacheInMemory) {
		options.cacheInMemory = cacheInMemory;
		return this;
	}

	public e b(boolean cacheOnDisc) {
		options.cacheOnDisc = cacheOnDisc;
		return this;
	}

	public e a(RoundedBitmapDisplayer displayer) {
		options.displayer = displayer;
		return this;
	}

	public DisplayImageOptions a() {
		// Gives the same object on each call, so later setters change options already built;
		// Universal Image Loader's build makes a new one.
		return options;
	}
}
