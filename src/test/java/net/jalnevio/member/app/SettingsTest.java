/*
 * Tests the settings screen and the screens around it: the notification sound switch and its
 * stored value, the update check, the about and law pages with links kept inside the WebView, the
 * debug screen and the WeChat entry screen. The harness rule here logs nobody in, so openSettings
 * logs in first and then opens settings from the home screen. consultNotification makes the server
 * reply to a consult and push it, and returns the notification it posted, clearing all
 * notifications so the next call reads a fresh one.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.build;
import static net.jalnevio.member.app.Screens.click;
import static net.jalnevio.member.app.Screens.clickEntry;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;

import net.jalnevio.member.app.wxapi.WXEntryActivity;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ServerUrls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Harness;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Used to log in and as the member who gets the consult reply, so the push reaches this
	 * device.
	 */
	private static final String MOBILE = "13800138001";
	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness();

	/** 会员登录后从首页点"设置"打开的界面 */
	private SettingActivity openSettings() {
		// Login must come before clickEntry, which builds the home screen and waits for its
		// replies.
		Harness.login(MOBILE);
		clickEntry(R.id.settingLayout);
		// Built without waiting for the server, since the checks below run straight on the screen.
		return build(SettingActivity.class).get();
	}

	private static void back(Activity a) {
		// Both halves of the key press are sent, so back handling tied to either the down or the
		// up event runs.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** 商家回复咨询, 推送送到本机; 返回其通知 */
	private Notification consultNotification() {
		Harness.server.replyConsult(MOBILE, "您好，周六有空位。");
		Harness.deliverPushes();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Reads the notification with id 0; cancelAll then removes it so the next call cannot
		// return the old one.
		Notification n = shadowOf(nm).getNotification(0);
		assertNotNull(n);
		nm.cancelAll();
		return n;
	}

	@Test
	public void flickerSwitchShowsAndStoresTheSettingAndNotificationsFollowIt() {
		SettingActivity settings = openSettings();
		CheckBox flicker = (CheckBox) settings.findViewById(R.id.setting_flicker);
		// The switch starts checked and notifications then carry the default sound.
		assertTrue(flicker.isChecked());
		assertEquals(Notification.DEFAULT_SOUND, consultNotification().defaults);

		// Unchecking stores the value at once: the stored setting is false, the next notification
		// has no defaults, and a newly built screen shows the box unchecked.
		flicker.performClick();
		assertFalse(MemberPrefs.isChkSelected(app));
		assertEquals(0, consultNotification().defaults);
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertFalse(((CheckBox) again.findViewById(R.id.setting_flicker)).isChecked());
	}

	@Test
	public void updateCheckShowsDialogForNewerVersionOnlyAndSaysWhenItFails() {
		SettingActivity settings = openSettings();
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// Counting requests for the version file shows the click asked the server once even
		// though, with no newer version, no dialog or toast appears.
		int checks = Harness.server.count("membermanager.txt");
		click(settings, R.id.setting_update);
		assertEquals(checks + 1, Harness.server.count("membermanager.txt"));
		// The same dialog object as before means no new dialog was created.
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());

		// With version 2 reported, the dialog shows that version's notes and a negative button for
		// later.
		Harness.setUpdateVersion(2, false);
		click(settings, R.id.setting_update);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("1. 新增电子会员卡\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());
		assertEquals("稍后更新", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.dismiss();

		// With the server stopped the check fails, the screen toasts a timeout message.
		Harness.server.stop();
		click(settings, R.id.setting_update);
		assertEquals("检查更新超时，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsVersionAndOpensLawPageKeepingLinksInside() {
		openSettings().findViewById(R.id.setting_about).performClick();
		AboutSoftware about = build(AboutSoftware.class).get();
		assertEquals("Android 1.0版", text(about, R.id.tv_app_version));

		about.findViewById(R.id.tv_app_feedback).performClick();
		LawContent law = build(LawContent.class).get();
		WebView web = (WebView) law.findViewById(R.id.myWebView);
		assertEquals(ServerUrls.lawContentUrl, web.getUrl());
		// After this push and the one below, the history has one page behind the linked one, which
		// the first back press returns to.
		shadowOf(web).pushEntryToHistory(web.getUrl()); // 宿主的WebView记下载入的页面
		// 页面里的链接: WebView交给其WebViewClient决定
		String link = ServerUrls.lawContentUrl.replace("lawcontent.html", "lawprivacy.html");
		// True means the client handled the link itself; the next assert shows it loaded it in the
		// same WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(link, web.getUrl());
		shadowOf(web).pushEntryToHistory(link);

		// The first back only goes back in the WebView and keeps the screen; with no history left,
		// the second one finishes it.
		back(law);
		assertEquals(ServerUrls.lawContentUrl, web.getUrl());
		assertFalse(law.isFinishing());
		back(law);
		assertTrue(law.isFinishing());
	}

	@Test
	public void debugScreenShowsStoredShopCodeMobileAndClientId() {
		Harness.login(MOBILE);
		Harness.deliverClientId("cid-20250301");
		// The screen is addressed by its class name and must be exported, so it can be started
		// from outside the app.
		Intent adb = new Intent().setClassName(app, "net.jalnevio.member.app.DebugActivity");
		assertTrue(app.getPackageManager().resolveActivity(adb, 0).activityInfo.exported);
		DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, adb).setup().get();
		// Shop code, mobile and client id are the values stored by login and the client id
		// delivery.
		assertEquals("SH2015000101", text(debug, R.id.shopcode));
		assertEquals(MOBILE, text(debug, R.id.mobile));
		assertEquals("cid-20250301", text(debug, R.id.clientid));
	}

	@Test
	public void weChatRequestBringsAppToFrontAndShownMessageToastsExtInfo() {
		Intent get = new Intent().setClassName(app, WXEntryActivity.class.getName()).putExtra("request", "get");
		// A "get" request finishes the entry screen at once and starts the splash screen.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, get).setup().get().isFinishing());
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

		Intent show = new Intent(get).putExtra("request", "show");
		Robolectric.buildActivity(WXEntryActivity.class, show).setup();
		// A "show" request without extInfo shows no toast; with extInfo, the value is toasted as
		// is.
		assertNull(ShadowToast.getTextOfLatestToast());
		// putExtra changes show itself, so this intent keeps the request extra.
		Robolectric.buildActivity(WXEntryActivity.class, show.putExtra("extInfo", "coupon=YH2025030001")).setup();
		assertEquals("coupon=YH2025030001", ShadowToast.getTextOfLatestToast());
	}
}
