package net.jalnevio.member.push;

import static net.jalnevio.member.app.Screens.build;
import static net.jalnevio.member.app.Screens.click;
import static net.jalnevio.member.app.Screens.clickEntry;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.latestNotification;
import static net.jalnevio.member.app.Screens.press;
import static net.jalnevio.member.app.Screens.rows;
import static net.jalnevio.member.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.app.MessageActivity;
import net.jalnevio.member.app.SatisfactionSurveyActivity;
import net.jalnevio.member.app.SatisfactionSurveyInfoActivity;
import net.jalnevio.member.app.SettingActivity;
import net.jalnevio.member.db.MessageDao;
import net.jalnevio.member.domain.PushMsgBody;
import net.jalnevio.member.service.SubmitClientIdService;
import net.jalnevio.member.util.MemberPrefs;

import org.junit.Before;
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
public class PushMessagesTest {

	private static final String MOBILE = "13800138001";
	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness();

	@Before
	public void setUp() {
		// MessageDao是单例, 数据库跨测试留存: 先清空
		MessageDao.getInstance(app).deleteByType("20");
		MessageDao.getInstance(app).deleteExceptType("20");
	}

	/** 登录后的首页点一个入口, 打开它启动的界面 (其列表由服务加载) */
	private <T extends Activity> ActivityController<T> fromHome(int entry, Class<T> cls) {
		Harness.login(MOBILE);
		clickEntry(entry);
		return open(cls);
	}

	private <T extends Activity> ActivityController<T> open(Class<T> cls) {
		ActivityController<T> c = build(cls);
		reload();
		return c;
	}

	private static void reload() {
		Harness.runServices();
		Harness.settle();
	}

	/** 商家发出的推送送到本机 */
	private static void push(String... texts) {
		for (String text : texts) {
			Harness.server.sendMessage(MOBILE, text);
		}
		Harness.deliverPushes();
	}

