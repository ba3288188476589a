/*
 * Tests the home screen and the shop pages it opens, for a member logged in by the harness rule.
 * Tests change Harness.server.db or shop() before building a screen to shape the replies, and stop
 * the server to show that cached content is displayed instead. entry finds a control by the label
 * it shows, so the same helper reaches home entries, promotion titles and list items; drag and
 * touch make gestures with chosen times for pull to refresh, list scrolling and double taps. title
 * reads the custom action bar title that BaseActivity screens carry.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.assertLoaded;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.home;
import static net.jalnevio.member.app.Screens.idle;
import static net.jalnevio.member.app.Screens.open;
import static net.jalnevio.member.app.Screens.text;
import static net.jalnevio.member.app.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.photoview.PhotoView;

import org.junit.After;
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
public class ShopPagesTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness("13800138001");

	@After
	public void tearDown() {
		AppContext.imageLoader.e(); // 图片加载器是静态的: 测试中途失败时不留在暂停状态
	}

	/** 首页: 店名、前两个优惠、更多优惠入口、商家图片; 内容缓存, 下次打开先显示缓存; 下拉刷新重新加载 */
	@Test
	public void homeShowsShopCachesAndRefreshes() {
		MainActivity home = home().get();
		// The shop name appears both in the action bar title and in the shop name view.
		assertEquals("丽颜美容会所", title(home));
		assertEquals("丽颜美容会所", text(home, R.id.shopNameTv));
		assertEquals("春季补水护理七折", text(home, R.id.promotionTitle1Tv));
		assertEquals("新会员首单立减50元", text(home, R.id.promotionTitle2Tv));
		assertEquals(View.VISIBLE, home.findViewById(R.id.promotionListLayout).getVisibility());
		assertLoaded(home.findViewById(R.id.merchantPhotoIv));
		// The reply is stored under "mainInfoJson"; a later home screen shows it when the server
		// does not answer.
		assertTrue(MemberPrefs.getString(app, "mainInfoJson").contains("丽颜美容会所"));

		Harness.server.shop().put("shopName", "丽颜美容会所新店");
		// The stub starts with three promotions; after removing one, two are left and the test
		// expects the more promotions layout to be gone, while with three it is visible.
		Harness.server.db.getJSONArray("promotions").remove(2);
		View pull = home.findViewById(R.id.container);
		// Presses at y 100 and moves down 50 at a time every 20 ms to y 350; drag returns t + 6 ×
		// 20 = t + 120, so the up event comes at the time of the last move.
		touch(pull, MotionEvent.ACTION_UP, drag(pull, 20, 100, 150, 200, 250, 300, 350), 100, 350);
		Harness.settle();
		assertEquals("丽颜美容会所新店", title(home));
		assertEquals(View.GONE, home.findViewById(R.id.promotionListLayout).getVisibility());
		// Both pulls reach the server although the first reply is a failure, which shows a failed
		// refresh ends the pull so another can start.
		Harness.server.shop().put("shopCode", "SH2015000199"); // 服务器答失败: 刷新停下, 再拉又刷新
		int asked = Harness.server.count("SelectMerchantActivity");
		for (int i = 0; i < 2; i++) {
			touch(pull, MotionEvent.ACTION_UP, drag(pull, 20, 100, 150, 200, 250, 300, 350), 100, 350);
			Harness.settle();
		}
		assertEquals(asked + 2, Harness.server.count("SelectMerchantActivity"));

		// The newly built home screen shows the name and second promotion from the cache written
		// by the earlier refresh.
		Harness.server.stop(); // 服务器无应答: 显示缓存
		home = home().get();
		assertEquals("丽颜美容会所新店", text(home, R.id.shopNameTv));
		assertEquals("新会员首单立减50元", text(home, R.id.promotionTitle2Tv));
	}

	/** 预约、客服电话拨号或提示未开通; 两个功能按钮提示未开通 */
	@Test
	public void homeDialsOrSaysNotOpen() {
		// With an empty service phone, the service phone entry only toasts, while booking still
		// dials the shop's number from the stub data.
		Harness.server.shop().put("servicePhone", "");
		MainActivity home = home().get();
		entry(home, "电话预约").performClick();
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-64001236", dial.getDataString());
		for (String label : new String[] { "客服电话", "在线商城", "积分兑换" }) {
			ShadowToast.reset();
			entry(home, label).performClick();
			// Runs the main looper so the toast posted by the click is shown before it is read.
			idle();
			assertEquals(label, "商家暂未开通此功能!", ShadowToast.getTextOfLatestToast());
		}
		// None of the three entries started a screen; only the dial intent was in the queue.
		assertEquals(null, shadowOf(app).getNextStartedActivity());
	}

	/** 未读的咨询回复显示消息点; 断网显示提示, 恢复后隐藏; 返回键确认后结束所有界面 */
	@Test
	public void homeMessageDotNetworkAndBack() {
		ActivityController<MainActivity> controller = home();
		MainActivity home = controller.get();
		View dot = home.findViewById(R.id.messageDotIv);
		assertEquals(View.GONE, dot.getVisibility());
		Harness.server.replyConsult("13800138001", "您好，周六有空位");
		Harness.deliverPushes();
		// Pausing and resuming acts as coming back to home, and the dot is shown after the pushed
		// reply.
		controller.pause().resume(); // 回到首页
		assertEquals(View.VISIBLE, dot.getVisibility());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept to be restored after the offline part.
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		// The screen is told through the connectivity broadcast, with the active network cleared
		// in the shadow; the hint shows, and after the network is restored and the broadcast sent
		// again it hides.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.VISIBLE, home.findViewById(R.id.hintInfoView).getVisibility());
		shadowOf(cm).setActiveNetworkInfo(network);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.GONE, home.findViewById(R.id.hintInfoView).getVisibility());

		entry(home, "商家简介").performClick();
		Activity details = open(IntroduceDetailsActivity.class).get();
		// Back on home asks for confirmation; confirming finishes home and also the details screen
		// opened from it.
		home.onBackPressed();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要结束当前程序", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(home.isFinishing());
		assertTrue(details.isFinishing());
	}

	/** 首页其余入口打开它们的界面 (其他入口见下面各测试) */
	@Test
	public void homeEntriesOpenTheirScreens() {
		MainActivity home = home().get();
		Object[][] entries = { { "在线咨询", ConsultOnLineActivity.class }, { "投诉建议", ComplaintsActivity.class },
				{ "消费查询", ConsumeQueryActivity.class }, { "余额查询", BalanceQueryActivity.class },
				{ "积分查询", IntegralQueryActivity.class }, { "优惠券", CouponActivity.class },
				{ "我的美图", MyPhotosActivity.class }, { "美图秀", MyPhotosShowsActivity.class },
				{ "我的消息", MessageActivity.class }, { "满意度调查", SatisfactionSurveyActivity.class },
				{ "设置", SettingActivity.class } };
		for (Object[] e : entries) {
			entry(home, (String) e[0]).performClick();
			// Each click's intent is read at once, so a wrong entry points at the label that
			// failed.
			assertEquals((String) e[0], ((Class<?>) e[1]).getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/** 商家简介: 先显示缓存, 再显示服务器的 */
	@Test
	public void introduceShowsCacheThenServer() {
		entry(home().get(), "商家简介").performClick();
		IntroduceDetailsActivity page = open(IntroduceDetailsActivity.class).get();
		assertEquals("商家简介", title(page));
		assertEquals("丽颜美容会所", text(page, R.id.mainTitleTv));
		assertTrue(text(page, R.id.contentTv).startsWith("丽颜美容会所成立于2015年"));
		assertLoaded(page.findViewById(R.id.contentIv));

		Harness.server.stop();
		// Rebuilding with the same intent while the server is stopped still shows the text from
		// the cache.
		page = Robolectric.buildActivity(IntroduceDetailsActivity.class, page.getIntent()).setup().get();
		Harness.settle();
		assertTrue(text(page, R.id.contentTv).startsWith("丽颜美容会所成立于2015年"));
	}

	/** 优惠: 第一、第二个打开详情; 更多优惠列表, 点一项打开详情 */
	@Test
	public void promotionsOpenDetails() {
		MainActivity home = home().get();
		entry(home, "新会员首单立减50元").performClick();
		IntroduceDetailsActivity detail = open(IntroduceDetailsActivity.class).get();
		assertEquals("优惠活动", title(detail));
		assertEquals("新会员首单立减50元", text(detail, R.id.mainTitleTv));

		entry(home, "更多优惠活动").performClick();
		PromotionListActivity list = open(PromotionListActivity.class).get();
		ListView lv = list.findViewById(R.id.promotion_list);
		assertEquals(3, lv.getAdapter().getCount());
		// Position 2 is the third promotion, which home does not show and is reached only through
		// the list.
		lv.performItemClick(lv.getChildAt(2), 2, 2);
		detail = open(IntroduceDetailsActivity.class).get();
		assertEquals("美甲第二位半价", text(detail, R.id.mainTitleTv));
	}

	/** 员工和项目: 列表 → 详情 → 点图片看大图; 滚动时图片加载暂停, 停下后继续; 无应答时显示缓存的列表; 坏的缓存不挡住加载 */
	@Test
	public void staffAndProjectsListDetailsAndPicture() {
		// The stored staff list is "{}", a bad cache, which must not stop the list from loading.
		MemberPrefs.putString(app, "consmetologistList", "{}");
		JSONArray staff = Harness.server.db.getJSONArray("staff");
		// Twenty extra staff with unique image URLs, so no image was loaded before; with the
		// stub's three, the list has 23 entries.
		for (int i = 0; i < 20; i++) {
			staff.add(new JSONObject().fluentPut("name", "员工" + i).fluentPut("introduce", "介绍").fluentPut("photo",
					"http://member.vendor.example/Files/staff2.png?n=" + i + "&t=" + System.nanoTime()));
		}
		MainActivity home = home().get();
		String[][] cases = { { "员工介绍", "员工详情", "李静", "staff1.png" },
				{ "项目介绍", "项目详情", "深层补水护理", "project1.png" } };
		for (String[] c : cases) {
			entry(home, c[0]).performClick();
			CosmetologistOrProjectListActivity list = open(CosmetologistOrProjectListActivity.class).get();
			assertEquals(c[0], title(list));
			ListView lv = list.findViewById(R.id.list);
			// The first row is the first staff member or project, whose detail title and image are
			// checked next.
			assertEquals(c[2], ((TextView) lv.getChildAt(0).findViewById(R.id.name)).getText().toString());
			lv.performItemClick(lv.getChildAt(0), 0, 0);
			IntroduceDetailsActivity detail = open(IntroduceDetailsActivity.class).get();
			assertEquals(c[1], title(detail));
			assertEquals(c[2], text(detail, R.id.mainTitleTv));
			detail.findViewById(R.id.contentIv).performClick();
			assertTrue(open(ImageViewActivity.class).get().getIntent().getStringExtra("imageUrl").endsWith(c[3]));
		}

		entry(home, "员工介绍").performClick();
		ListView lv = open(CosmetologistOrProjectListActivity.class).get().findViewById(R.id.list);
		assertEquals(23, lv.getAdapter().getCount());
		// Slow upward drag without lifting, from y 400 to 100; moves are 100 ms apart, so the
		// returned time is t + 7 × 100 = t + 700. While the finger is down the images of the last
		// visible row stay placeholders.
		long t = drag(lv, 100, 400, 350, 300, 250, 200, 150, 100); // 慢慢往上滑
		Harness.settle();
		ImageView last = lv.getChildAt(lv.getChildCount() - 1).findViewById(R.id.photo);
		assertEquals(R.drawable.ic_mask_empty, shadowOf(last.getDrawable()).getCreatedFromResId()); // 暂停
		// Lifting 500 ms after the last move ends the scroll, and image loading goes on.
		touch(lv, MotionEvent.ACTION_UP, t + 500, 100, 100);
		Harness.settle();
		assertLoaded(last);

		Harness.server.stop();
		entry(home, "员工介绍").performClick();
		lv = open(CosmetologistOrProjectListActivity.class).get().findViewById(R.id.list);
		// With the server stopped the list still holds all 23 entries, from the cache.
		assertEquals(23, lv.getAdapter().getCount());
	}

	/** 看大图: 双击 最小 → 中 → 最大 → 最小 */
	@Test
	public void contactAndImageViewerZoom() {
		entry(home().get(), "联系方式").performClick();
		ContactOrMemberCardInformationActivity contact = open(ContactOrMemberCardInformationActivity.class).get();
		assertEquals("联系方式", title(contact));
		assertEquals("地址：上海市徐汇区漕溪北路88号2楼", text(contact, R.id.name));
		assertEquals("电话：021-64001234", text(contact, R.id.shopname));
		assertEquals("地图:", text(contact, R.id.title_map));
		assertLoaded(contact.findViewById(R.id.qrimage));
		assertTrue(MemberPrefs.getString(app, "contactInfomation").contains("021-64001234"));

		contact.findViewById(R.id.qrimage).performClick();
		ImageViewActivity viewer = open(ImageViewActivity.class).get();
		PhotoView photo = viewer.findViewById(R.id.photoView);
		assertLoaded(photo);
		// Three double taps step the scale from its start through 1.75 and 3 back to 1.
		for (float scale : new float[] { 1.75f, 3f, 1f }) {
			long t = SystemClock.uptimeMillis();
			// Each tap lasts 50 ms and the second starts 100 ms after the first ends, within the
			// double tap timeout; idle(1000) lets the zoom finish before the scale is read.
			touch(photo, MotionEvent.ACTION_DOWN, t, 100, 200);
			touch(photo, MotionEvent.ACTION_UP, t + 50, 100, 200);
			touch(photo, MotionEvent.ACTION_DOWN, t + 150, 100, 200);
			touch(photo, MotionEvent.ACTION_UP, t + 200, 100, 200);
			idle(1000);
			assertEquals(scale, photo.getScale(), 0.01);
		}
	}

	/** 电子会员卡: 姓名、卡号、卡图片 (店编号和卡号填入); 按手机号缓存 */
	@Test
	public void memberCardShowsAndCaches() {
		entry(home().get(), "电子会员卡").performClick();
		ContactOrMemberCardInformationActivity card = open(ContactOrMemberCardInformationActivity.class).get();
		assertEquals("电子会员卡", title(card));
		assertEquals("会员姓名：张丽", text(card, R.id.name));
		assertEquals("会员卡号：880001", text(card, R.id.shopname));
		assertLoaded(card.findViewById(R.id.qrimage));
		// The card image URL is built from the shop code and the card number.
		assertTrue(Harness.server.requests.toString().contains("/MemberInfo/SH2015000101/880001/entityCard.jpg"));

		Harness.server.stop();
		// With the server stopped, the card data cached for this mobile is still shown.
		card = Robolectric.buildActivity(ContactOrMemberCardInformationActivity.class, card.getIntent()).setup().get();
		assertEquals("会员姓名：张丽", text(card, R.id.name));
	}

	/** 界面上写着label的那个入口 */
	private static View entry(Activity a, String label) {
		View v = find(a.getWindow().getDecorView(), label);
		// A label may be a plain text view inside a clickable layout, so its parent is used then;
		// only one level up is tried.
		return v.isClickable() ? v : (View) v.getParent();
	}

	private static View find(View v, String label) {
		// Depth first from the decor view; only shown views match, so hidden views with the same
		// text are skipped, and no match gives null.
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.isShown()) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String title(BaseActivity a) {
		return ((TextView) a.actionBar.getCustomView().findViewById(R.id.title)).getText().toString();
	}

	/** 在x=100按下, 每隔ms毫秒移到下一个y (不抬起); 返回最后一次的时间 */
	private static long drag(View v, long ms, float... ys) {
		// Example: ms 20 with seven y values sends one down and six moves, at t to t + 120.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, t + ms * i, 100, ys[i]);
		}
		return t + ms * (ys.length - 1);
	}
}
