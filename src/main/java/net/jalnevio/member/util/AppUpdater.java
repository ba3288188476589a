/*
 * Compares the installed and newest version strings and asks the user to update. It then shows a
 * progress dialog while ApkDownloadThread fetches the APK, and installs the file after checking
 * its signature. Helper classes in this package use its package-private fields: the download
 * thread writes progress and downloadDir, DownloadCancelListener sets cancelDownload, and
 * BackKeyListener closes both dialogs. setUpdateListener must be called before checkUpdate,
 * because the no-update path and both cancel buttons call listener.onFinished.
 */
package net.jalnevio.member.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;
import java.util.Arrays;

import net.jalnevio.member.R;

/**
 * APK版本更新辅助类
 * 
 */
public class AppUpdater {

	Activity activity;
	private String currentVersion;
	private String newVersion;
	private String updateMessage;
	private String forceUpdateFlag;
	AlertDialog updateDialog;
	Dialog progressDialog;
	UpdateListener listener;
	String downloadUrl;
	ProgressBar progressBar;
	String downloadDir;
	int progress;
	boolean cancelDownload = false;

	/**
	 * The handler is created when the AppUpdater is constructed, so it handles the download
	 * thread's messages on the constructing thread's Looper. Construct it on the UI thread so that
	 * progressBar updates run there.
	 */
	Handler handler = new UpdateHandler(this);

	DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            对话框所属Activity
	 * @param currentVersion
	 *            本地APK版本
	 * @param newVersion
	 *            最新APK版本
	 * @param downloadUrl
	 *            APK下载地址
	 * @param updateMessage
	 *            提示信息
	 * @param forceUpdateFlag
	 *            是否强制升级
	 */
	public AppUpdater(Activity activity, String currentVersion, String newVersion,
			String downloadUrl, String updateMessage, String forceUpdateFlag) {
		this.activity = activity;
		this.currentVersion = currentVersion;
		this.newVersion = newVersion;
		this.downloadUrl = downloadUrl;
		this.updateMessage = updateMessage;
		this.forceUpdateFlag = forceUpdateFlag;
	}

	/**
	 * Both version strings must be non-empty, otherwise no update is offered. For example, new
	 * "1.10" against current "1.9" compares 1 with 1, then 10 with 9, and returns true. "2.0"
	 * against "2" pads the missing segment with 0 and returns false. A non-numeric segment makes
	 * Integer.parseInt throw NumberFormatException out of checkUpdate.
	 */
	private boolean isUpdateRequired() {
		if (currentVersion != null && !"".equals(currentVersion)
				&& newVersion != null && !"".equals(newVersion)) {
			// 按点分的各段数字依次比较, 缺的段当0
			String[] v1 = newVersion.split("\\.");
			String[] v2 = currentVersion.split("\\.");
			for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
				int n1 = i < v1.length ? Integer.parseInt(v1[i]) : 0;
				int n2 = i < v2.length ? Integer.parseInt(v2[i]) : 0;
				if (n1 != n2)
					return n1 > n2; // 最新版本号比当前版本号大
			}
		}
		return false;
	}

	private void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.update_file);
		builder.setMessage(updateMessage);
		// 更新
		builder.setPositiveButton(R.string.update, new UpdateConfirmListener(
				this));
		// Only the exact string "false" adds the later button. Null or any other value forces the
		// update and leaves the back key, which finishes the activity, as the only way out.
		if ("false".equals(forceUpdateFlag)) {
			// 稍后更新
			builder.setNegativeButton(R.string.update_later,
					new UpdateCancelListener(this));
		}
		updateDialog = builder.create();
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.setOnKeyListener(keyListener);
		updateDialog.show();
	}

	void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.update_file_in_progress);
		final LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.progress_bar, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		builder.setView(view);
		if ("false".equals(forceUpdateFlag)) {
			builder.setNegativeButton(R.string.cancel,
					new DownloadCancelListener(this));
		}
		progressDialog = builder.create();
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnKeyListener(keyListener);
		progressDialog.show();
		// The dialog is shown before the thread starts, so progressDialog is already assigned when
		// the thread dismisses it.
		startDownload();
	}

	private void startDownload() {
		Thread downLoadThread = new ApkDownloadThread(this);
		downLoadThread.start();
	}

	final void installApk() {
		File filePath = new File(downloadDir, "MemberManager.apk");
		// Installation is skipped without notice when the file is missing, or when its signatures
		// or package name differ from the running app's.
		if (filePath.exists() && isSignedLikeInstalledApp(filePath)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.parse("file://" + filePath.toString()),
					"application/vnd.android.package-archive");
			activity.startActivity(intent);
		}
	}

	/**
	 * Returns false when the archive cannot be parsed, has no signatures, or declares another
	 * package. Otherwise the two signature arrays must match element by element, in the same
	 * order.
	 */
	private boolean isSignedLikeInstalledApp(File apkFile) {
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(
					apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null
					|| archive.signatures.length == 0
					|| !activity.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(
					activity.getPackageName(), PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 检查是否需要更新
	 */
	public void checkUpdate() {
		if (isUpdateRequired()) {
			showUpdateDialog();
		} else {
			listener.onFinished(true);
		}
	}

	/**
	 * 设置更新监听器
	 */
	public void setUpdateListener(UpdateListener listener) {
		this.listener = listener;
	}
}
