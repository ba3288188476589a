/*
 * Shows a customer's points balance, either from a result delivered in the launching intent's "t"
 * extra or, without it, after asking the user to confirm a query. The pending-request key is the
 * third entry of R.array.service. MainActivity uses the same entry to build the "params" extra, so
 * the two must stay aligned. A delivered result clears the pending mark before it is displayed.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import net.jalnevio.member.base.LoadingActivity;
import net.jalnevio.member.util.DialogHelper;
import net.jalnevio.member.util.JsonUtils;

public class IntegralQueryActivity extends LoadingActivity {
	HashMap<String, String> params;
	TextView integralView;
	int errorState;
	Handler integralHandler = new IntegralHandler(this);

	private void initViews() {
		integralView = (TextView) findViewById(R.id.integralTv);
	}

	final void queryIntegral() {
		String msg = "是否要查询顾客积分的信息！";
		// When an earlier request is still pending, the prompt changes and a waiting notice is
		// written into the view.
		if (isPending(getResources().getStringArray(R.array.service)[2])) {
			msg = "正在等待查询结果，是否重新查询！";
			IntegralQueryActivity.this.integralView.setText("正在进行积分预约查询，请耐心等待。。");
		}
		// This check comes after the pending case, so a nonzero errorState overrides the pending
		// prompt.
		if (errorState != 0) {
			msg = "外网连接失败，请尝试再次连接查询！";
		}
		DialogHelper.showMessage(this, new IntegralQueryCallback(this), msg,
				"积分查询");
	}

	@Override
	public void onTagReceived(String tag) {
		try {
			// Expects a JSON object with an "integral" key. Bad JSON or a missing key is only
			// logged, and the view keeps its text.
			JSONObject object = new JSONObject(tag);
			String integralJson = object.getString("integral").toString();
			integralView.setText(integralJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_query);

		Bundle bundle = getIntent().getExtras();
		params = (HashMap<String, String>) bundle.getSerializable("params");
		initViews();
		if (getIntent().hasExtra("t")) {
			removePending(getResources().getStringArray(R.array.service)[2]);
			String tag = getIntent().getStringExtra("t");
			if (JsonUtils.isJsonString(tag)) {
				onTagReceived(tag);
			}
		} else {
			queryIntegral();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
}
