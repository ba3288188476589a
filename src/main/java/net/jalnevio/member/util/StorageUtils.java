/*
 * Single static getter returning Environment's external storage root as a File, with no further
 * checks.
 */
package net.jalnevio.member.util;

import android.os.Environment;

import java.io.File;

/**
 * 存储路径
 */
public final class StorageUtils {

	/**
	 * 外部存储（SD卡）的根目录
	 */
	public static File getStorageRoot() {
		return Environment.getExternalStorageDirectory();
	}

}
