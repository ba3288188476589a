/*
 * Pages full-screen through photo URLs passed in the Intent, titles each page from typeList, and
 * can share the current photo. onCreate reads urlList, the starting index under "currentUrl" and
 * typeList from the extras, then sets the layout and finds the views. onResume calls setupPager
 * every time the activity resumes, so the pager gets a new adapter and returns to currentIndex.
 * currentIndex is the shared position used by shareCurrentPhoto and by the pager listener classes
 * that take this activity.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;

import net.jalnevio.member.R;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.view.AutoScrollViewPager;

public class MyPhotoBigActivity extends BaseActivity {

	AutoScrollViewPager viewPager;
	ArrayList<String> urlList;
	ArrayList<String> typeList;
	/**
	 * Indexes both urlList and typeList; each use checks it against the size of the list it reads.
	 */
	int currentIndex;
	TextView photoTitleView;

	public String label = null;

	public MyPhotoBigActivity() {
		super("我的照片");
	}

	private void initViews() {

		viewPager = (AutoScrollViewPager) findViewById(R.id.viewpager);
		photoTitleView = (TextView) findViewById(R.id.back_top_txt);
		if (currentIndex < typeList.size()) {
			photoTitleView.setText(typeList.get(currentIndex));
		}
	}

	private void setupListeners() {

	}

	/**
	 * Shares only when the index is valid in both lists, since the image URL and the caption come
	 * from the same position.
	 */
	final void shareCurrentPhoto() {
		if (currentIndex < urlList.size() && currentIndex < typeList.size()) {
			ShareSDK.initSDK(this);// 初始化分享sdk
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();
			// A title is set only when a shop name is stored; the text is always built, with the
			// stored address and mobile followed by the caption.
			if (MemberPrefs.getString(this, "shopName") != null) {
				oks.setTitle(MemberPrefs.getString(this, "shopName"));
			}
			oks.setText("店面地址:" + MemberPrefs.getString(this, "address") + "\n联系方式:"
					+ MemberPrefs.getString(this, "mobile") + "\n" + typeList.get(currentIndex));
			oks.setComment("这一刻的想法. . . ");// 我对此分享内容的评论
			oks.setImageUrl(urlList.get(currentIndex));
			// The link is made by rewriting the host prefix of the image URL into the viewer page
			// address, keeping the rest of the URL as its query.
			oks.setUrl(urlList.get(currentIndex).replace("http://employee.example",
					"http://employee.example/view/employeepic.htm?"));
			// 启动分享GUI
			oks.show(this);
		}
	}

	private void setupPager() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		viewPager.setLayoutParams(params);
		viewPager.setAdapter(new PhotoBigPagerAdapter(this));
		// The position is set after the adapter, because the pager needs the adapter before it can
		// move to that page.
		viewPager.setCurrentItem(currentIndex);
		if (currentIndex < typeList.size()) {
			photoTitleView.setText(typeList.get(currentIndex));
		}
		viewPager.setOnPageChangeListener(new PhotoBigPageChangeListener(this));
		viewPager.setOnTouchListener(new PhotoBigTouchListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle.containsKey("urlList")) {
				urlList = bundle.getStringArrayList("urlList");
			}
			if (bundle.containsKey("currentUrl")) {
				currentIndex = bundle.getInt("currentUrl", 0);
			}
			if (bundle.containsKey("typeList")) {
				typeList = bundle.getStringArrayList("typeList");
			}
		}
		setContentView(R.layout.activity_myphoto_big_layout);
		getRightImage().setVisibility(View.VISIBLE);
		getRightImage().setImageResource(R.drawable.ic_cancel_single);
		getRightImage().setOnClickListener(new PhotoBigBackClickListener(this));
		initViews();

		setupListeners();

	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Building the pager here, not in onCreate, means it runs after initViews and again on
		// every return to the foreground.
		setupPager();
	}
}
