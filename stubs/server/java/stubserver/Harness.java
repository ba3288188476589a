/*
 * The host's part for tests and the start under Robolectric: runs StubServer in place of the vendor's
 * servers (through the JVM's http.proxyHost/http.proxyPort), stands in for the push service and the
 * SMS inbox (their broadcasts), runs the services the app starts, and keeps the system's running
 * tasks (the top activity) as the host would.
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import net.jalnevio.member.util.MemberPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

public final class Harness {

	public static StubServer server;
	private static final ComponentName LAUNCHER = new ComponentName("com.android.launcher3",
			"com.android.launcher3.Launcher");

	/** 以种子数据的全新状态启动服务器, 设好代理 */
	public static StubServer start() throws IOException {
		stop();
		server = new StubServer(new File("stubs/server/seed.json"), new File("stubs/server/files"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
		app().registerActivityLifecycleCallbacks(new TopTracker());
		setTop(LAUNCHER);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // 存储卡已装好
		return server;
	}

	public static void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** 像登录界面那样保存一个会员的登录 */
	public static void login(String mobile) {
		MemberPrefs.setMobile(app(), mobile);
		MemberPrefs.setPassword(app(), server.member(mobile).getString("password"));
		MemberPrefs.setShopCode(app(), server.shop().getString("shopCode"));
	}

	public static void setConnectTest(boolean on) {
		server.db.put("connectTest", on);
	}

	public static void setShopOnline(boolean on) {
		server.db.put("shopOnline", on);
	}

	public static void setUpdateVersion(int versionCode, boolean forced) {
		server.db.getJSONObject("update").fluentPut("versionCode", versionCode).put("isForced", "" + forced);
	}

	/** 推送服务把排队的推送送到本机: action 10001 + payload, 再运行随后启动的服务 */
	public static void deliverPushes() {
		List<JSONObject> list;
		synchronized (server) {
			list = new ArrayList<>(server.pushes);
			server.pushes.clear();
		}
		for (JSONObject push : list) {
			// 非ASCII字符转义, 收到的字节按哪种缺省字符集解码都一样
			String body = JSON.toJSONString(push.get("body"), SerializerFeature.BrowserCompatible);
			String msg = JSON.toJSONString(StubServer.obj("head", "pushMessage", "body", body),
					SerializerFeature.BrowserCompatible);
			app().sendBroadcast(push(10001).putExtra("payload", msg.getBytes(StandardCharsets.UTF_8)));
		}
		host();
	}

	/** 推送服务分配clientid: action 10002 */
	public static List<Intent> deliverClientId(String clientId) {
		app().sendBroadcast(push(10002).putExtra("clientid", clientId));
		return host();
	}

	private static Intent push(int action) {
		return new Intent().setClassName(app(), "net.jalnevio.member.reciver.PushReceiver").putExtra("action", action);
	}

	/** 服务器发出的短信 */
	public static List<String> sms() {
		return server.sms;
	}

	/** 短信到达: SMS_RECEIVED, pdus为一条GSM SMS-DELIVER (UCS2) */
	public static void deliverSms(String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		String from = "1069012345";
		pdu.write(0x00); // 无短信中心地址
		pdu.write(0x04); // SMS-DELIVER
		pdu.write(from.length());
		pdu.write(0x81);
		String digits = from.length() % 2 == 0 ? from : from + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			pdu.write(Character.digit(digits.charAt(i + 1), 16) << 4 | Character.digit(digits.charAt(i), 16));
		}
		pdu.write(0x00); // PID
		pdu.write(0x08); // DCS: UCS2
		Calendar c = Calendar.getInstance();
		int[] time = { c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), 32 };
		for (int t : time) {
			pdu.write((t % 10) << 4 | t / 10);
		}
		byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
		// Text of more than 70 UTF-16 units gives more than the 140 bytes of user data one real
		// SMS can carry, yet it still goes out here as a single message.
		pdu.write(ud.length);
		pdu.write(ud, 0, ud.length);
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED")
				.setClassName(app(), "net.jalnevio.member.reciver.SmsReciver")
				.putExtra("pdus", new Object[] { pdu.toByteArray() }).putExtra("format", "3gpp");
		app().sendBroadcast(intent);
		settle();
	}

	/** 设定系统的前台任务, AppContext.getTopActivityName读它 */
	private static void setTop(ComponentName top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = top;
		task.baseActivity = top;
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/** 跟随界面的前后台, 像系统那样更新前台任务 */
	private static final class TopTracker implements Application.ActivityLifecycleCallbacks {
		public void onActivityResumed(Activity a) {
			setTop(new ComponentName(a, a.getClass()));
		}

		public void onActivityStopped(Activity a) {
			List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) app()
					.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
			if (a.getClass().getName().equals(tasks.get(0).topActivity.getClassName())) {
				setTop(LAUNCHER);
			}
		}

		public void onActivityCreated(Activity a, Bundle b) {
		}

		public void onActivityStarted(Activity a) {
		}

		public void onActivityPaused(Activity a) {
		}

		public void onActivitySaveInstanceState(Activity a, Bundle b) {
		}

		public void onActivityDestroyed(Activity a) {
		}
	}

	/** 像系统那样运行应用启动的服务 (IntentService在本线程处理其Intent); 返回运行过的 */
	public static List<Intent> runServices() {
		List<Intent> run = new ArrayList<>();
		for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null;) {
			run.add(i);
			try {
				ServiceController<? extends Service> controller = Robolectric.buildService(
						Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create();
				// onStartCommand and onStart are skipped for an IntentService, so its own start
				// handling never runs; Android passes each intent through them to the worker
				// queue.
				if (controller.get() instanceof IntentService) {
					Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
					handle.setAccessible(true);
					handle.invoke(controller.get(), i);
				} else {
					controller.startCommand(0, 1);
				}
				// The service is destroyed right after its one start, where Android keeps a
				// started service running until stopSelf or stopService, and an IntentService
				// until its queue is empty.
				controller.destroy();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return run;
	}

	/** 处理广播、服务和网络往来, 直到都平静下来 */
	private static List<Intent> host() {
		List<Intent> run = new ArrayList<>();
		do {
			settle();
		} while (run.addAll(runServices()));
		return run;
	}

	/** 运行主线程的消息, 等服务器的请求都答完, 直到一段时间内再无动静 (不推进时钟) */
	public static void settle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 20000;
		for (int calm = 0; calm < 4 && System.currentTimeMillis() < end;) {
			boolean idle = main.isIdle() && (server == null || server.quietFor(200));
			main.idle();
			calm = idle ? calm + 1 : 0;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}
}
