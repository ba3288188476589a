/*
 * Shows one survey message passed in the "pushMsgBody" extra, with its saved level and reply. It
 * submits a new level and reply through ApiClient.submitTicketFeedback with
 * SatisfactionInfoCallback. handleSaveResponse copies the server's saved record onto the message,
 * stores it through MessageDao and closes with RESULT_OK, on which SatisfactionSurveyActivity
 * reloads its list.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.db.MessageDao;
import net.jalnevio.member.domain.PushMsgBody;
import net.jalnevio.member.view.ListPopupWindow;
import net.jalnevio.member.view.MySpinner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 满意度调查详情：选择满意度、填写内容并提交
 */
public class SatisfactionSurveyInfoActivity extends BaseActivity implements View.OnClickListener {

	private PushMsgBody pushMsgBody;
	private MySpinner levelSpinner;
	private EditText contentInput;

	public SatisfactionSurveyInfoActivity() {
		super("满意度调查");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_satisfaction_survey_info);
		// The caller must supply a PushMsgBody under this key; the setText calls below read it
		// without a null check.
		pushMsgBody = (PushMsgBody) getIntent().getSerializableExtra("pushMsgBody");
		((TextView) findViewById(R.id.survey_datetime)).setText(pushMsgBody.getDateTime());
		((TextView) findViewById(R.id.survey_message)).setText(pushMsgBody.getMessage());
		levelSpinner = (MySpinner) findViewById(R.id.survey_level);
		levelSpinner.setPopMenu(new ListPopupWindow(this,
				SatisfactionSurveyActivity.SATISFACTION_LEVELS));
		// 显示已保存的满意度和回复内容
		levelSpinner.onItemSelected(getIntent().getStringExtra("satisfaction"),
				pushMsgBody.getBackSatisfaction());
		contentInput = (EditText) findViewById(R.id.survey_content);
		contentInput.setText(pushMsgBody.getBackContent());
		findViewById(R.id.survey_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The spinner selection is sent as its decimal string, for example 2 becomes "2".
		ApiClient.submitTicketFeedback(pushMsgBody.getTicketCode(), pushMsgBody.getCode(),
				contentInput.getText().toString(), levelSpinner.getSelection() + "",
				new SatisfactionInfoCallback(this, this));
	}

	/**
	 * 服务器返回保存的评价（dateTime、reason、satisfactionLevel），存入本地后返回列表
	 */
	void handleSaveResponse(String content) throws JSONException {
		// A missing key or a wrong type throws JSONException to the caller before MessageDao is
		// written, so nothing is stored and the screen stays open.
		JSONObject json = new JSONObject(content);
		pushMsgBody.setBackDateTime(json.getString("dateTime"));
		pushMsgBody.setBackContent(json.getString("reason"));
		pushMsgBody.setBackSatisfaction(json.getInt("satisfactionLevel"));
		MessageDao.getInstance(this).updateBackInfo(pushMsgBody);
		// SatisfactionSurveyActivity reloads its list only on this result code.
		setResult(RESULT_OK);
		finish();
	}
}
