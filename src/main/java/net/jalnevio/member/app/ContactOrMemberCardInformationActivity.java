/*
 * Shows one of two info screens chosen by the int extra "flag": 1001 the member's electronic card
 * with its image, 1002 the shop's contact details with an image. Each load binds the JSON cached
 * in MemberPrefs first, then sends an ApiClient request whose callback (ContactInfoCallback or
 * ContactCardCallback) receives this activity. qrUrl holds the address of the image shown, and
 * tapping the image hands it to IntroduceDetailsActivity.launchActivityWithImage with
 * ImageViewActivity as the target.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.MerchantContact;
import net.jalnevio.member.domain.Member;
import net.jalnevio.member.util.DimenUtils;
import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ServerUrls;
import net.jalnevio.member.api.ApiClient;

public class ContactOrMemberCardInformationActivity extends BaseActivity
		implements View.OnClickListener {

	private TextView nameView;
	private TextView cardNumberView;
	private TextView mapLabelView;
	private ImageView qrImageView;
	private String qrUrl;

	public ContactOrMemberCardInformationActivity() {
		super("联系方式");
	}

	void bindMember(String content) {
		// An empty string means nothing was cached, so the views keep their layout text.
		if (!"".equals(content)) {
			Member member = JSON.parseObject(content, Member.class);
			cardNumberView.setText("会员卡号：" + member.getEntityCode());
			nameView.setText("会员姓名：" + member.getMemberName());
			// The URL is the template with the literal placeholders "shopCode" and "entityCode"
			// replaced by the stored shop code and the member's entity code; String.replace
			// substitutes every occurrence.
			qrUrl = ServerUrls.memberCardImageUrl.replace("shopCode",
					MemberPrefs.getShopCode(this)).replace("entityCode",
					member.getEntityCode());
			// The image view's existing LayoutParams are edited in place to a 240dp square with a
			// 40dp top margin.
			LinearLayout.LayoutParams qrLayoutParams = (LinearLayout.LayoutParams) qrImageView
					.getLayoutParams();
			qrLayoutParams.width = DimenUtils.dpToPx(this, 240.0F);
			qrLayoutParams.height = DimenUtils.dpToPx(this, 240.0F);
			qrLayoutParams.topMargin = DimenUtils.dpToPx(this, 40.0F);

			AppContext.imageLoader.a(qrUrl, qrImageView,
					AppContext.displayOptions);
		}
	}

	private void initViews() {
		nameView = (TextView) findViewById(R.id.name);
		// Despite its id, this view shows the card number on the member screen and the phone
		// number on the contact screen; nameView likewise shows the address there.
		cardNumberView = (TextView) findViewById(R.id.shopname);
		mapLabelView = (TextView) findViewById(R.id.title_map);
		qrImageView = (ImageView) findViewById(R.id.qrimage);

		qrImageView.setOnClickListener(this);
	}

	private void loadByFlag() {
		if (getIntent().hasExtra("flag")) {
			// When "flag" is present but neither 1001 nor 1002, nothing is loaded and the layout
			// text stays; the default 1002 is unreachable because hasExtra is checked first.
			int flag = getIntent().getIntExtra("flag", 1002);
			switch (flag) {
			case 1001:
				loadMemberCard();
				break;
			case 1002:
				loadContact();
				break;
			}
		}
	}

	final void bindContact(String content) {
		if (!"".equals(content)) {
			// Only JSON text is parsed, and a null parse result leaves the views unchanged.
			if (JsonUtils.isJsonString(content)) {
				MerchantContact contact = JSON.parseObject(content,
						MerchantContact.class);
				if (contact != null) {
					qrUrl = contact.getImagePath();
					nameView.setText("地址：" + contact.getAddress());
					cardNumberView.setText("电话：" + contact.getPhoneNumber());
					mapLabelView.setText("地图:");
					AppContext.imageLoader.a(qrUrl, qrImageView,
							AppContext.displayOptions);
				}
			}
		}
	}

	private void loadMemberCard() {
		setTitleText("电子会员卡");
		// The map label is only meaningful for the contact screen, so it is hidden here.
		mapLabelView.setVisibility(View.GONE);

		String mobile = MemberPrefs.getMobile(this);
		// The cache key is the mobile number followed by "memberInfo"; mobile "123" gives
		// "123memberInfo". The same key is handed to the callback.
		String memberCardKey = mobile + "memberInfo";
		String memberCardCache = MemberPrefs
				.getString(this, memberCardKey);
		bindMember(memberCardCache);

		ApiClient.queryMemberInfo(this, new ContactInfoCallback(this, this,
				memberCardKey));
	}

	private void loadContact() {
		setTitleText("联系方式");

		String contactCache = MemberPrefs
				.getString(this, "contactInfomation");
		bindContact(contactCache);
		this.fetchContactInfo();
	}

	private void fetchContactInfo() {
		ApiClient.queryContactWay(this, new ContactCardCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.qrimage) {
			IntroduceDetailsActivity.launchActivityWithImage(this, qrUrl, ImageViewActivity.class);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_or_member_card_activity);

		initViews();
		loadByFlag();
	}

}
