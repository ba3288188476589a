/*
 * Settings screen with a checkbox bound to the saved flicker choice in MemberPrefs and four rows
 * that onClick dispatches by view id. The rows lead to the version check, password change, about
 * page and a logout confirmation dialog. It implements UpdateListener for the update flow started
 * by the version check; onFinished does nothing, so the user stays on this screen.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.util.DialogHelper;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.UpdateListener;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, UpdateListener {

	public SettingActivity() {
		super("设置");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		CheckBox flickerCheckBox = (CheckBox) findViewById(R.id.setting_flicker);
		// 先显示保存的状态再监听，显示时不写回
		flickerCheckBox.setChecked(MemberPrefs.isChkSelected(this));
		flickerCheckBox.setOnCheckedChangeListener(new SettingCheckedListener(this));
		findViewById(R.id.setting_update).setOnClickListener(this);
		findViewById(R.id.setting_password).setOnClickListener(this);
		findViewById(R.id.setting_about).setOnClickListener(this);
		findViewById(R.id.setting_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids without a case are ignored.
		switch (v.getId()) {
		case R.id.setting_update:
			ApiClient.fetchApkVersion(new SettingUpdateCallback(this));
			break;
		case R.id.setting_password:
			launchActivity(this, UpdatePassWordActivity.class);
			break;
		case R.id.setting_about:
			launchActivity(this, AboutSoftware.class);
			break;
		case R.id.setting_logout:
			DialogHelper.showMessage(this, new LogoutConfirmListener(this), "确定要退出登录吗？", "退出登录");
			break;
		}
	}

	@Override
	public void onFinished(boolean cancelled) {
		// 已是最新版本或取消更新：留在设置界面
	}
}
