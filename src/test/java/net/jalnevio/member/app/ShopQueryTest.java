/*
 * Tests the query screens that send a command through the server and get the result later by push:
 * balance, points and consumption records. A query asks for confirmation, runs the server's
 * connect test, and sends MobileSendCommand only if that test succeeds; a failed test offers
 * retries, after the third failure it gives up with a toast. Harness.deliverPushes then hands the
 * result over, as a notification when the screen is stopped or as a new intent when it is in
 * front. commands counts commands so tests can show nothing was sent.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.click;
import static net.jalnevio.member.app.Screens.fromHome;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.idle;
import static net.jalnevio.member.app.Screens.latestNotification;
import static net.jalnevio.member.app.Screens.open;
import static net.jalnevio.member.app.Screens.press;
import static net.jalnevio.member.app.Screens.rows;
import static net.jalnevio.member.app.Screens.started;
import static net.jalnevio.member.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Harness;

@RunWith(RobolectricTestRunner.class)
public class ShopQueryTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness("13800138001");

	/** 确认对话框: 核对提示, 点确定或取消 */
	private static void answer(String message, int button) {
		// The newest dialog must be showing with this exact message; press then clicks the button
		// and waits for the replies.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		press(dialog, button);
	}

	private int commands() {
		return Harness.server.count("MobileSendCommand");
	}

	private static void idleFor(int seconds) {
		// Moves the clock so delayed retries run, then settles so their requests are answered.
		idle(seconds * 1000L);
		Harness.settle();
	}

	@Test
	public void balanceQueryShowsCardsFromNotification() {
		ActivityController<BalanceQueryActivity> screen = fromHome(R.id.balanceQueryLayout, BalanceQueryActivity.class);
		answer("是否要查询余额消费的信息！", AlertDialog.BUTTON_POSITIVE);
		// The last request sent carries the shop code and mobile in its parameter string.
		assertEquals("余额查询预约查询成功,请等待查询结果！", ShadowToast.getTextOfLatestToast());
		assertTrue(Harness.server.requests.get(Harness.server.requests.size() - 1)
				.contains("parameter={shopCode=SH2015000101;mobile=13800138001}"));
		// The screen is stopped, so the result later comes as a notification.
		screen.pause().stop();
		// 等待结果时再次查询
		fromHome(R.id.balanceQueryLayout, BalanceQueryActivity.class).pause().stop();
		// Opening the query again while a result is awaited asks whether to query again; declining
		// sends nothing new.
		answer("正在等待查询结果，是否重新查询！", AlertDialog.BUTTON_NEGATIVE);

		Harness.deliverPushes();
		// The notification's content intent is the one that opens the balance screen with the
		// result.
		Notification note = latestNotification();
		assertEquals("查看余额查询预约查询结果", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		BalanceQueryActivity shown = open(BalanceQueryActivity.class,
				shadowOf(note.contentIntent).getSavedIntent()).get();
		ListView list = shown.findViewById(R.id.query_result_list);
		// Each card is one row with its five fields joined by "|".
		assertEquals("金卡会员卡|全场项目9折|0|1260.00|2027-06-30|\n补水护理次卡|深层补水护理10次|6|0.00|2027-03-31|\n",
				rows(list, R.id.cardname, R.id.cardcontent, R.id.timescardbalance, R.id.membercardbalance,
						R.id.periodtime));
		// 结果到了, 不再等待
		fromHome(R.id.balanceQueryLayout, BalanceQueryActivity.class);
		// After the result came, opening the query asks the first question again, since nothing is
		// awaited any more.
		answer("是否要查询余额消费的信息！", AlertDialog.BUTTON_NEGATIVE);
	}

	@Test
	public void balanceQueryRetriesThenGivesUpWhenServerUnreachable() {
		Harness.setConnectTest(false);
		fromHome(R.id.balanceQueryLayout, BalanceQueryActivity.class);
		answer("是否要查询余额消费的信息！", AlertDialog.BUTTON_POSITIVE);
		// Each 5 s wait lets a failed connect test show the retry dialog; the first try plus two
		// retries make three connect tests before the toast gives up.
		idleFor(5);
		answer("外网连接失败，请尝试再次连接查询！", AlertDialog.BUTTON_POSITIVE);
		idleFor(5);
		answer("外网连接失败，请尝试再次连接查询！", AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("外网服务器不可用"));
		assertEquals(3, Harness.server.count("ConnectTest"));
		assertEquals(0, commands());
	}

	@Test
	public void balanceQueryRefusedByShop() {
		Harness.setShopOnline(false);
		fromHome(R.id.balanceQueryLayout, BalanceQueryActivity.class);
		answer("是否要查询余额消费的信息！", AlertDialog.BUTTON_POSITIVE);
		// The command is sent once, the shop refuses it, the query fails and no push is queued.
		assertEquals("余额查询预约查询失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, commands());
		assertTrue(Harness.server.pushes.isEmpty());
	}

	@Test
	public void integralQueryShowsPointsOnOpenScreen() {
		ActivityController<IntegralQueryActivity> screen = fromHome(R.id.integralQueryLayout, IntegralQueryActivity.class);
		answer("是否要查询顾客积分的信息！", AlertDialog.BUTTON_POSITIVE);
		assertEquals("积分查询预约查询成功,请等待查询结果！", ShadowToast.getTextOfLatestToast());
		TextView points = screen.get().findViewById(R.id.integralTv);
		// While waiting, the points view shows a waiting text; with the screen in front the result
		// arrives as a new intent.
		assertEquals("正在进行积分预约查询，请耐心等待。。", points.getText().toString());
		Harness.deliverPushes();
		screen.pause().newIntent(started(IntegralQueryActivity.class)).resume();
		assertEquals("1280", points.getText().toString());
	}

	@Test
	public void integralQueryRetriesThenGivesUpWhenServerUnreachable() {
		Harness.setConnectTest(false);
		fromHome(R.id.integralQueryLayout, IntegralQueryActivity.class);
		// The first dialog is pressed without checking its text, which the balance test already
		// covers.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		idleFor(5);
		answer("外网连接失败，请尝试再次连接查询！", AlertDialog.BUTTON_POSITIVE);
		idleFor(5);
		answer("外网连接失败，请尝试再次连接查询！", AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("外网服务器不可用"));
		assertEquals(0, commands());
	}

	/** 点日期框, 在日期对话框中选日期并确定; 返回对话框 */
	private static Dialog pickDate(Activity screen, int dateViewId, Calendar day) {
		screen.findViewById(dateViewId).performClick();
		// The date dialog is the latest dialog; its positive button applies the picked date.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(day.get(Calendar.YEAR),
				day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		dialog.findViewById(R.id.positiveButton).performClick();
		return dialog;
	}

	private static Calendar day(int year, int month, int dayOfMonth) {
		Calendar c = Calendar.getInstance();
		// Callers give months from 1, Calendar counts from 0, so month 3 becomes 2; the time of
		// day stays the current one.
		c.set(year, month - 1, dayOfMonth);
		return c;
	}

	private static void search(Activity screen) {
		click(screen, R.id.filter_btn_search);
	}

	@Test
	public void consumeQueryListsRowsOfRangeAndType() {
		ActivityController<ConsumeQueryActivity> controller = fromHome(R.id.consumeQueryLayout, ConsumeQueryActivity.class);
		ConsumeQueryActivity screen = controller.get();
		controller.windowFocusChanged(true);
		assertTrue(screen.a().e());
		View menuButton = screen.getSupportActionBar().getCustomView().findViewById(R.id.title_setting);
		menuButton.performClick();
		assertFalse(screen.a().e());
		menuButton.performClick();
		assertTrue(screen.a().e());

		pickDate(screen, R.id.consume_filter_start_date, day(2025, 3, 1));
		pickDate(screen, R.id.consume_filter_end_date, day(2025, 3, 31));
		assertEquals("2025-03-01", text(screen.getWindow().getDecorView(), R.id.consume_filter_start_date));
		screen.findViewById(R.id.filter_spinner).performClick();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		ListView types = (ListView) popup.getContentView();
		// Picks the type at position 6 with no item view; the popup closes and the request then
		// holds that type.
		types.performItemClick(null, 6, 6);
		assertFalse(popup.isShowing());
		search(screen);
		assertEquals("消费查询预约查询成功,请等待查询结果！", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.a().e());
		assertTrue(Harness.server.requests.get(Harness.server.requests.size() - 1).contains(
				"parameter={shopCode=SH2015000101;startTime=2025-03-01;endTime=2025-03-31;consumptiontype=次卡服务;mobile=13800138001}"));

		// 仍在等待结果时重查, 服务器连不上: 重试时再问
		Harness.setConnectTest(false);
		// With connect tests failing, each retry asks again: the first dialog is confirmed, which
		// fails and asks once more, and the second is declined.
		search(screen);
		answer("正在等待查询结果，是否重新查询！", AlertDialog.BUTTON_POSITIVE);
		answer("正在等待查询结果，是否重新查询！", AlertDialog.BUTTON_NEGATIVE);

		// 界面在前台: 系统暂停它, 交给它新的Intent, 再恢复
		Harness.deliverPushes();
		// The screen is in front, so the result comes as a new intent between pause and resume.
		controller.pause().newIntent(started(ConsumeQueryActivity.class)).resume();
		ListView list = null;
		int lists = 0;
		// Counts fragments placed in the list frame; exactly one means the first empty list was
		// replaced, not stacked.
		for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
			if (f.getId() == R.id.querylist_frame) {
				list = f.getView().findViewById(R.id.consume_listView);
				lists++;
			}
		}
		assertEquals(1, lists); // 起初的空列表已换下
		assertEquals("XF2025030801|张丽|M000101|次卡服务|补水护理次卡|深层补水护理|1|0.00|2025-03-08 14:00:00|\n"
				+ "XF2025032201|张丽|M000101|次卡服务|补水护理次卡|深层补水护理|1|0.00|2025-03-22 11:00:00|\n",
				rows(list, R.id.consume_item_consume_code, R.id.consume_item_member_name,
						R.id.consume_item_member_cardNo, R.id.consume_item_consume_type, R.id.consume_item_card_type,
						R.id.consume_item_product_name, R.id.consume_item_num, R.id.consume_item_money,
						R.id.consume_item_date));
	}

	@Test
	public void consumeFilterRefusesBadDates() {
		ActivityController<ConsumeQueryActivity> controller = fromHome(R.id.consumeQueryLayout, ConsumeQueryActivity.class);
		ConsumeQueryActivity screen = controller.get();
		Calendar nextWeek = Calendar.getInstance();
		nextWeek.add(Calendar.DAY_OF_MONTH, 7);
		// An end date in the future is refused with a toast and the dialog stays open until
		// cancelled.
		Dialog dialog = pickDate(screen, R.id.consume_filter_end_date, nextWeek);
		assertEquals("选择的日期不能大于当前日期", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.negativeButton).performClick();

		pickDate(screen, R.id.consume_filter_start_date, day(2025, 4, 1));
		pickDate(screen, R.id.consume_filter_end_date, day(2025, 3, 31));
		// A start date after the end date is refused; then the start is moved back until the range
		// is longer than 31 days, which is refused too.
		search(screen);
		assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
		pickDate(screen, R.id.consume_filter_start_date, day(2025, 2, 27));
		search(screen);
		assertEquals("查询时间不能大于31天", ShadowToast.getTextOfLatestToast());
		// None of the refused searches sent a command.
		assertEquals(0, commands());
	}
}
