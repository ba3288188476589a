/*
 * Robolectric tests for the coupon list and coupon detail screens, run against the stub server
 * with a logged-in member. The list helpers call idle() first so rows are laid out, then read or
 * click children by position. Detail checks end with assertQrCode, which finds the drawn QR symbol
 * in the ImageView's bitmap and compares it module by module with one the qrcodegen library
 * encodes from the ticket. Push tests take the Intent saved in a notification's PendingIntent and
 * feed it to a newly built or already open detail activity.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.fromHome;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.idle;
import static net.jalnevio.member.app.Screens.latestNotification;
import static net.jalnevio.member.app.Screens.notifications;
import static net.jalnevio.member.app.Screens.open;
import static net.jalnevio.member.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import io.nayuki.qrcodegen.QrCode;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Harness;

/**
 * Native graphics mode makes drawing produce real pixels, which assertQrCode reads with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness();

	/** 会员登录后从首页点"优惠券"打开的界面 */
	private CouponActivity openCoupons(String mobile) {
		// Login comes first so the screen opened from home lists this mobile's coupons.
		Harness.login(mobile);
		return fromHome(R.id.couponsLayout, CouponActivity.class).get();
	}

	/** 列表各行: "名称¥面值|单号|起至止|" */
	private static String rows(CouponActivity a) {
		idle();
		return Screens.rows((ListView) a.findViewById(R.id.coupon_listview), R.id.coupontitle, R.id.couponticket,
				R.id.coupontime);
	}

	private static void clickRow(CouponActivity a, int position) {
		idle();
		ListView list = (ListView) a.findViewById(R.id.coupon_listview);
		// Only children already laid out can be clicked, so position must be one the list
		// currently shows.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	@Test
	public void listShowsUnusedFirstAndTabsFilterByState() {
		CouponActivity a = openCoupons("13800138001");
		assertEquals("护理代金券\u00a550|YH2025030001|2025-03-01至2027-12-31|\n"
				+ "美甲体验券\u00a530|YH2025030002|2025-03-01至2027-06-30|\n", rows(a));
		a.findViewById(R.id.tab_used).performClick();
		assertEquals("生日礼券\u00a5100|YH2025020003|2025-02-01至2025-04-30|\n", rows(a));
		a.findViewById(R.id.tab_expried).performClick();
		assertEquals("新春代金券\u00a520|YH2025010004|2025-01-01至2025-02-28|\n", rows(a));
		// The empty view stays hidden while the chosen tab has rows.
		assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
		a.findViewById(R.id.tab_unused).performClick();
		// Going back to the unused tab restores its two rows.
		assertEquals(2, rows(a).split("\n").length);
	}

	@Test
	public void tabWithoutCouponsShowsEmptyView() {
		CouponActivity a = openCoupons("13800138002");
		// This member has unused coupons but no used ones, so only the used tab swaps the list for
		// the empty view.
		assertEquals(View.GONE, a.findViewById(R.id.empty_view).getVisibility());
		a.findViewById(R.id.tab_used).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.empty_view).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.coupon_listview).getVisibility());
	}

	@Test
	public void rowOpensDetailWithUsedInfoAndQrCode() {
		CouponActivity a = openCoupons("13800138001");
		a.findViewById(R.id.tab_used).performClick();
		clickRow(a, 0);
		CouponLvItemActivity d = open(CouponLvItemActivity.class).get();
		assertEquals("生日礼券", text(d, R.id.coupon_name));
		assertEquals("单号：YH2025020003", text(d, R.id.coupon_ticket));
		assertEquals("截止日：2025-02-01至2025-04-30", text(d, R.id.coupon_validity));
		assertEquals("面值100元", text(d, R.id.coupon_price));
		assertEquals("使用状态：已使用", text(d, R.id.coupon_state));
		// A used coupon shows the extra block with its use date and user, and its QR code encodes
		// the ticket number.
		assertEquals(View.VISIBLE, d.findViewById(R.id.layout_coupon_used).getVisibility());
		assertEquals("使用日期：2025-03-15", text(d, R.id.coupon_used_date));
		assertEquals("使用人：张丽", text(d, R.id.coupon_used_by));
		assertEquals("使用说明：生日当月到店可用。", text(d, R.id.coupon_introduce));
		assertQrCode("YH2025020003", (ImageView) d.findViewById(R.id.coupon_barcode));
	}

	@Test
	public void shareSavesScreenshotForChooserAndComingBackDeletesIt() {
		CouponActivity a = openCoupons("13800138001");
		clickRow(a, 0);
		ActivityController<CouponLvItemActivity> detail = open(CouponLvItemActivity.class);
		// The title bar's right image shares: it saves a screenshot as Pictures/Screen_1.png on
		// external storage and starts a chooser around an ACTION_SEND whose stream is that file.
		detail.get().getRightImage().performClick();
		File shot = new File(Environment.getExternalStorageDirectory(), "Pictures/Screen_1.png");
		assertTrue(shot.isFile() && shot.length() > 0);
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Returning to the screen through restart deletes the screenshot.
		detail.pause().stop().restart().start().resume();
		assertFalse(shot.exists());
	}

	@Test
	public void couponPushNotifiesOpensDetailAndRefreshesOpenDetail() {
		Harness.login("13800138001");
		// sendCoupon returns the new coupon JSON; its couponTicket is the key every later check
		// uses.
		String ticket = Harness.server.sendCoupon("13800138001", "护肤体验券", "80").getString("couponTicket");
		Harness.deliverPushes();
		assertTrue(Harness.server.sentStates.contains(ticket));
		Notification n = latestNotification();
		assertEquals("优惠券", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// The notification's contentIntent becomes the launch Intent of a fresh detail activity;
		// settle() waits for pending replies before the fields are read.
		Intent intent = shadowOf(n.contentIntent).getSavedIntent();
		ActivityController<CouponLvItemActivity> detail = Robolectric.buildActivity(CouponLvItemActivity.class,
				intent).setup();
		Harness.settle();
		CouponLvItemActivity d = detail.get();
		assertEquals("护肤体验券", text(d, R.id.coupon_name));
		assertEquals("单号：" + ticket, text(d, R.id.coupon_ticket));
		assertEquals("使用状态：未使用", text(d, R.id.coupon_state));
		assertQrCode(ticket, (ImageView) d.findViewById(R.id.coupon_barcode));

		String next = Harness.server.sendCoupon("13800138001", "美睫体验券", "60").getString("couponTicket");
		Harness.deliverPushes();
		// The second coupon's notice reaches the already open detail as newIntent and must replace
		// its name, value and QR code in place.
		detail.newIntent(couponNotice(next));
		Harness.settle();
		assertEquals("美睫体验券", text(d, R.id.coupon_name));
		assertEquals("面值60元", text(d, R.id.coupon_price));
		assertQrCode(next, (ImageView) d.findViewById(R.id.coupon_barcode));
	}

	/** 带着这张券的通知的Intent */
	private static Intent couponNotice(String ticket) {
		// Returns the first notification whose saved Intent has a t extra containing the ticket,
		// and fails the test if none matches.
		for (Notification n : notifications()) {
			Intent i = shadowOf(n.contentIntent).getSavedIntent();
			if (i.getStringExtra("t").contains(ticket)) {
				return i;
			}
		}
		throw new AssertionError("no notice of " + ticket);
	}

	/** 图中黑块的外框即二维码; 逐个模块比对 */
	private static void assertQrCode(String text, ImageView view) {
		assertNotNull("no QR code drawn", view.getDrawable());
		Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(view.getWidth(), b.getWidth());
		// left and top start past the far edge and right below zero, so the first black pixel sets
		// them; no bottom edge is needed because the symbol is square.
		int left = b.getWidth(), top = b.getHeight(), right = -1;
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				if (b.getPixel(x, y) == 0xff000000) {
					left = Math.min(left, x);
					top = Math.min(top, y);
					right = Math.max(right, x);
				}
			}
		}
		// The error-correction level must match the one the app draws with, or the module patterns
		// differ.
		QrCode qr = QrCode.encodeText(text, QrCode.Ecc.LOW);
		// Module size in pixels: with qr.size 21 and a black span of 210 pixels, scale is 10. If
		// nothing is black, right stays -1 and the span is negative, so the next assert fails.
		int scale = (right - left + 1) / qr.size;
		assertTrue(scale > 0);
		for (int y = 0; y < qr.size; y++) {
			for (int x = 0; x < qr.size; x++) {
				// Each module is read at its centre, so at scale 10 module (3,0) reads pixel
				// left+35, top+5, away from the edges it shares with its neighbours.
				int pixel = b.getPixel(left + x * scale + scale / 2, top + y * scale + scale / 2);
				assertEquals(qr.getModule(x, y) ? 0xff000000 : 0xffffffff, pixel);
			}
		}
	}
}
