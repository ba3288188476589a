/*
 * Robolectric tests drive the complaints and online-consult screens against the stub server in
 * Harness, then check rows, toasts, prefs and the server's logged requests and db. Each screen is
 * opened from its tile on the home screen. Lists keep a pull-to-refresh header at adapter position
 * 0, so counts subtract one and data rows start at position 1. The shared helpers work as follows:
 * pull drags down from the top to fetch the next page, lastRow reads the newest laid-out row, and
 * gravity tells which side a row sits on. Harness.settle() follows each step that waits on a
 * server reply.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.click;
import static net.jalnevio.member.app.Screens.fromHome;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.home;
import static net.jalnevio.member.app.Screens.idle;
import static net.jalnevio.member.app.Screens.latestNotification;
import static net.jalnevio.member.app.Screens.notifications;
import static net.jalnevio.member.app.Screens.open;
import static net.jalnevio.member.app.Screens.text;
import static net.jalnevio.member.app.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.jalnevio.member.util.MemberPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Harness;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsConsultTest {

	private static final String MOBILE = "13800138001";
	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness(MOBILE);

	/** 投诉: 打开时载入第1页20条, 行按isComMeg分左右, 日期的T显示为空格; 下拉载入第2页放在前面 */
	@Test
	public void complaintsLoadPagesAndPull() {
		// fromHome opens the screen through its home tile; by the time get() returns, the first
		// page request has filled the list.
		ListView list = fromHome(R.id.complaintsLayout, ComplaintsActivity.class).get()
				.findViewById(R.id.complaints_list);
		// The adapter count includes the header row at position 0, so 21 items mean the 20 rows of
		// page 1.
		assertEquals(20, list.getAdapter().getCount() - 1);
		View last = lastRow(list);
		// The server's date carries a T between date and time; the row shows a space in its place.
		assertEquals("2025-04-26 12:00:00", text(last, R.id.tv_date));
		assertEquals(MOBILE, text(last, R.id.tv_mobile));
		assertEquals("期待您下次光临。", text(last, R.id.tv_content));
		// The last row and the one at position 19, one above it, differ in isComMeg, so one is
		// laid out left and the other right.
		assertEquals(Gravity.LEFT, gravity(last));
		assertEquals(Gravity.RIGHT, gravity(list.getAdapter().getView(19, null, list)));

		// Dragging down fetches page 2, whose two rows go ahead of the loaded ones: 20 + 2 = 22
		// data rows, with the first new row at position 1 right after the header.
		pull(list);
		assertEquals(22, list.getAdapter().getCount() - 1);
		// The newest logged request must name pagecode=2, so the pull asked for the next page and
		// did not reload page 1.
		assertTrue(Harness.server.requests.get(Harness.server.requests.size() - 1).contains("pagecode=2"));
		assertEquals("周六下午预约的人太多，等了半小时。",
				text(list.getAdapter().getView(1, null, list), R.id.tv_content));
		assertEquals("下拉刷新", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
	}

	/** 投诉提交: 空内容拒绝; 保存成功追加在末尾并清空输入; 服务器拒绝时提示保存失败 */
	@Test
	public void complaintSubmit() {
		Activity screen = fromHome(R.id.complaintsLayout, ComplaintsActivity.class).get();
		ListView list = screen.findViewById(R.id.complaints_list);
		EditText input = screen.findViewById(R.id.complaint_submit_input);
		View submit = screen.findViewById(R.id.complaint_submit_btn);

		click(submit);
		assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast());

		input.setText("前台服务很热情。");
		click(submit);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		// A successful save clears the input and appends the new row after the 20 loaded ones,
		// giving 21, on the right side.
		assertEquals("", input.getText().toString());
		assertEquals(21, list.getAdapter().getCount() - 1);
		View row = lastRow(list);
		assertEquals("前台服务很热情。", text(row, R.id.tv_content));
		assertEquals(Gravity.RIGHT, gravity(row));
		// The stored complaint is the last entry of the server's complaints array; it records
		// isComMeg as the string false and the member's mobile.
		JSONObject saved = Harness.server.db.getJSONArray("complaints").getJSONObject(
				Harness.server.db.getJSONArray("complaints").size() - 1);
		assertEquals("false", saved.getString("isComMeg"));
		assertEquals(MOBILE, saved.getString("memberMobile"));

		// Deleting the member record from the server db makes the next save fail; the count stays
		// 21, so nothing is appended on failure.
		Harness.server.db.getJSONArray("members").remove(Harness.server.member(MOBILE));
		input.setText("再提一条。");
		click(submit);
		assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(21, list.getAdapter().getCount() - 1);
	}

	/** 投诉列表没载入时提交: 保存的投诉显示在列表中 */
	@Test
	public void complaintSavedWhenListFailedToLoad() throws Exception {
		// The server is down while the screen opens, so no page loads; it is restarted before the
		// submit.
		Harness.server.stop();
		Activity screen = fromHome(R.id.complaintsLayout, ComplaintsActivity.class).get();
		Harness.start();
		((EditText) screen.findViewById(R.id.complaint_submit_input)).setText("前台服务很热情。");
		click(screen, R.id.complaint_submit_btn);
		assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
		ListView list = screen.findViewById(R.id.complaints_list);
		// Even with no page loaded, the saved complaint must become the list's last row.
		assertEquals("前台服务很热情。", text(lastRow(list), R.id.tv_content));
	}

	/** 在线咨询: 首次打开取会员姓名, 载入第1页10条, 标记回复已读, 首页红点随之消失; 下拉载入更早的一页 */
	@Test
	public void consultOpenMarksReadAndPullsOlder() {
		// A stored senderMobile marks an unread consult reply, and the home screen shows its red
		// dot while it is set.
		MemberPrefs.putString(app, "senderMobile", MOBILE);
		ActivityController<MainActivity> home = home();
		assertEquals(View.VISIBLE, home.get().findViewById(R.id.messageDotIv).getVisibility());
		home.get().findViewById(R.id.consultLayout).performClick();
		ConsultOnLineActivity screen = open(ConsultOnLineActivity.class).get();

		assertEquals("张丽", MemberPrefs.getString(app, "memberName"));
		// The first page request carries pageSize=10, pageCode=1 and id=-1, as the server log
		// prints its parameter map.
		assertTrue(Harness.server.requests.toString().contains("pageSize=10, pageCode=1, id=-1"));
		ListView list = screen.listView;
		assertEquals(10, list.getAdapter().getCount() - 1);
		View last = lastRow(list);
		assertEquals(View.VISIBLE, last.findViewById(R.id.consult_left).getVisibility());
		assertEquals("有货，已为您预留一支。", text(last, R.id.consult_from_content));
		// Opening the screen clears senderMobile and marks reply 12 read on the server; after home
		// pauses and resumes it checks again and hides the dot.
		assertEquals("", MemberPrefs.getString(app, "senderMobile"));
		assertTrue(Harness.server.find("consults", "id", "12").getBooleanValue("read"));
		home.pause().resume();
		assertEquals(View.GONE, home.get().findViewById(R.id.messageDotIv).getVisibility());

		// Pulling puts two older rows in front: 10 + 2 = 12, and position 1 is now a member
		// question on the right side.
		pull(list);
		assertEquals(12, list.getAdapter().getCount() - 1);
		assertEquals("干性皮肤适合做什么护理？", text(list.getAdapter().getView(1, null, list), R.id.consult_to_content));
	}

	/** 发送咨询: 空内容拒绝; 无会员姓名拒绝; 成功追加在右侧, 清空输入, 记下返回的编号 */
	@Test
	public void consultSend() {
		// The member is removed before opening, so the name lookup finds nothing; sending then
		// stops with a toast and the server sees no MemberAsk call.
		JSONObject member = Harness.server.member(MOBILE);
		Harness.server.db.getJSONArray("members").remove(member);
		ConsultOnLineActivity screen = fromHome(R.id.consultLayout, ConsultOnLineActivity.class).get();
		View send = screen.findViewById(R.id.online_consult_send);
		click(send);
		assertEquals("你输入的咨询内容不能为空", ShadowToast.getTextOfLatestToast());
		screen.inputEdit.setText("周末营业吗？");
		click(send);
		assertEquals("未获取到顾客信息", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Harness.server.count("MemberAsk"));

		// With the member restored the screen is opened again so the new instance can fetch the
		// name.
		Harness.server.db.getJSONArray("members").add(member);
		screen = fromHome(R.id.consultLayout, ConsultOnLineActivity.class).get();
		screen.inputEdit.setText("周末营业吗？");
		click(screen.findViewById(R.id.online_consult_send));
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("", screen.inputEdit.getText().toString());
		// The server answers the send with the new consult's id, 13, which the screen keeps in
		// lastId.
		assertEquals("13", screen.lastId);
		assertEquals("周末营业吗？", Harness.server.find("consults", "id", "13").getString("content"));
		View last = lastRow(screen.listView);
		assertEquals(View.VISIBLE, last.findViewById(R.id.consult_right).getVisibility());
		assertEquals("张丽", text(last, R.id.consult_to_name));
		assertEquals("周末营业吗？", text(last, R.id.consult_to_content));
	}

	/** 咨询回复推送: 在首页时通知并打开咨询界面; 在咨询界面时直接送到界面追加回复; 在别处只通知 (按闪烁设置) */
	@Test
	public void consultReplyPush() {
		// With only home open, a reply push stores the sender's mobile and posts a notification
		// with the default sound.
		home();
		Harness.server.replyConsult(MOBILE, "欢迎周末来店。");
		Harness.deliverPushes();
		assertEquals(MOBILE, MemberPrefs.getString(app, "senderMobile"));
		Notification n = latestNotification();
		assertEquals("在线咨询", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		ActivityController<ConsultOnLineActivity> consult = open(ConsultOnLineActivity.class);
		assertEquals("欢迎周末来店。", text(lastRow(consult.get().listView), R.id.consult_from_content));
		assertTrue(notifications().isEmpty());

		// While the consult screen is in front, a push posts no notification and starts
		// ConsultOnLineActivity instead; Robolectric only records that Intent, so the test hands
		// it to the open screen through newIntent.
		Harness.server.replyConsult(MOBILE, "本周六有空位。");
		Harness.deliverPushes();
		assertTrue(notifications().isEmpty());
		Intent push = shadowOf(app).getNextStartedActivity();
		assertEquals(ConsultOnLineActivity.class.getName(), push.getComponent().getClassName());
		consult.newIntent(push);
		Harness.settle();
		View last = lastRow(consult.get().listView);
		assertEquals("本周六有空位。", text(last, R.id.consult_from_content));
		assertEquals("李静", text(last, R.id.consult_from_name));

		// Once the screen is stopped a push only notifies, and with setChkSelState false the
		// notification's defaults are 0, so it makes no sound.
		consult.pause().stop();
		MemberPrefs.setChkSelState(app, false);
		Harness.server.replyConsult(MOBILE, "已为您预约。");
		Harness.deliverPushes();
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, latestNotification().defaults);
	}

	/**
	 * Scrolls to the top, presses at y=10 and drags down in 50-pixel steps to y=250 before
	 * release, all stamped with one event time; settle() then waits for the page reply.
	 */
	private static void pull(ListView list) {
		list.setSelection(0);
		Harness.settle();
		long t = SystemClock.uptimeMillis();
		touch(list, MotionEvent.ACTION_DOWN, t, 100, 10);
		for (int y = 50; y <= 250; y += 50) {
			touch(list, MotionEvent.ACTION_MOVE, t, 100, y);
		}
		touch(list, MotionEvent.ACTION_UP, t, 100, 250);
		Harness.settle();
	}

	private static View lastRow(ListView list) {
		// idle() runs pending layout first; the result is the last child laid out, not the
		// adapter's last item, so it is the newest row only when the list shows its end.
		idle();
		return list.getChildAt(list.getChildCount() - 1);
	}

	private static int gravity(View row) {
		// The mask drops vertical bits, so a row with RIGHT|CENTER_VERTICAL still compares equal
		// to Gravity.RIGHT.
		return ((LinearLayout) row).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
	}
}
