/*
 * Shared helpers that drive screens under Robolectric against the stub server that Harness starts
 * before each test and stops after it. Most actions are followed by Harness.settle, so assertions
 * run after the server's replies have been handled; the build variants and clickEntry skip that
 * wait. started removes intents from the application's queue of started activities, so each launch
 * can be read only once and in launch order, and open or build by class consume that intent. The
 * other helpers read text and list rows, check images, move the main looper clock, send touches
 * and list posted notifications.
 */
package net.jalnevio.member.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Harness;

/** 各测试共用的界面操作 */
public class Screens {

	/** 每个测试前启动桩服务器, 之后停下 */
	public static TestRule harness() {
		return harness(null);
	}

	/** 同上, 并以mobile登录 (非null时) */
	public static TestRule harness(final String mobile) {
		// The rule's before runs ahead of each test and after runs even when the test fails, so
		// the server is stopped between tests; login is only called once start has run.
		return new ExternalResource() {
			@Override
			protected void before() throws Throwable {
				Harness.start();
				if (mobile != null) {
					Harness.login(mobile);
				}
			}

			@Override
			protected void after() {
				Harness.stop();
			}
		};
	}

	/** 首页, 等服务器答完 */
	public static ActivityController<MainActivity> home() {
		// setup runs create, start and resume before settling, so requests sent in any of those
		// steps are answered by the time this returns.
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		Harness.settle();
		return home;
	}

	/** 首页点一个入口 (不等答复); 返回首页 */
	public static MainActivity clickEntry(int entry) {
		MainActivity home = home().get();
		// No settle here: the caller decides when replies are handled, e.g. fromHome opens the
		// started screen first.
		home.findViewById(entry).performClick();
		return home;
	}

	/** 首页点一个入口, 打开它启动的界面 */
	public static <T extends Activity> ActivityController<T> fromHome(int entry, Class<T> cls) {
		clickEntry(entry);
		return open(cls);
	}

	/** 应用启动的下一个cls界面的Intent (跳过其他的) */
	public static Intent started(Class<?> cls) {
		Intent next;
		// Each pass takes one intent off the queue, and intents for other classes or with no
		// component, such as a dial intent, are thrown away, so later calls cannot find them; a
		// drained queue gives null and fails the assert below.
		do {
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		} while (next != null
				&& (next.getComponent() == null || !cls.getName().equals(next.getComponent().getClassName())));
		assertNotNull(cls.getSimpleName() + " not started", next);
		return next;
	}

	/** 用intent建出cls界面 (不等服务器) */
	public static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
		// Catches an intent meant for another activity; an intent with no component fails here
		// with a null pointer.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	public static <T extends Activity> ActivityController<T> build(Class<T> cls) {
		return build(cls, started(cls));
	}

	/** 用intent打开cls界面, 等服务器答完 */
	public static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
		ActivityController<T> screen = build(cls, intent);
		Harness.settle();
		return screen;
	}

	public static <T extends Activity> ActivityController<T> open(Class<T> cls) {
		return open(cls, started(cls));
	}

	public static void click(View v) {
		v.performClick();
		Harness.settle();
	}

	public static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	/** 点对话框的按钮, 等服务器答完 */
	public static void press(AlertDialog dialog, int which) {
		click(dialog.getButton(which));
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** 列表各行所见的文字, 以"|"隔开 */
	public static String rows(ListView list, int... ids) {
		StringBuilder out = new StringBuilder();
		// Each row is asked from the adapter with no recycled view, so the text comes from the
		// adapter's data even for rows off screen. Example: two rows with fields A and B give
		// "a1|b1|\na2|b2|\n".
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (int id : ids) {
				View v = row.findViewById(id);
				// A field counts only if it and its direct parent are visible; a hidden one adds
				// nothing, not even its "|", so the expected strings also show which fields were
				// hidden.
				if (v.getVisibility() == View.VISIBLE && ((View) v.getParent()).getVisibility() == View.VISIBLE) {
					out.append(((TextView) v).getText()).append('|');
				}
			}
			out.append('\n');
		}
		return out.toString();
	}

	/** 图片已从服务器加载 (不是加载中/失败的占位图) */
	public static void assertLoaded(View v) {
		ImageView image = (ImageView) v;
		assertTrue(image.getDrawable() != null);
		// A drawable created from the placeholder resource means the image is still loading or
		// failed.
		assertNotEquals(R.drawable.ic_mask_empty, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	/** 主线程做完眼下的事 */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 主线程时钟走ms毫秒 */
	public static void idle(long ms) {
		// Moves the looper clock ahead and runs every task due within that time, which delayed
		// retries and gesture timers need.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static void touch(View v, int action, long time, float x, float y) {
		// Down time and event time are both the given time, so a sequence of calls keeps the
		// timing the caller chose.
		MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	public static List<Notification> notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	public static Notification latestNotification() {
		List<Notification> all = notifications();
		assertFalse(all.isEmpty());
		// The last one in the list is taken as the latest; an empty list fails the test.
		return all.get(all.size() - 1);
	}
}
