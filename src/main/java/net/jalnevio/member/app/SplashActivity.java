/*
 * Entry screen: without network it shows the error dialog; otherwise it asks the server for the
 * APK version and calls autoLogin once the update flow reports through onFinished. goToLogin and
 * goToMain start the next screen and finish this one, so Back does not return to the splash. The
 * activity joins AppContext's list in onCreate and leaves it in onDestroy.
 */
package net.jalnevio.member.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.util.DialogHelper;
import net.jalnevio.member.util.NetworkUtils;
import net.jalnevio.member.util.UpdateListener;

/**
 * 启动界面：检查网络和版本更新，然后自动登录
 */
public class SplashActivity extends Activity implements UpdateListener {

	SplashHandler delayHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext.getInstance().addActivity(this);
		// Must come before setContentView, since Android refuses window features once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		delayHandler = new SplashHandler(this);
		if (!NetworkUtils.isNetworkAvailable(this)) {
			DialogHelper.showNetworkErrorDialog(this, new SplashCancelListener(this));
		} else {
			ApiClient.fetchApkVersion(new SplashUpdateCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		AppContext.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onFinished(boolean cancelled) {
		autoLogin();
	}

	/**
	 * 等待2秒后按本地保存的登录信息进入主界面或登录界面
	 */
	void autoLogin() {
		delayHandler.postDelayed(new SplashLoginTask(new SplashCancelListener(this)), 2000);
	}

	void goToLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
