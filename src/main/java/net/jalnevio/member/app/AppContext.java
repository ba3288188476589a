/*
 * Application object. In onCreate it stores itself in a static field and builds one shared
 * ImageLoader and one DisplayImageOptions, both held in static fields and created only once. It
 * also keeps a list of activities: addActivity and removeActivity maintain it, and
 * finishAllActivities uses it to finish every registered screen.
 */
package net.jalnevio.member.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.util.AppLogger;
import net.jalnevio.member.util.ServerUrls;

import org.apache.http.impl.client.DefaultHttpClient;

public class AppContext extends Application {

	/**
	 * This is null until onCreate runs, so getInstance returns null before then.
	 */
	private static AppContext instance;
	private ActivityManager activityManager;
	/**
	 * Entries stay in the list until removeActivity is called for them. addActivity does not check
	 * for duplicates.
	 */
	ArrayList<Activity> activities = new ArrayList<Activity>();

	public static AppContext getInstance() {
        return instance;
	}

	public static ImageLoader imageLoader;
	public static DisplayImageOptions displayOptions;

	/**
	 * Only getImageLoader calls this, and only while no loader exists yet. The builder receives
	 * dir as a File.
	 */
	private ImageLoaderConfiguration createImageLoaderConfig(String dir) {
		return new com.nostra13.universalimageloader.core.g(getApplicationContext())
				.a(480, 800)
				.a(480, 800, Bitmap.CompressFormat.JPEG, 75, null)
				.a(3)
				.b(4)
				.a(QueueProcessingType.FIFO)
				.a()
				.a(new com.nostra13.universalimageloader.a.a.a.c(new File(dir)))
				.c(20 * 1024 * 1024)
				.d(150)
				.a(new com.nostra13.universalimageloader.a.a.b.b())
				.a(new com.nostra13.universalimageloader.core.download.c(getApplicationContext(),
						new DefaultHttpClient()))
				.a(DisplayImageOptions.u())
				.b();
	}

	private DisplayImageOptions createDefaultDisplayOptions() {
		return new com.nostra13.universalimageloader.core.e()
				.a(R.drawable.ic_mask_empty)
				.b(R.drawable.ic_mask_empty)
				.c(R.drawable.ic_mask_empty)
				.a(true)
				.b(true)
		        .a(new RoundedBitmapDisplayer(5))
		        .a();
	}

	/**
	 * dir matters only on the first call. Later calls return the same loader whatever directory
	 * they pass.
	 */
	public ImageLoader getImageLoader(String dir) {
		if (imageLoader == null) {
			ImageLoaderConfiguration config = createImageLoaderConfig(dir);
			imageLoader = ImageLoader.a();
			imageLoader.a(config);
		}
		return imageLoader;
	}

	public void addActivity(Activity activity) {
		if (activity == null)
			return;
		AppLogger.info("MyApplication", activity.getClass().getSimpleName());
		activities.add(activity);
	}

	public DisplayImageOptions getDisplayImageOptions() {
		if (displayOptions == null) {
			displayOptions = createDefaultDisplayOptions();
		}
		return displayOptions;
	}

	public void removeActivity(Activity activity) {
		// List.remove drops only the first matching entry, so an activity added twice leaves one
		// copy behind.
		if (activity != null && activities.contains(activity)) {
			activities.remove(activity);
		}
	}

	public String getTopActivityName() {
		if (activityManager == null)
			activityManager = ((ActivityManager)getSystemService(ACTIVITY_SERVICE));
		// getRunningTasks(1) returns at most one entry. If the list is empty, get(0) throws
		// IndexOutOfBoundsException.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		return runningTaskInfos.get(0).topActivity.getClassName();
	}

	/**
	 * Each activity is finished, but the list is not cleared. Entries leave it only through
	 * removeActivity.
	 */
	public void finishAllActivities() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
	}

	@Override
	public void onCreate() {
		// instance is assigned first so that getInstance works for the rest of startup. The two
		// getters already store their results in the static fields, so the assignments repeat the
		// same values.
		instance = this;
		displayOptions = getDisplayImageOptions();
		imageLoader = getImageLoader(ServerUrls.appDataDir);
		super.onCreate();
	}

}
