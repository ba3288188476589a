/*
 * Robolectric tests of the splash, login, registration, logout and password-change flows against
 * the stub server reached through stubserver.Harness, which the harness() rule sets up for each
 * test. Each test drives real activities, then checks both the app's MemberPrefs and the member
 * records stored on the server. The private helpers wrap the launcher start, the two-second
 * auto-login wait, typing and toast checks.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.click;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.home;
import static net.jalnevio.member.app.Screens.idle;
import static net.jalnevio.member.app.Screens.open;
import static net.jalnevio.member.app.Screens.press;
import static net.jalnevio.member.app.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;

import net.jalnevio.member.util.MemberPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Harness;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by openSetting, so the logout and password-change tests can check that the home screen
	 * also finishes.
	 */
	private MainActivity main;

	@Rule
	public final TestRule harness = harness();

	/** 从启动器打开启动界面, 等服务器答完 */
	private SplashActivity splash() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// Starting from the launcher intent also checks that SplashActivity is the manifest's
		// launcher; setup() runs the lifecycle through resume before the server is allowed to
		// answer.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		Harness.settle();
		return splash;
	}

	/** 启动界面2秒后打开的界面 */
	private String afterWait() {
		// Pins the 2000 ms delay from both sides: no activity has started at 1900 ms, and one has
		// after another 100 ms. If none started, the chained getComponent throws
		// NullPointerException.
		idle(1900);
		assertNull(shadowOf(app).getNextStartedActivity());
		idle(100);
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** 点按钮, 提示message */
	private static void clickSays(Activity a, int button, String message) {
		click(a, button);
		assertEquals(message, toast());
	}

	private static String password(String mobile) {
		// Reads the password held by the stub server, not the app's saved copy.
		return Harness.server.member(mobile).getString("password");
	}

	/** 会员登录后, 首页 → 设置 */
	private SettingActivity openSetting() {
		Harness.login("13800138001");
		main = home().get();
		click(main, R.id.settingLayout);
		return open(SettingActivity.class).get();
	}

	/**
	 * Non-forced version 2 with a stored login: the offer dialog has a 稍后更新 negative button, and
	 * pressing it dismisses the dialog and lets the usual auto-login reach MainActivity.
	 */
	@Test
	public void newerVersionOffersUpdateAndLaterGoesOnToMain() {
		Harness.login("13800138001");
		Harness.setUpdateVersion(2, false);
		splash();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertEquals("稍后更新", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(MainActivity.class.getName(), afterWait());
	}

	/**
	 * Forced version 2: the negative button is hidden, so only the positive button leads on, into
	 * the download dialog.
	 */
	@Test
	public void forcedUpdateDownloadsApkButInstallIsRefused() throws Exception {
		Harness.setUpdateVersion(2, true);
		SplashActivity splash = splash();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
		press(update, DialogInterface.BUTTON_POSITIVE);
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("正在下载新版本", shadowOf(download).getTitle().toString());
		ProgressBar bar = (ProgressBar) download.findViewById(R.id.progress);
		File apk = new File(Environment.getExternalStorageDirectory(), "download/MemberManager.apk");
		// Settles up to 100 times while the dialog is open, so a stuck download ends the loop and
		// fails the asserts below instead of hanging the test.
		for (int i = 0; i < 100 && download.isShowing(); i++) {
			Harness.settle();
		}
		// One APK request, and the saved download/MemberManager.apk under external storage matches
		// the stub file byte for byte.
		assertEquals(1, Harness.server.count("APK/MemberManager.apk"));
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/MemberManager.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
		assertTrue(bar.getProgress() > 0);
		assertFalse(download.isShowing());
		// 下载完关闭全部界面, 启动界面也在内
		assertTrue(splash.isFinishing());
		// 下载的包未按本应用的签名签过: 不交给安装程序
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
		}
	}

	/**
	 * Three runs without an update offer. A fresh server with no stored login goes to
	 * LoginActivity. An unreadable versionCode and then a stopped server are treated like no
	 * update and, with a stored login, go to MainActivity.
	 */
	@Test
	public void sameVersionOrFailedCheckAutoLogsInAfterTwoSeconds() {
		splash();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(LoginActivity.class.getName(), afterWait());
		Harness.login("13800138001");
		Harness.server.db.getJSONObject("update").put("versionCode", "1.0.1"); // 读不懂的版本信息
		splash();
		assertEquals(MainActivity.class.getName(), afterWait());
		Harness.server.stop();
		splash();
		assertEquals(MainActivity.class.getName(), afterWait());
	}

	/**
	 * Offline, the splash sends no request at all, and cancelling the error dialog still reaches
	 * LoginActivity after the wait.
	 */
	@Test
	public void noNetworkShowsErrorDialogAndCancelGoesToLogin() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		splash();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络连接失败", shadowOf(dialog).getTitle().toString());
		assertEquals(0, Harness.server.requests.size());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(LoginActivity.class.getName(), afterWait());
	}

	/**
	 * idle(2000) lets the auto-login open LoginActivity. A correct login saves the mobile, the
	 * password and the shop code from the server, then finishes the login screen before
	 * MainActivity starts.
	 */
	@Test
	public void loginStoresAccountAndOpensMain() {
		splash();
		idle(2000);
		LoginActivity login = open(LoginActivity.class).get();
		type(login, R.id.accountET, "13800138002");
		type(login, R.id.passwordEt, "888888");
		click(login, R.id.loginBtn);
		assertEquals("13800138002", MemberPrefs.getMobile(app));
		assertEquals("888888", MemberPrefs.getPassword(app));
		assertEquals("SH2015000101", MemberPrefs.getShopCode(app));
		assertTrue(login.isFinishing());
		open(MainActivity.class);
	}

	/**
	 * A server refusal shows 密码错误, then 用户名或密码不正确 as the latest toast. The empty-field checks stay
	 * local, as the single MemberAppLogin request shows.
	 */
	@Test
	public void loginRefusalsAndOfflineLocalCheck() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.accountET, "13800138001");
		type(login, R.id.passwordEt, "654321");
		click(login, R.id.loginBtn);
		assertTrue(ShadowToast.showedToast("密码错误"));
		assertEquals("用户名或密码不正确", toast());
		type(login, R.id.accountET, "");
		clickSays(login, R.id.loginBtn, "手机号码不能为空");
		type(login, R.id.accountET, "13800138001");
		type(login, R.id.passwordEt, "");
		clickSays(login, R.id.loginBtn, "密码不能为空");
		assertEquals(1, Harness.server.count("MemberAppLogin"));
		// 服务器不可达: 对照本机保存的账号
		Harness.login("13800138001");
		Harness.server.stop();
		// Offline, the saved account decides: 111111 is refused and 123456 logs in.
		type(login, R.id.passwordEt, "111111");
		clickSays(login, R.id.loginBtn, "用户名或密码错误");
		type(login, R.id.passwordEt, "123456");
		click(login, R.id.loginBtn);
		assertTrue(login.isFinishing());
		open(MainActivity.class);
	}

	/**
	 * The client id is saved before the screen opens; the last asserts check that it reached the
	 * server's new member record.
	 */
	@Test
	public void registerWithSmsCaptcha() {
		MemberPrefs.setClientId(app, "cid-0002");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.registerBtn);
		ActivityController<RegisterActivity> controller = open(RegisterActivity.class);
		RegisterActivity reg = controller.get();
		assertEquals("店编号", ((EditText) reg.findViewById(R.id.name_input)).getHint().toString());
		clickSays(reg, R.id.captcha, "电话号码不能为空");
		assertEquals(0, Harness.sms().size());
		type(reg, R.id.phone_number_input, "13900139000");
		click(reg, R.id.captcha);
		Button captcha = (Button) reg.findViewById(R.id.captcha);
		assertFalse(captcha.isEnabled());
		// The button text is the remaining seconds plus 秒, and one idle second must lower it by
		// exactly one.
		int left = Integer.parseInt(captcha.getText().toString().replace("秒", ""));
		idle(1000);
		assertEquals((left - 1) + "秒", captcha.getText().toString());
		assertEquals(1, Harness.sms().size());
		String code = Harness.server.captchas.get("13900139000");
		// The stub SMS starts RegisterActivity again; passing that intent to the same controller
		// must fill the captcha field with the server's code.
		Harness.deliverSms(Harness.sms().get(0));
		Intent fromSms = shadowOf(app).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), fromSms.getComponent().getClassName());
		controller.newIntent(fromSms);
		assertEquals(code, text(reg, R.id.captcha_input));

		// Local checks in the order they fire: password length, match, shop code format, phone
		// length, then empty captcha. None of them creates a member.
		type(reg, R.id.password_input, "12345");
		type(reg, R.id.confirm_password_input, "12345");
		clickSays(reg, R.id.register, "密码不能小于6位");
		type(reg, R.id.password_input, "abc123");
		clickSays(reg, R.id.register, "两次输入密码不相符");
		type(reg, R.id.confirm_password_input, "abc123");
		type(reg, R.id.name_input, "SH20150001");
		clickSays(reg, R.id.register, "请输入正确的店编号");
		type(reg, R.id.name_input, "SH2015000101");
		type(reg, R.id.phone_number_input, "1390013900");
		clickSays(reg, R.id.register, "手机号不合法");
		type(reg, R.id.phone_number_input, "13900139000");
		type(reg, R.id.captcha_input, "");
		clickSays(reg, R.id.register, "验证码不能为空");
		assertNull(Harness.server.member("13900139000"));

		// A successful registration saves the password and client id on the server, and the
		// mobile, client id and shop code locally.
		type(reg, R.id.captcha_input, code);
		clickSays(reg, R.id.register, "注册成功");
		assertTrue(reg.isFinishing());
		assertEquals("abc123", password("13900139000"));
		assertEquals("cid-0002", Harness.server.member("13900139000").getString("clientId"));
		assertEquals("cid-0002", MemberPrefs.getClientId(app));
		assertEquals("13900139000", MemberPrefs.getMobile(app));
		assertEquals("SH2015000101", MemberPrefs.getShopCode(app));
	}

	/**
	 * The server's clientId is set after login so the test can see logout blank it. Logout runs
	 * one service, clears the local password and finishes both screens, and a new splash ends at
	 * LoginActivity.
	 */
	@Test
	public void logoutClearsClientIdAndPasswordAndReturnsToLogin() {
		SettingActivity setting = openSetting();
		JSONObject member = Harness.server.member("13800138001");
		member.put("clientId", "cid-0001");
		click(setting, R.id.setting_logout);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, Harness.runServices().size());
		assertEquals("", member.getString("clientId"));
		assertTrue(MemberPrefs.getPassword(app) == null || MemberPrefs.getPassword(app).isEmpty());
		assertTrue(setting.isFinishing() && main.isFinishing());
		open(LoginActivity.class);
		splash();
		assertEquals(LoginActivity.class.getName(), afterWait());
	}

	/**
	 * Empty, unchanged and wrong old passwords are refused. The first three are local, as the zero
	 * UpdatePassword count shows, and the wrong old password leaves the server's 123456 intact.
	 */
	@Test
	public void changePassword() throws Exception {
		SettingActivity setting = openSetting();
		click(setting, R.id.setting_password);
		UpdatePassWordActivity update = open(UpdatePassWordActivity.class).get();
		clickSays(update, R.id.update_password_submit, "原密码不能为空");
		type(update, R.id.old_password_input, "123456");
		clickSays(update, R.id.update_password_submit, "新密码不能为空");
		type(update, R.id.new_password_input, "123456");
		clickSays(update, R.id.update_password_submit, "新密码不能和原密码一样");
		assertEquals(0, Harness.server.count("UpdatePassword"));
		type(update, R.id.old_password_input, "000000");
		type(update, R.id.new_password_input, "654321");
		clickSays(update, R.id.update_password_submit, "原密码不正确");
		assertEquals("123456", password("13800138001"));
		Harness.server.stop(); // 网络不通
		clickSays(update, R.id.update_password_submit, "修改失败");
		// The server restarts before the successful attempt.
		Harness.start();

		type(update, R.id.old_password_input, "123456");
		click(update, R.id.update_password_submit);
		// Success changes the password on the server and locally, asks for a new login, and
		// finishes the home screen, the settings screen and the form.
		assertEquals("654321", password("13800138001"));
		assertEquals("654321", MemberPrefs.getPassword(app));
		assertEquals("密码修改成功,请重新登录", toast());
		assertTrue(main.isFinishing() && setting.isFinishing() && update.isFinishing());
		open(LoginActivity.class);
	}
}
