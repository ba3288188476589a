/*
 * Robolectric tests for the member photo grid, the full-size photo pager and the filterable photo
 * show, run for one member against the stub server. Grid cells open the pager at the tapped photo.
 * swipe and tap feed timed MotionEvents into a view and then idle long enough for paging and
 * gesture timeouts; the event clock they share is the static field time. The filter helpers open
 * the popup, collect its RadioButtons, click the wanted labels and confirm, each waiting with
 * Harness.settle() for the server before the test reads the label and grid.
 */
package net.jalnevio.member.app;

import static net.jalnevio.member.app.Screens.assertLoaded;
import static net.jalnevio.member.app.Screens.fromHome;
import static net.jalnevio.member.app.Screens.harness;
import static net.jalnevio.member.app.Screens.idle;
import static net.jalnevio.member.app.Screens.open;
import static net.jalnevio.member.app.Screens.text;
import static net.jalnevio.member.app.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.view.AutoScrollViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Harness;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

	/**
	 * Image address of the photo the pager shows after one swipe; the share text lists it twice.
	 */
	private static final String PHOTO3 = "http://employee.vendor.example/Files/photo3.png";
	private final Application app = RuntimeEnvironment.getApplication();

	@Rule
	public final TestRule harness = harness("13800138001");

	/** 会员的照片网格: 按手机号取列表, 每格由图片加载器显示照片 */
	@Test
	public void myPhotosGridShowsMemberPhotos() {
		GridView grid = (GridView) fromHome(R.id.myPhotosLayout, MyPhotosActivity.class).get()
				.findViewById(R.id.photo_grid);
		// The server logs each call as path then parameter map, so the whole string pins both the
		// shop code and the member mobile.
		assertTrue(Harness.server.requests.contains("employee.vendor.example/interface/GetMemberPhotoList.aspx"
				+ " {shopCode=SH2015000101, memberMobile=13800138001}"));
		assertEquals(3, grid.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// assertLoaded checks that the image loader filled each of the three cells.
			assertLoaded(cell(grid, i));
		}
	}

	/** 大图: 停在点的那张并显示"日期  类型"; 翻页换标题; 点图片后自动翻页 */
	@Test
	public void bigPhotoPagesAndTurnsByItselfAfterTap() {
		MyPhotoBigActivity big = openBig().get();
		AutoScrollViewPager pager = (AutoScrollViewPager) big.findViewById(R.id.viewpager);
		// Cell 1 was tapped, so the pager opens on item 1; the caption joins date and photo types
		// with two spaces.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2025-04-12 14:10:00  美甲;优雅", caption(big));
		// A right-to-left drag from x=300 to x=20 moves to the next item, 2.
		swipe(pager, 300, 200, 20, 210);
		assertEquals(2, pager.getCurrentItem());
		assertEquals("2025-04-26 10:40:00  美甲;个性", caption(big));
		assertEquals(2, pager.getChildCount()); // 离开的第0页已移除
		// Five idle seconds leave the page unchanged: it does not turn by itself before the tap.
		idle(5000);
		assertEquals(2, pager.getCurrentItem());
		// After the tap it turns within 3.1 seconds, and from the last of three items it wraps to
		// item 0.
		tap(pager, 160, 200);
		idle(3100);
		assertEquals(0, pager.getCurrentItem());
		assertEquals("2025-03-08 14:50:00  面部护理;清新", caption(big));
	}

	/** 分享: 翻到的照片, 其网址, 首页缓存的店名, 地址, 电话交给分享; 回来仍停在这张 */
	@Test
	public void shareHandsPhotoAndShopToShare() {
		ActivityController<MyPhotoBigActivity> screen = openBig();
		MyPhotoBigActivity big = screen.get();
		AutoScrollViewPager pager = (AutoScrollViewPager) big.findViewById(R.id.viewpager);
		swipe(pager, 300, 200, 20, 210);
		big.getRightImage().performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The subject is the shop name cached from the home screen; the text is address, phone,
		// caption and PHOTO3 twice, one per line.
		assertEquals("丽颜美容会所", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("店面地址:上海市徐汇区漕溪北路88号2楼\n联系方式:021-64001234\n2025-04-26 10:40:00  美甲;个性\n"
				+ PHOTO3 + "\n" + PHOTO3, send.getStringExtra(Intent.EXTRA_TEXT));
		// Pausing and resuming around the chooser keeps the pager on the shared photo.
		screen.pause().resume();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("2025-04-26 10:40:00  美甲;个性", caption(big));
	}

	/** 美图秀: 先不筛选显示"全部"; 按选中的类型筛选; 点格子开大图 */
	@Test
	public void showsLoadAllThenFilteredByChosenTypes() {
		MyPhotosShowsActivity shows = fromHome(R.id.myPhotosShowsLayout, MyPhotosShowsActivity.class).get();
		GridView grid = (GridView) shows.findViewById(R.id.photo_grid);
		// With no filter the label reads 全部 and all four photos load.
		assertEquals("全部", label(shows));
		assertEquals(4, grid.getAdapter().getCount());
		List<RadioButton> radios = openFilter(shows);
		assertEquals(6, radios.size());
		assertEquals("面部护理", radios.get(0).getText().toString());
		assertEquals("个性", radios.get(5).getText().toString());
		// Buttons 2 and 3 sit in different parents, so the six types are split over more than one
		// group.
		assertNotSame(radios.get(2).getParent(), radios.get(3).getParent());
		// Confirming closes the popup, joins the chosen types with ; in the label and reloads the
		// grid with one photo.
		choose(shows, radios, "美甲", "个性");
		assertFalse(shows.filterPopup != null && shows.filterPopup.isShowing());
		assertEquals("美甲;个性", label(shows));
		assertEquals(1, grid.getAdapter().getCount());
		cell(grid, 0).performClick();
		MyPhotoBigActivity big = open(MyPhotoBigActivity.class).get();
		assertEquals("2025-04-26 10:40:00  美甲;个性", caption(big));
		// Reopening and choosing only 优雅 gives a label of just 优雅, so earlier choices do not carry
		// into the new selection.
		choose(shows, openFilter(shows), "优雅");
		assertEquals("优雅", label(shows));
		assertEquals(2, grid.getAdapter().getCount());
	}

	/** 筛选框: "取消"关闭且不重新加载; 点框外关闭, 再点"筛选"又打开 */
	@Test
	public void filterPopupClosesOnCancelAndOutsideTouch() {
		MyPhotosShowsActivity shows = fromHome(R.id.myPhotosShowsLayout, MyPhotosShowsActivity.class).get();
		openFilter(shows);
		int lists = Harness.server.count("GetMemberPhotoList");
		// Cancel closes the popup without another GetMemberPhotoList request and leaves the label
		// as it was.
		shows.filterPopup.getContentView().findViewById(R.id.cancel_btn).performClick();
		assertFalse(shows.filterPopup != null && shows.filterPopup.isShowing());
		assertEquals(lists, Harness.server.count("GetMemberPhotoList"));
		assertEquals("全部", label(shows));
		openFilter(shows);
		View root = shows.filterPopup.getContentView().getRootView();
		// A press and release at x=-20, left of the popup content, counts as an outside touch and
		// closes it; the next tap on the filter opens it again with all six types.
		touch(root, MotionEvent.ACTION_DOWN, time, -20, 100);
		touch(root, MotionEvent.ACTION_UP, time, -20, 100);
		assertFalse(shows.filterPopup != null && shows.filterPopup.isShowing());
		assertEquals(6, openFilter(shows).size());
	}

	/**
	 * Opens the big view on the second photo of the member grid and returns its controller so
	 * tests can drive its lifecycle.
	 */
	private ActivityController<MyPhotoBigActivity> openBig() {
		GridView grid = (GridView) fromHome(R.id.myPhotosLayout, MyPhotosActivity.class).get()
				.findViewById(R.id.photo_grid);
		cell(grid, 1).performClick();
		return open(MyPhotoBigActivity.class);
	}

	private static ImageView cell(GridView grid, int i) {
		// Only laid-out children are reachable, so i must be one of the visible cells.
		return (ImageView) grid.getChildAt(i).findViewById(R.id.gridview_item_pic_image);
	}

	private static String caption(Activity a) {
		return text(a, R.id.back_top_txt);
	}

	private static String label(Activity a) {
		return text(a, R.id.top_left_label);
	}

	/** 点"筛选", 等条件到达, 返回框里的单选按钮 */
	private static List<RadioButton> openFilter(MyPhotosShowsActivity shows) {
		// The right title text opens the popup; settle() waits for the photo types to arrive
		// before the buttons are collected.
		shows.getRightText().performClick();
		Harness.settle();
		assertTrue(shows.filterPopup.isShowing());
		List<RadioButton> radios = new ArrayList<>();
		collect(shows.filterPopup.getContentView(), radios);
		return radios;
	}

	/**
	 * Depth-first walk, so the list order follows the layout order of the buttons.
	 */
	private static void collect(View v, List<RadioButton> radios) {
		if (v instanceof RadioButton) {
			radios.add((RadioButton) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), radios);
			}
		}
	}

	/**
	 * Clicks every button whose text equals a wanted item, ignoring names that are not present,
	 * then confirms and waits for the filtered list.
	 */
	private static void choose(MyPhotosShowsActivity shows, List<RadioButton> radios, String... items) {
		for (String item : items) {
			for (RadioButton radio : radios) {
				if (radio.getText().toString().equals(item)) {
					radio.performClick();
				}
			}
		}
		shows.filterPopup.getContentView().findViewById(R.id.confirm_btn).performClick();
		Harness.settle();
	}

	/**
	 * Event clock shared by swipe and tap; each gesture restarts it from uptimeMillis and steps it
	 * forward.
	 */
	private static long time;

	/**
	 * Sends DOWN, five MOVEs 20 ms apart along a straight line, then UP; from x 300 to 20 the
	 * moves land at 244, 188, 132, 76 and 20, and idle(400) lets the page settle.
	 */
	private static void swipe(View v, float x0, float y0, float x1, float y1) {
		time = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, time, x0, y0);
		for (int i = 1; i <= 5; i++) {
			time += 20;
			touch(v, MotionEvent.ACTION_MOVE, time, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
		}
		time += 20;
		touch(v, MotionEvent.ACTION_UP, time, x1, y1);
		idle(400);
	}

	/** 单击: 双击超时后才算点击 */
	private static void tap(View v, float x, float y) {
		// The 50 ms press keeps the gesture a plain tap, and idle(1000) gives the double-tap
		// timeout time to expire.
		time = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, time, x, y);
		time += 50;
		touch(v, MotionEvent.ACTION_UP, time, x, y);
		idle(1000);
	}
}
