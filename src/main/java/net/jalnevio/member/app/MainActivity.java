/*
 * Home screen of the member app: it shows the shop name, photo and up to two promotion titles, and
 * routes each tile tap to a detail screen, the dialer or a not-available toast. Data arrives three
 * ways: cached JSON from the "mainInfoJson" preference, applied at once in onCreate; ApiClient
 * requests whose callbacks hold this activity; and the refresh listener, run once at start and
 * again on swipe. onCreate must bind views before any of these, since they write to them. A
 * connectivity receiver lives from onCreate to onDestroy.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.Promotion;
import net.jalnevio.member.domain.SelectMerchant;
import net.jalnevio.member.domain.SubscribeParams;
import net.jalnevio.member.util.DialogHelper;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;

@SuppressLint("InlinedApi")
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private ImageView merchantPhoto;
	private LinearLayout projectLayout;
	private LinearLayout introduceLayout;
	private LinearLayout reservationLayout;
	private LinearLayout staffLayout;
	private LinearLayout complaintsLayout;
	private LinearLayout messageLayout;
	private LinearLayout contactInfoLayout;
	private LinearLayout surveyLayout;
	private LinearLayout serviceLayout;
	private LinearLayout consultLayout;
	private LinearLayout consumeQueryLayout;
	private LinearLayout balanceLayout;
	private LinearLayout integralLayout;
	private LinearLayout featureLayoutA;
	private LinearLayout featureLayoutB;
	private LinearLayout promotionListLayout;
	private LinearLayout promotion1Layout;
	private LinearLayout promotion2Layout;
	private LinearLayout myPhotosLayout; // 我的美图
	private LinearLayout myPhotosShowsLayout; // 我的美图秀
	private LinearLayout couponLayout; // 优惠券
	private TextView promotionTitle1View;
	private TextView promotionTitle2View;
	private TextView shopNameView;
	private Button contactButton;
	private LinearLayout settingLayout;
	/**
	 * Set from the last applied merchant response and read by the promotion tiles and the
	 * promotion list screen. It stays null until a response is applied.
	 */
	private ArrayList<Promotion> promotions;
	private String shopName;
	/**
	 * Both phones come from the merchant response. While they are null or empty, dialPhone shows a
	 * not-available toast.
	 */
	private String reservationPhone;
	private String servicePhone;
	SwipeRefreshLayout refreshLayout;
	TextView hintView;
	private ImageView messageDot;

	/**
	 * Swipe handler; setupRefresh also calls it directly to perform the first refresh.
	 */
	SwipeRefreshLayout.OnRefreshListener refreshListener = new MainRefreshListener(this);

	/**
	 * Receives connectivity-change broadcasts between registration in onCreate and unregistration
	 * in onDestroy.
	 */
	private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);

	public MainActivity() {
		super("");
	}

	void applyMerchantInfo(String jsonSrc) {
		// Only the empty string is rejected here. loadCachedInfo additionally screens out null and
		// whitespace before calling.
		if ("".equals(jsonSrc)) {
			return;
		}

		SelectMerchant merchantResponse = JSON.parseObject(jsonSrc,
				SelectMerchant.class);

		if (merchantResponse != null) {
			String name = merchantResponse.merchant.getShopName();
			// A missing or empty shop name falls back to the main_info_prompt string, so the
			// header is never blank.
			shopName = name != null && !"".equals(name) ? name
					: getString(R.string.main_info_prompt);

			// onStart copies shopName into the header view and the title, so shopName must be
			// assigned before this call.
			onStart();

			reservationPhone = merchantResponse.merchant.getReservationPhone();
			servicePhone = merchantResponse.merchant.getServicePhone();

			promotions = merchantResponse.promotionList;

			// Worked example: with one promotion, only the first title is set, the list link is
			// hidden and the second tile gets the plain background. With two, the second tile is
			// also shown and titled. With three or more, the list link appears and the second tile
			// takes the bottom style. A null list leaves all these rows as they were. No branch
			// here hides the second tile.
			if (promotions != null) {
				if (promotions.size() > 0) {
					promotionTitle1View.setText(promotions.get(0)
							.getPromotionTitle());
				}

				if (promotions.size() > 1) {
					promotion2Layout.setVisibility(View.VISIBLE);
					promotionTitle2View.setText(promotions.get(1)
							.getPromotionTitle());
				}

				if (promotions.size() > 2) {
					promotionListLayout.setVisibility(View.VISIBLE);
					promotion2Layout
							.setBackgroundResource(R.drawable.button_bottom_normal_style);
				} else {
					promotionListLayout.setVisibility(View.GONE);
					promotion2Layout
							.setBackgroundResource(R.drawable.button_normal_style);
				}
			}

			String url = merchantResponse.merchant.getMerchantPhoto();
			// The photo is requested only for a non-empty URL; otherwise the image already in the
			// view stays.
			if (url != null && !"".equals(url)) {
				AppContext.imageLoader.a(url, merchantPhoto,
						AppContext.displayOptions);
			}
		}
	}

	private void loadMerchant() {
		ApiClient.queryEmployeeByMobile(this, new MainShopInfoCallback(this, this));
	}

	private void loadServiceInfo() {
		ApiClient.queryShopInfo(this, new MainAddressCallback(this, this));
	}

	/**
	 * A null or empty number shows a toast instead of opening the dialer. ACTION_DIAL only opens
	 * the dialer with the number filled in, so no call permission is needed.
	 */
	private void dialPhone(String phoneNumber) {
		if (phoneNumber == null || "".equals(phoneNumber)) {
			ToastUtil.showShortToast(this, "商家暂未开通此功能!");
			return;
		}

		Intent intent = new Intent("android.intent.action.DIAL",
				Uri.parse("tel:" + phoneNumber));
		startActivity(intent);
	}

	/**
	 * Applies the cached response before any network reply so the screen shows content at once,
	 * then starts the first refresh. It must run after bindViews because both steps touch bound
	 * views.
	 */
	private void loadCachedInfo() {

		String jsonSrc = MemberPrefs.getString(MainActivity.this,
				"mainInfoJson");

		if (jsonSrc != null && !"".equals(jsonSrc.trim())) {

			applyMerchantInfo(jsonSrc);
		}

		setupRefresh();
	}

	final void loadMainInfo() {
		ApiClient.loadShopNotices(this, new MainInfoCallback(this, MainActivity.this));
	}

	private void bindClickListeners() {
		projectLayout.setOnClickListener(this);
		introduceLayout.setOnClickListener(this);
		reservationLayout.setOnClickListener(this);
		staffLayout.setOnClickListener(this);
		complaintsLayout.setOnClickListener(this);
		messageLayout.setOnClickListener(this);
		contactInfoLayout.setOnClickListener(this);
		surveyLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		consultLayout.setOnClickListener(this);
		consumeQueryLayout.setOnClickListener(this);
		balanceLayout.setOnClickListener(this);
		integralLayout.setOnClickListener(this);
		featureLayoutA.setOnClickListener(this);
		featureLayoutB.setOnClickListener(this);
		promotionListLayout.setOnClickListener(this);
		promotion1Layout.setOnClickListener(this);
		promotion2Layout.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		myPhotosLayout.setOnClickListener(this);
		myPhotosShowsLayout.setOnClickListener(this);
	}

	private void bindViews() {
		merchantPhoto = (ImageView) findViewById(R.id.merchantPhotoIv);
		promotionTitle1View = (TextView) findViewById(R.id.promotionTitle1Tv);
		promotionTitle2View = (TextView) findViewById(R.id.promotionTitle2Tv);
		projectLayout = (LinearLayout) findViewById(R.id.projectLayout);
		introduceLayout = (LinearLayout) findViewById(R.id.introduceLayout);
		reservationLayout = (LinearLayout) findViewById(R.id.reservationLayout);
		staffLayout = (LinearLayout) findViewById(R.id.staffLayout);
		complaintsLayout = (LinearLayout) findViewById(R.id.complaintsLayout);
		messageLayout = (LinearLayout) findViewById(R.id.messagePushLayout);
		contactInfoLayout = (LinearLayout) findViewById(R.id.contactInfoLayout);
		surveyLayout = (LinearLayout) findViewById(R.id.surveyLayout);
		serviceLayout = (LinearLayout) findViewById(R.id.serviceLayout);
		consultLayout = (LinearLayout) findViewById(R.id.consultLayout);
		messageDot = (ImageView) findViewById(R.id.messageDotIv);
		consumeQueryLayout = (LinearLayout) findViewById(R.id.consumeQueryLayout);
		balanceLayout = (LinearLayout) findViewById(R.id.balanceQueryLayout);
		integralLayout = (LinearLayout) findViewById(R.id.integralQueryLayout);
		featureLayoutA = (LinearLayout) findViewById(R.id.featureButtonA);
		featureLayoutB = (LinearLayout) findViewById(R.id.featureButtonB);
		promotionListLayout = (LinearLayout) findViewById(R.id.promotionListLayout);
		shopNameView = (TextView) findViewById(R.id.shopNameTv);
		promotion1Layout = (LinearLayout) findViewById(R.id.promotion1Layout);
		promotion2Layout = (LinearLayout) findViewById(R.id.promotion2Layout);
		contactButton = (Button) findViewById(R.id.contactButton);
		settingLayout = (LinearLayout) findViewById(R.id.settingLayout);
		hintView = (TextView) findViewById(R.id.hintInfoView);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.container);
		// 我的美图秀
		myPhotosShowsLayout = (LinearLayout) findViewById(R.id.myPhotosShowsLayout);
		myPhotosLayout = (LinearLayout) findViewById(R.id.myPhotosLayout);
		couponLayout = (LinearLayout) findViewById(R.id.couponsLayout);
	}

	private void setupRefresh() {
		refreshLayout.a(android.R.color.holo_blue_dark,
      android.R.color.holo_blue_light, android.R.color.holo_green_dark,
      android.R.color.holo_green_light);
		refreshLayout.setOnRefreshListener(refreshListener);
		// Calling the listener directly makes a refresh happen at start-up without a swipe.
		refreshListener.onRefresh();
	}

	private void openContactInfo() {
		ContactOrMemberCardInformationActivity.launchActivityWithFlag(this,
				1001,
				ContactOrMemberCardInformationActivity.class);
	}

	private void openCoupons() {
		CouponActivity.launchActivity(this, CouponActivity.class);
	}

	/**
	 * The second entry of R.array.service selects the balance service. The resulting map travels
	 * as a Serializable under the "params" key.
	 */
	private void openBalanceQuery() {
		SubscribeParams sp = new SubscribeParams(this);

		HashMap<String, String> params = sp
				.getParams(getResources().getStringArray(R.array.service)[1],
						null, null, null);
		Bundle bundle = new Bundle();
		bundle.putSerializable("params", params);

		BalanceQueryActivity.launchActivityWithBundle(this, bundle,
				BalanceQueryActivity.class);
	}

	private void openIntegralQuery() {
		SubscribeParams sp = new SubscribeParams(this);

		// Uses the third service entry, the same one IntegralQueryActivity uses as its pending
		// key. That screen reads the map back from "params" in onCreate.
		HashMap<String, String> params = sp
				.getParams(getResources().getStringArray(R.array.service)[2],
						null, null, null);
		Bundle bundle = new Bundle();
		bundle.putSerializable("params", params);

		IntegralQueryActivity.launchActivityWithBundle(this, bundle,
				IntegralQueryActivity.class);
	}

	private void openSecondPromotion() {
		// Guards against a missing or too-short list. Flag 1004 makes IntroduceDetailsActivity
		// show the object stored under "promotion".
		if (promotions != null && promotions.size() > 1) {
			Promotion promotion = promotions.get(1);
			Bundle bundle = new Bundle();
			bundle.putSerializable("promotion", promotion);
			IntroduceDetailsActivity.launchActivityWithBundleAndFlag(this,
					bundle, 1004,
					IntroduceDetailsActivity.class);
		}
	}

	private void openFirstPromotion() {
		if (promotions != null && promotions.size() > 0) {
			Promotion promotion = promotions.get(0);
			Bundle bundle = new Bundle();
			bundle.putSerializable("promotion", promotion);
			IntroduceDetailsActivity.launchActivityWithBundleAndFlag(this,
					bundle, 1004,
					IntroduceDetailsActivity.class);
		}
	}

	@Override
	protected void goBack() {
		// onBackPressed routes here, so leaving the home screen always asks for confirmation
		// first. LogoutRefreshListener receives the answer.
		DialogHelper.showMessage(this, new LogoutRefreshListener(this),
				"是否要结束当前程序", "退出程序");
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.couponsLayout: // 优惠券
			openCoupons();
			break;
		case R.id.myPhotosLayout: // 我的美图
			Intent myPhotos = new Intent(MainActivity.this,
					MyPhotosActivity.class);
			startActivity(myPhotos);
			break;
		case R.id.myPhotosShowsLayout: // 我的美图秀
			Intent myPhotosShows = new Intent(MainActivity.this,
					MyPhotosShowsActivity.class);
			startActivity(myPhotosShows);
			break;
		case R.id.projectLayout:
			CosmetologistOrProjectListActivity.launchActivityWithFlag(this,
					1002,
					CosmetologistOrProjectListActivity.class);
			break;
		case R.id.introduceLayout:
			IntroduceDetailsActivity.launchActivityWithFlag(this,
					1001,
					IntroduceDetailsActivity.class);
			break;
		case R.id.reservationLayout:
			dialPhone(reservationPhone);
			break;
		case R.id.staffLayout:
			CosmetologistOrProjectListActivity.launchActivityWithFlag(this,
					1003,
					CosmetologistOrProjectListActivity.class);
			break;
		case R.id.complaintsLayout:
			ComplaintsActivity.launchActivityWithFlag(this,
					1003,
					ComplaintsActivity.class);
			break;
		case R.id.messagePushLayout:
			launchActivity(this, MessageActivity.class);
			break;
		case R.id.contactInfoLayout:
			ContactOrMemberCardInformationActivity.launchActivityWithFlag(this,
					1002,
					ContactOrMemberCardInformationActivity.class);
			break;
		case R.id.surveyLayout:
			SatisfactionSurveyActivity.launchActivity(this,
					SatisfactionSurveyActivity.class);
			break;
		case R.id.serviceLayout:
			dialPhone(servicePhone);
			break;
		case R.id.consultLayout:
			launchActivity(this, ConsultOnLineActivity.class);
			break;
		case R.id.consumeQueryLayout:
			Intent consumeQuery = new Intent(this, ConsumeQueryActivity.class);
			startActivity(consumeQuery);
			break;
		case R.id.balanceQueryLayout:
			openBalanceQuery();
			break;
		case R.id.integralQueryLayout:
			openIntegralQuery();
			break;
		// Both feature tiles are placeholders that only show the not-available toast.
		case R.id.featureButtonA:
			ToastUtil.showShortToast(this, "商家暂未开通此功能!");
			break;
		case R.id.featureButtonB:
			ToastUtil.showShortToast(this, "商家暂未开通此功能!");
			break;
		case R.id.promotionListLayout:

			Bundle bundle = new Bundle();
			// The whole list is passed, and it is still null if no merchant response has been
			// applied yet.
			bundle.putSerializable("promotionList", promotions);

			PromotionListActivity.launchActivityWithBundle(this, bundle,
					PromotionListActivity.class);
			break;
		case R.id.promotion1Layout:
			openFirstPromotion();
			break;
		case R.id.promotion2Layout:
			openSecondPromotion();
			break;
		case R.id.contactButton:
			openContactInfo();
			break;
		case R.id.settingLayout:
			launchActivity(this, SettingActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		bindViews();
		loadCachedInfo();
		bindClickListeners();

		loadMerchant();
		loadServiceInfo();

		// Paired with unregisterReceiver in onDestroy. A registration without its matching
		// unregister would leak the receiver when the activity is destroyed.
		IntentFilter intentFilter = new IntentFilter(
				"android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A non-empty "senderMobile" preference shows the unread-message dot. It is rechecked on
		// every resume, so a change made while another screen was in front shows on return.
		String senderMobile = MemberPrefs.getString(this, "senderMobile");

		if (senderMobile != null && !"".equals(senderMobile)) {
			messageDot.setVisibility(View.VISIBLE);
		} else {
			messageDot.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStart() {
		// shopName is null here when no cached response was applied in onCreate, which leaves the
		// header empty until applyMerchantInfo runs.
		shopNameView.setText(shopName);
		setTitleText(shopName);
		super.onStart();
	}
}
