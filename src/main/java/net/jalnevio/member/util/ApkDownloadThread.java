/*
 * Downloads the update APK for an AppUpdater on a background thread and saves it under the
 * "download" folder on external storage. It reads and writes the updater's downloadUrl,
 * downloadDir, progress and cancelDownload fields. It reports through the updater's handler,
 * sending message 1 after each chunk and message 2 at end of stream, and the updater installs the
 * file when it handles message 2.
 */
package net.jalnevio.member.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ApkDownloadThread extends Thread {

	final AppUpdater updater;
	
	ApkDownloadThread(AppUpdater updater){
		this.updater = updater;
	}
	
	public void run() {
		try {
			// When external storage is not mounted, nothing is downloaded and no message is sent,
			// but the progress dialog is still dismissed at the end.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				String sdpath = Environment.getExternalStorageDirectory() + "/";
				updater.downloadDir = sdpath + "download";
				URL url = new URL(updater.downloadUrl);
				// 创建连接
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				// 获取文件大小
				int length = conn.getContentLength();
				// 创建输入流
				InputStream is = conn.getInputStream();
				File file = new File(updater.downloadDir);
				if (!file.exists())
					file.mkdir();
				File apkFile = new File(updater.downloadDir,"MemberManager.apk");
				FileOutputStream fos = new FileOutputStream(apkFile);
				// count holds the total bytes read. Progress is computed as a float ratio so it
				// does not truncate to 0: with a content length of 2048, progress is 50 after 1024
				// bytes.
				int count = 0;
				// 缓存
				byte buf[] = new byte[1024];
				// 写入到文件中
				do {
					int numread = is.read(buf);
					count += Math.max(numread, 0); // 读完时numread为-1
					// 服务器没给长度(-1)时进度无从计算, 记为0
					updater.progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
					// 更新进度
					updater.handler.sendEmptyMessage(1);
					if (numread <= 0) {
						// 下载完成
						updater.handler.sendEmptyMessage(2);
						break;
					}
					// 写入文件
					fos.write(buf, 0, numread);
				} while (!updater.cancelDownload);
				// This is reached either at end of stream or when cancel is seen after a chunk. A
				// cancelled loop never sends message 2, so nothing is installed.
				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		updater.progressDialog.dismiss();
	}
}
