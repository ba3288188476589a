/*
 * Shows the member's coupons in three tabs by state code: "0" unused, "1" used, "-1" expired.
 * loadCoupons sends the request with a CouponListCallback that receives this activity. allCoupons
 * is package-visible and not assigned in this class; filterByState copies the matching coupons
 * into filteredCoupons and rebinds the list. Tab clicks restyle the buttons so only the chosen one
 * uses the selected drawable, and tapping a row opens CouponLvItemActivity with that coupon.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.CouponData;

/**
 * 用于显示我的优惠券
 * 
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Button tabUnused;
	private Button tabUsed;
	private Button tabExpired;

	List<CouponData> allCoupons;
	private List<CouponData> filteredCoupons = new ArrayList<CouponData>();

	private TextView emptyView;
	private ListView listView;
	private CouponAdapter adapter;

	/**
	 * 根据使用状态，筛选数据
	 * 
	 * @param state
	 *            使用状态
	 */
	void filterByState(String state) {
		// The same list object is reused, so it is cleared first or the previous tab's coupons
		// would stay in the results.
		filteredCoupons.clear();

		// A null allCoupons yields an empty result; the null check is repeated each pass.
		for (int i = 0; allCoupons != null && i < allCoupons.size(); i++) {
			// state.equals means a coupon whose state is null never matches, and state itself must
			// not be null.
			if (state.equals(allCoupons.get(i).getState())) {
				filteredCoupons.add(allCoupons.get(i));
			}
		}

		if (listView != null && filteredCoupons != null) {
			// Each call builds a new adapter over the refilled list, so the list never shows an
			// adapter left over from another tab.
			adapter = new CouponAdapter(CouponActivity.this, filteredCoupons);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 绑定控件实例
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.coupon_listview);
		emptyView = (TextView) findViewById(R.id.empty_view);
		// The list shows emptyView whenever its adapter has no rows.
		listView.setEmptyView(emptyView);

		tabUnused = (Button) findViewById(R.id.tab_unused);
		tabUsed = (Button) findViewById(R.id.tab_used);
		tabExpired = (Button) findViewById(R.id.tab_expried);
	}

	private void initListeners() {
		tabUnused.setOnClickListener(this);
		tabUsed.setOnClickListener(this);
		tabExpired.setOnClickListener(this);

		listView.setOnItemClickListener(this);
	}

	/**
	 * 查询优惠券数据
	 */
	public void loadCoupons() {
		ApiClient.queryCouponList(this, new CouponListCallback(this, this));
	}

	public CouponActivity() {
		super("优惠券信息");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_unused: // 未使用优惠券
			tabUnused.setBackgroundResource(R.drawable.tab_coupon_left_selected);
			tabUsed.setBackgroundResource(R.drawable.tab_coupon_middle);
			tabExpired.setBackgroundResource(R.drawable.tab_coupon_middle);

			filterByState("0");
			break;

		case R.id.tab_used: // 已使用优惠券
			tabUnused.setBackgroundResource(R.drawable.tab_coupon_middle);
			tabUsed.setBackgroundResource(R.drawable.tab_coupon_left_selected);
			tabExpired.setBackgroundResource(R.drawable.tab_coupon_middle);

			filterByState("1");
			break;

		case R.id.tab_expried: // 已过期（无效）优惠券
			tabUnused.setBackgroundResource(R.drawable.tab_coupon_middle);
			tabUsed.setBackgroundResource(R.drawable.tab_coupon_middle);
			tabExpired.setBackgroundResource(R.drawable.tab_coupon_left_selected);

			filterByState("-1");
			break;

		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		setTitleText("优惠券信息");

		initViews();
		initListeners();
		loadCoupons();

		// Only the styling starts on the unused tab; no filter runs here.
		tabUnused.setBackgroundResource(R.drawable.tab_coupon_left_selected);
		tabUsed.setBackgroundResource(R.drawable.tab_coupon_middle);
		tabExpired.setBackgroundResource(R.drawable.tab_coupon_middle);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(CouponActivity.this,
				CouponLvItemActivity.class);
		Bundle bundle = new Bundle();
		// The tapped row's coupon goes under "couponData", which CouponLvItemActivity reads when
		// there is no "t" extra.
		bundle.putSerializable("couponData",
				(CouponData) listView.getAdapter().getItem(position));

		intent.putExtras(bundle);
		startActivity(intent);
	}
}