	private static String title(Notification n) {
		return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ":" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	@Test
	public void clientIdUploadedOnceAndClearedOnLogout() {
		Harness.login(MOBILE);
		List<Intent> run = Harness.deliverClientId("cid-0001");
		assertEquals(SubmitClientIdService.class.getName(), run.get(0).getComponent().getClassName());
		assertEquals("cid-0001", MemberPrefs.getClientId(app));
		assertEquals("cid-0001", Harness.server.member(MOBILE).getString("clientId"));
		assertEquals(0, Harness.deliverClientId("cid-0001").size());
		assertEquals(1, Harness.server.count("updateMemberClientid"));

		SettingActivity settings = fromHome(R.id.settingLayout, SettingActivity.class).get();
		click(settings, R.id.setting_logout);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Harness.runServices();
		assertEquals("", Harness.server.member(MOBILE).getString("clientId"));
	}

	@Test
	public void clientIdKeptWithoutLoginAndRetriedWhileRefused() {
		assertEquals(0, Harness.deliverClientId("cid-0001").size());
		assertEquals("cid-0001", MemberPrefs.getClientId(app));
		assertEquals(0, Harness.server.count("updateMemberClientid"));
		MemberPrefs.setMobile(app, "13900000000"); // 服务器上没有的会员: 每次都被拒绝
		MemberPrefs.setPassword(app, "123456");
		Harness.deliverClientId("cid-0002");
		assertEquals(4, Harness.server.count("updateMemberClientid"));
	}

	@Test
	public void pushedMessageReportedStoredAndNotifiedOrOpensTheList() {
		Harness.login(MOBILE);
		String ticket = Harness.server.sendMessage(MOBILE, "本周六店庆，全场八折。");
		Harness.deliverPushes();
		assertEquals(Arrays.asList(ticket), Harness.server.sentStates);
		assertEquals("我的消息:本周六店庆，全场八折。", title(latestNotification()));

		ActivityController<MessageActivity> c = fromHome(R.id.messagePushLayout, MessageActivity.class);
		ListView list = (ListView) c.get().findViewById(R.id.list);
		assertEquals("本周六店庆，全场八折。|丽颜美容会所|\n", rows(list, R.id.push_message, R.id.push_message_data));
		// 列表在最前: 新消息打开它, 它重新加载
		int notified = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
		push("新品上市。");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
		c.newIntent(started);
		reload();
		assertEquals("新品上市。|\n本周六店庆，全场八折。|\n", rows(list, R.id.push_message));
		assertEquals(notified, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void myMessagesNewestFirstWithoutSurveysAndDateSearch() {
		Harness.login(MOBILE);
		Harness.server.sendSurvey(MOBILE, "XF2025030101");
		push("消息一", "消息二");
		MessageActivity a = fromHome(R.id.messagePushLayout, MessageActivity.class).get();
		ListView list = (ListView) a.findViewById(R.id.list);
		assertEquals("消息二|\n消息一|\n", rows(list, R.id.push_message));

		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(today, text(a, R.id.date1));
		assertEquals(today, text(a, R.id.date2));
		a.findViewById(R.id.search).performClick();
		assertEquals("消息一|\n消息二|\n", rows(list, R.id.push_message));

		// 结束日期改为昨天: 开始在结束之后, 不查, 列表照旧
		a.findViewById(R.id.date2).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		picker.findViewById(R.id.positiveButton).performClick();
		String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		assertEquals(yesterday, text(a, R.id.date2));
		a.findViewById(R.id.search).performClick();
		Harness.settle();
		assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
		assertEquals("消息一|\n消息二|\n", rows(list, R.id.push_message));
	}

	@Test
	public void longPressDeletesAndClearKeepsSurveys() {
		Harness.login(MOBILE);
		Harness.server.sendSurvey(MOBILE, "XF2025030101");
		push("消息一", "消息二", "消息三");
		ActivityController<MessageActivity> c = fromHome(R.id.messagePushLayout, MessageActivity.class);
		ListView list = (ListView) c.get().findViewById(R.id.list);
		list.getChildAt(1).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 删除
		reload();
		assertEquals("消息三|\n消息一|\n", rows(list, R.id.push_message));

		shadowOf(c.get()).clickMenuItem(R.id.option_menu_clear);
		reload();
		assertEquals(0, list.getAdapter().getCount());
		ArrayList<PushMsgBody> left = MessageDao.getInstance(app).queryByTypes(null, new ArrayList<String>());
		assertEquals(1, left.size());
		assertEquals(20, left.get(0).getType());
	}

	@Test
	public void surveyPushStoredAndNotified() {
		Harness.login(MOBILE);
		Harness.server.sendSurvey(MOBILE, "XF2025030101");
		Harness.deliverPushes();
		assertEquals(Arrays.asList("XF2025030101"), Harness.server.sentStates);
		assertEquals("满意度调查:请您对2025-03-01的金卡会员卡服务进行评价", title(latestNotification()));
		ArrayList<String> surveys = new ArrayList<>(Arrays.asList("20"));
		assertEquals("XF2025030101", MessageDao.getInstance(app).queryByTypes(surveys, null).get(0).getTicketCode());
	}

	@Test
	public void surveyAnsweredAndReplyShownInTheList() {
		Harness.login(MOBILE);
		Harness.server.sendSurvey(MOBILE, "XF2025030101");
		Harness.deliverPushes();
		ActivityController<SatisfactionSurveyActivity> c = fromHome(R.id.surveyLayout, SatisfactionSurveyActivity.class);
		ListView list = (ListView) c.get().findViewById(R.id.satisfaction_list);
		int[] ids = { R.id.message, R.id.satisfaction_label, R.id.back_content };
		assertEquals("请您对2025-03-01的金卡会员卡服务进行评价|\n", rows(list, ids));

		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		SatisfactionSurveyInfoActivity info = open(SatisfactionSurveyInfoActivity.class).get();
		assertEquals("请您对2025-03-01的金卡会员卡服务进行评价",
				text(info, R.id.survey_message));
		info.findViewById(R.id.survey_level).performClick();
		ListView levels = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
		levels.performItemClick(levels.getAdapter().getView(1, null, levels), 1, 1); // 满意
		((TextView) info.findViewById(R.id.survey_content)).setText("服务很好");
		click(info, R.id.survey_submit);
		assertEquals("1", Harness.server.find("surveys", "ticketCode", "XF2025030101").getString("satisfactionLevel"));
		assertTrue(info.isFinishing());

		shadowOf(c.get()).receiveResult(new Intent(app, SatisfactionSurveyInfoActivity.class),
				shadowOf(info).getResultCode(), null);
		reload();
		assertEquals("请您对2025-03-01的金卡会员卡服务进行评价|满意度:满意|回复内容:服务很好|\n", rows(list, ids));
	}
}
