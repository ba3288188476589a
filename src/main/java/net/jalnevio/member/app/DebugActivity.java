/*
 * Shows the stored shop code, mobile number and client id from MemberPrefs on a screen titled 调试.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.widget.TextView;

import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.util.MemberPrefs;

public class DebugActivity extends BaseActivity {

	public DebugActivity() {
		super("调试");
	}

	/**
	 * Values are read only once at creation; later changes show only after the screen is
	 * recreated.
	 */
	private void showInfo() {
		((TextView) findViewById(R.id.shopcode)).setText(MemberPrefs
				.getShopCode(this));
		((TextView) findViewById(R.id.mobile)).setText(MemberPrefs
				.getMobile(this));
		((TextView) findViewById(R.id.clientid)).setText(MemberPrefs
				.getClientId(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debug);

		showInfo();
	}

}
