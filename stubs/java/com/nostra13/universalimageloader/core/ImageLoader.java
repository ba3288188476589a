// Stand-in for Universal Image Loader's ImageLoader: downloads pictures on its own threads, keeps
// them in a memory cache and a disc folder, decodes them and shows them on the main thread.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	private static ImageLoader instance;

	private ImageLoaderConfiguration config;
	private ExecutorService executor;
	private LruCache<String, Bitmap> memoryCache;
	/** The URL each view waits for (main thread only): a reused view shows only its latest. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private final Object pauseLock = new Object();
	private boolean paused;

	public static synchronized ImageLoader a() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public synchronized void a(ImageLoaderConfiguration config) {
		// A later call replaces the configuration, the threads and the memory cache, which empties
		// that cache; Universal Image Loader keeps its first configuration and only warns.
		if (executor != null) {
			executor.shutdown();
		}
		this.config = config;
		final int priority = config.threadPriority;
		executor = Executors.newFixedThreadPool(config.threadPoolSize, r -> {
			Thread thread = new Thread(r, "image-loader");
			thread.setPriority(priority);
			thread.setDaemon(true);
			return thread;
		});
		memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	/** Shows the picture at url in view (call on the main thread). */
	public void a(final String url, final ImageView view, DisplayImageOptions options) {
		// Before a(config), this throws NullPointerException for any non-empty URL, where
		// Universal Image Loader throws IllegalStateException asking for init.
		final DisplayImageOptions o = options != null ? options : config.defaultOptions;
		if (TextUtils.isEmpty(url)) {
			pending.remove(view);
			view.setImageResource(o.emptyUriImage);
			return;
		}
		pending.put(view, url);
		Bitmap cached = o.cacheInMemory ? memoryCache.get(url) : null;
		if (cached != null) {
			view.setImageBitmap(o.displayer != null ? o.displayer.a(cached) : cached);
			return;
		}
		if (o.stubImage != 0) {
			view.setImageResource(o.stubImage);
		}
		executor.execute(() -> {
			synchronized (pauseLock) {
				while (paused) {
					try {
						pauseLock.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
			Bitmap bitmap = null;
			try {
				bitmap = load(url, o);
				if (bitmap != null && o.displayer != null) {
					bitmap = o.displayer.a(bitmap);
				}
			} catch (Exception e) {
			}
			final Bitmap shown = bitmap;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (!url.equals(pending.get(view))) {
					return;
				}
				pending.remove(view);
				if (shown != null) {
					view.setImageBitmap(shown);
				} else if (o.failImage != 0) {
					view.setImageResource(o.failImage);
				}
			});
		});
	}

	private Bitmap load(String url, DisplayImageOptions o) throws IOException {
		String name = config.fileNameGenerator.a(url);
		File file = config.discCache.get(name);
		byte[] data;
		if (o.cacheOnDisc && file.exists()) {
			data = Files.readAllBytes(file.toPath());
		} else {
			data = config.downloader.a(url);
			if (o.cacheOnDisc) {
				BitmapFactory.Options bounds = decodeBounds(data);
				if (bounds.outWidth > config.discMaxWidth || bounds.outHeight > config.discMaxHeight
						|| config.discProcessor != null) {
					Bitmap smaller = decode(data, config.discMaxWidth, config.discMaxHeight);
					if (smaller != null && config.discProcessor != null) {
						smaller = config.discProcessor.a(smaller);
					}
					if (smaller != null) {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						smaller.compress(config.discFormat, config.discQuality, out);
						data = out.toByteArray();
					}
				}
				config.discCache.put(name, data, config.discCacheSize, config.discCacheFileCount);
			}
		}
		Bitmap bitmap = decode(data, config.memoryMaxWidth, config.memoryMaxHeight);
		if (bitmap != null && o.cacheInMemory) {
			memoryCache.put(url, bitmap);
		}
		return bitmap;
	}

	private static BitmapFactory.Options decodeBounds(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		return options;
	}

	/** Decodes at the largest power-of-two reduction that fits maxWidth x maxHeight. */
	private static Bitmap decode(byte[] data, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = decodeBounds(data);
		int sample = 1;
		while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/** Clears the memory cache. */
	public void b() {
		memoryCache.evictAll();
	}

	/** Clears the disc cache. */
	public void c() {
		config.discCache.clear();
	}

	/** Holds loads not yet started until e(). */
	public void d() {
		synchronized (pauseLock) {
			paused = true;
		}
	}

	/** Releases the held loads. */
	public void e() {
		synchronized (pauseLock) {
			paused = false;
			pauseLock.notifyAll();
		}
	}
}
