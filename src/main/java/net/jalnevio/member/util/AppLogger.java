/*
 * Mirrors log lines to logcat and, when enabled is true, also appends them to a timestamp-named
 * file under LogInfo on external storage. writeLog keeps one open stream in logStream and its file
 * name in currentLogFileName, and reuses both on later calls. Setting enabled to false makes the
 * next writeLog call close the stream and clear it.
 */
package net.jalnevio.member.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class AppLogger {

	public static boolean enabled = false;
	private static String storageRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	public static final String logDir = storageRoot + File.separator + "LogInfo";

	private static FileOutputStream logStream;
	public static String currentLogFileName;

	public static void info(String tag, String msg) {
		if (isInfoEnabled()) {
			Log.i(tag, msg);
			writeLog(tag, msg);
		}
	}

	/**
	 * isInfoEnabled and isErrorEnabled always return true, so every call reaches logcat; only the
	 * file output depends on enabled.
	 */
	public static boolean isInfoEnabled() {
		return true;
	}

	public static void error(String tag, String msg) {
		if (!isErrorEnabled()) {
			return;
		}
		Log.e(tag, msg);
		writeLog(tag, msg);
	}

	public static boolean isErrorEnabled() {
		return true;
	}

	public static String createLogFileName() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
		Date curDate = new Date(System.currentTimeMillis());
		String dateTime = formatter.format(curDate);
		return dateTime + ".log";
	}

	public static void writeLog(String tag, String msg) {
		// The log directory is created on every call, even when enabled is false.
		File file = new File(logDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		if (enabled) {
			if (TextUtils.isEmpty(currentLogFileName)) {
				currentLogFileName = createLogFileName();
			}
			try {
				File logFile = new File(logDir + File.separator
						+ currentLogFileName);
				// A new file name is chosen only when the current file is missing or no stream is
				// open. An open stream keeps writing to its file even after the minute in its name
				// has passed.
				if (!logFile.exists() || logStream == null) {
					currentLogFileName = createLogFileName();
					logFile = new File(logDir + File.separator
							+ currentLogFileName);
					if (!logFile.exists()) {
						logFile.createNewFile();
					}
					logStream = new FileOutputStream(logFile, true); // 同一分钟的日志接着写
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				byte buffer[] = new StringBuilder(currentTimestamp())
						.append("----->").append(tag).append("----->")
						.append(msg).append("\n").toString().getBytes();
				logStream.write(buffer, 0, buffer.length);
				logStream.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (logStream != null) {
				try {
					logStream.close();
					logStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String currentTimestamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String timeName = sdf.format(new Date(System.currentTimeMillis()));
		return timeName;
	}

}
