/*
 * Lists the promotions passed in the Intent under "promotionList". onCreate finds the list, loads
 * the adapter, then binds the click listener. Tapping a row sends that Promotion under "promotion"
 * to IntroduceDetailsActivity with request code 1004.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.jalnevio.member.R;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.Promotion;

@SuppressLint("NewApi")
public class PromotionListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView promotionList;
	private ArrayList<Promotion> promotions;

	public PromotionListActivity() {

		super("优惠活动");
	}

	private void setListeners() {

		promotionList.setOnItemClickListener(this);
	}

	public void initViews() {

		promotionList = (ListView) findViewById(R.id.promotion_list);
	}

	public void loadPromotions() {

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The adapter is set only when extras exist; without them promotions stays null and
			// the list stays empty.
			promotions = (ArrayList<Promotion>) bundle.get("promotionList");
			promotionList
					.setAdapter(new PromotionListAdapter(this, promotions));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_promotion_list_layout);

		initViews();

		loadPromotions();

		setListeners();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The position indexes promotions directly, which matches because the adapter was built
		// from that same list.
		Promotion promotion = promotions.get(position);
		Bundle bundle = new Bundle();
		bundle.putSerializable("promotion", promotion);
		IntroduceDetailsActivity.launchActivityWithBundleAndFlag(this, bundle,
				1004, IntroduceDetailsActivity.class);

	}

}
