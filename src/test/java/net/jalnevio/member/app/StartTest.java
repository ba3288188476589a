package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** 未保存登录且服务器无应答: 启动界面等待后进入登录界面 */
	@Test
	public void launcherWithNothingStoredEndsOnLogin() throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
			Robolectric.buildActivity(SplashActivity.class, launch).setup();
			Intent next = null;
			for (int i = 0; i < 100 && next == null; i++) {
				Thread.sleep(20);
				idle(100);
				next = shadowOf(app).getNextStartedActivity();
			}
			assertNotNull(next);
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
