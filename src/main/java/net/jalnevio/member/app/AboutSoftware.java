/*
 * Screen that shows the app version as "Android <versionName>版". It also attaches
 * AboutSoftwareLawListener to the feedback text view. The title "关于" is passed to BaseActivity's
 * constructor.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.widget.TextView;

import net.jalnevio.member.R;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.util.AppInfoUtil;

/**
 * 关于界面Activity
 * 
 */
public class AboutSoftware extends BaseActivity {

	// 版本号
	private TextView versionView;
	// 提交问题
	private TextView feedbackView;

	public AboutSoftware() {
		super("关于");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and
		// setText throws.
		this.setContentView(R.layout.about_software);
		versionView = (TextView) this.findViewById(R.id.tv_app_version);
		// 获取软件版本信息
		versionView.setText("Android "
				+ AppInfoUtil.getVersionName(AboutSoftware.this) + "版");
		feedbackView = (TextView) this.findViewById(R.id.tv_app_feedback);
		// 提交问题的点击触发
		feedbackView
				.setOnClickListener(new AboutSoftwareLawListener(this));
	}

}
