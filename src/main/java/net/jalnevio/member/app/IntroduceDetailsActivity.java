/*
 * One detail screen serves four content kinds, chosen by the int "flag" extra read in onCreate:
 * 1001 merchant introduction, 1002 staff, 1003 project, 1004 promotion. Each branch sets the
 * title, then fills the name, text and photo views. The staff, project and promotion branches read
 * a Serializable from the "bundle" extra. The merchant branch shows cached JSON first and then
 * starts a network request. Tapping the photo opens the current photoUrl full screen.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.CosmetologistOrProject;
import net.jalnevio.member.domain.MerchantIntroduce;
import net.jalnevio.member.domain.Promotion;
import net.jalnevio.member.util.MemberPrefs;

public class IntroduceDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView nameView;
	private TextView introduceView;
	private ImageView photoView;
	private static int mode;
	private String photoUrl;

	public IntroduceDetailsActivity() {
		super("");
	}

	/**
	 * Null or empty input is skipped. It is called with the cached "merchantInfo" preference, so
	 * with no cache the views stay blank at this point.
	 */
	void showMerchantInfo(String jsonSrc) {
		if (jsonSrc == null || "".equals(jsonSrc)) {
			return;
		}
		MerchantIntroduce mi = JSON.parseObject(jsonSrc,
				MerchantIntroduce.class);
		if (mi != null) {
			photoUrl = mi.getPhoto();
			nameView.setText(mi.getName());
			introduceView.setText(mi.getIntroduce());
			AppContext.imageLoader.a(photoUrl, photoView,
					AppContext.displayOptions);
			photoUrl = mi.getPhoto();
		}
	}

	// 根据不同的模式加载不同的内容
	private void loadByMode() {
		// Any other flag matches no branch, including the default 0 when the extra is absent. Then
		// nothing is loaded and the title stays the empty string passed to the base constructor.
		if (mode == 1003) { // 项目
			showProject();
		} else if (mode == 1001) { // 商家简介
			// The cached copy is shown first so the screen has content before the request started
			// by loadMerchantPage returns.
			showMerchantInfo(MemberPrefs.getString(this, "merchantInfo"));
			loadMerchantPage();
		} else if (mode == 1002) { // 人员
			showStaff();
		} else if (mode == 1004) { // 优惠活动
			showPromotion();
		}
	}

	private void showPromotion() {
		setTitleText("优惠活动");

		// This branch requires the "bundle" extra, and the key "promotion" must match what the
		// caller stored, as MainActivity does. The project and staff branches follow the same rule
		// with their own keys.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		Promotion promotion = (Promotion) bundle.getSerializable("promotion");
		if (promotion != null) {
			photoUrl = promotion.getPromotionPhoto();
			nameView.setText(promotion.getPromotionTitle());
			introduceView.setText(promotion.getPromotionContent());
			AppContext.imageLoader.a(photoUrl, photoView,
					AppContext.displayOptions);
		}
	}

	private void loadMerchantPage() {
		setTitleText("商家简介");

		ApiClient.loadShopDetail(this, new IntroduceDetailsCallback(this, this));
	}

	private void showProject() {
		setTitleText("项目详情");

		Bundle bundle = getIntent().getBundleExtra("bundle");
		CosmetologistOrProject project = (CosmetologistOrProject) bundle
				.getSerializable("projectItem");
		if (project != null) {
			photoUrl = project.getPhoto();
			nameView.setText(project.getName());
			introduceView.setText(project.getIntroduce());
			AppContext.imageLoader.a(photoUrl, photoView,
					AppContext.displayOptions);
			photoUrl = project.getPhoto();
		}
	}

	// TODO:两个方法极其相似
	private void showStaff() {
		setTitleText("员工详情");

		Bundle bundle = getIntent().getBundleExtra("bundle");
		CosmetologistOrProject staff = (CosmetologistOrProject) bundle
				.getSerializable("cosmetologistItem");
		if (staff != null) {
			photoUrl = staff.getPhoto();
			nameView.setText(staff.getName());
			introduceView.setText(staff.getIntroduce());
			AppContext.imageLoader.a(photoUrl, photoView,
					AppContext.displayOptions);
			photoUrl = staff.getPhoto();
		}
	}

	@Override
	public void onClick(View v) {
		// photoUrl stays null until a show method has found its object, and it is passed on as is.
		if (v.getId() == R.id.contentIv) {
			launchActivityWithImage(this, photoUrl, ImageViewActivity.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce_details);

		nameView = (TextView) findViewById(R.id.mainTitleTv);
		introduceView = (TextView) findViewById(R.id.contentTv);
		photoView = (ImageView) findViewById(R.id.contentIv);

		photoView.setOnClickListener(this);
		Intent intent = getIntent();
		mode = intent.getIntExtra("flag", 0);

		loadByMode();
	}
}
