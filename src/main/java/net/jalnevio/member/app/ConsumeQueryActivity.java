/*
 * Runs a consumption query screen, with ConsumeFilterFragment in a sliding menu that opens from
 * the right edge and a ConsumeQueryFragment result list in the main frame, under a custom action
 * bar title. The filter reports its choices through OnQueryListener.onQuery, which packs start
 * date, end date and type into a Bundle, removes the list shown so far and adds a new
 * ConsumeQueryFragment carrying those arguments. consumeFragment always points at the list
 * currently added, so each query removes exactly its predecessor. The static focusHandled flag,
 * reset in initViews, lets the first-focus step in onWindowFocusChanged run once per launch.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import net.jalnevio.member.consume.ConsumeFilterFragment;
import net.jalnevio.member.consume.ConsumeQueryFragment;
import net.jalnevio.member.consume.OnQueryListener;

@SuppressLint("NewApi")
public class ConsumeQueryActivity extends com.jeremyfeinstein.slidingmenu.lib.a.c implements
		View.OnClickListener, OnQueryListener {

	private TextView titleView;
	private ImageView backButton;
	private ImageView menuButton;
	private SlidingMenu slidingMenu;
	private FragmentManager fragmentManager;
	private ConsumeQueryFragment consumeFragment;

	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// 设置侧滑菜单
		a(R.layout.menu_frame);
		slidingMenu = a();
		// RIGHT mode puts the menu on the right edge, matching the menu button placed on the right
		// of the title bar; shadow and offset come from dimen resources so they scale with
		// density.
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);

		// 设置内容FrameLayout和菜单内容
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction ft = fragmentManager.a();
		// The filter and the first result list are added in one transaction. The first list is
		// kept in consumeFragment, so the first query removes it.
		consumeFragment = new ConsumeQueryFragment();
		ft.a(R.id.menu_frame, new ConsumeFilterFragment());
		ft.a(R.id.querylist_frame, consumeFragment);
		ft.b();

		// 自定义actionbar布局
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setCustomView(R.layout.mer_title_layout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// setDisplayOptions with a single flag replaces the whole option mask, so home-as-up and
		// the other flags set above are cleared and only the custom view stays on; the two calls
		// after it set flags again one by one.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.show();

		// 获取自定义工具条视图控件，并设置事件处理
		View containerView = actionBar.getCustomView();
		titleView = (TextView) containerView.findViewById(R.id.title_text);
		titleView.setText("消费查询");
		// The view with id title_add_emp acts as the back button here: onClick finishes the
		// activity for it.
		backButton = (ImageView) containerView.findViewById(R.id.title_add_emp);
		menuButton = (ImageView) containerView.findViewById(R.id.title_setting);
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// The flag is static, so it is reset here for each new instance; otherwise a second launch
		// would skip the first-focus step.
		focusHandled = false;
	}

	// 接收消费筛选实体，刷新消费 查询结果
	@SuppressLint("NewApi")
	@Override
	public void onQuery(String startDate, String endDate, String consumeType) {
		// 将筛选数据存放到Bundle中
		Bundle bundle = new Bundle();
		// These keys and values become the new fragment's arguments through setArguments below.
		bundle.putString("startTime", startDate);
		bundle.putString("endTime", endDate);
		bundle.putString("consumptiontype", consumeType);
		// reportName is always the first entry of the report_names array; an empty array would
		// throw ArrayIndexOutOfBoundsException.
		bundle.putString("reportName",
				getResources().getStringArray(R.array.report_names)[0]);

		// 若fragmentManager 不为空
		if (fragmentManager != null) {
			// The list shown so far (the first, empty one or the previous query's) is removed.
			fragmentManager.a().a(consumeFragment).b();
		}

		// 新建consumeFragment ，传递数据
		consumeFragment = new ConsumeQueryFragment();
		if (consumeFragment != null) {
			consumeFragment.setArguments(bundle);
			// 用新的fragment 刷新frameLayout
			fragmentManager = getSupportFragmentManager();
			// A fresh fragment is added to querylist_frame and stored in consumeFragment, so the
			// next query removes this one.
			fragmentManager.a().a(R.id.querylist_frame, consumeFragment)
					.b();
		} else {
			Log.e("fml==", "fragment为空！00");
		}

		b();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 点击左侧图标，关闭activity，返回上下文
		case R.id.title_add_emp:
			finish();
			break;

		// 点击右侧图标
		case R.id.title_setting:
			b();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consume_query_activity);

		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count means holding the back key finishes only on the first event;
		// super.onKeyDown still runs afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent; nothing on this screen
		// re-reads it.
		setIntent(intent);
	}

	// 是否为启动activity后初始化菜单
	public static boolean focusHandled = false;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The nested step runs only when the window gains focus, slidingMenu exists, a().e() is
		// false and the flag is still clear; the flag is set on every focus gain, even when that
		// step was skipped.
		if (hasFocus) {
			if (slidingMenu != null) {
				if (!a().e()) {
					if (!focusHandled) {
						a().a();
					}
				}
			}
			focusHandled = true;
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
