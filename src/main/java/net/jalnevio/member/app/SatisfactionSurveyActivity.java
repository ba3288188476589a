/*
 * Lists stored push messages of type "20". loadSurveys asks MsgProcessService for them, with
 * resultReceiver as the reply channel, and each reply swaps in a new SatisfactionAdapter. The load
 * runs at creation, after a child returns RESULT_OK and on each new intent, so the list is rebuilt
 * rather than patched.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.ListView;

import java.util.ArrayList;

import net.jalnevio.member.R;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.PushMsgBody;
import net.jalnevio.member.service.MsgProcessService;

/**
 * 满意度调查列表：本地保存的类型为"20"的推送消息
 */
public class SatisfactionSurveyActivity extends BaseActivity {

	/**
	 * 满意度级别，下标即级别
	 */
	static final String[] SATISFACTION_LEVELS = { "非常满意", "满意", "一般", "不满意", "非常不满意" };

	ListView listView;

	public SatisfactionSurveyActivity() {
		super("满意度调查");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_satisfaction_survey);
		listView = (ListView) findViewById(R.id.satisfaction_list);
		listView.setOnItemClickListener(new SatisfactionItemClickListener(this));
		// Runs after listView is assigned, because the reply handler sets the adapter on it.
		loadSurveys();
	}

	private void loadSurveys() {
		ArrayList<String> pushType = new ArrayList<String>();
		pushType.add("20");
		MsgProcessService.startWithSelection(this, "20", resultReceiver, pushType,
				null, MsgProcessService.class);
	}

	/**
	 * The Handler is created during construction, on the main thread, so onReceiveResult runs
	 * there and may touch listView. resultData must hold a serialized ArrayList of PushMsgBody
	 * under "msgList".
	 */
	private ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
		@SuppressWarnings("unchecked")
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			ArrayList<PushMsgBody> msgList = (ArrayList<PushMsgBody>) resultData.getSerializable("msgList");
			listView.setAdapter(new SatisfactionAdapter(SatisfactionSurveyActivity.this, msgList));
		}
	};

	/**
	 * level is used directly as the index, so only 0 to 4 are valid; for example 1 gives "满意" and
	 * 5 throws ArrayIndexOutOfBoundsException.
	 */
	String getSatisfactionLabel(int level) {
		return SATISFACTION_LEVELS[level];
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 回复已保存，重新加载以显示回复
		if (resultCode == RESULT_OK) {
			loadSurveys();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// 新的满意度调查推送到达时刷新列表
		loadSurveys();
		super.onNewIntent(intent);
	}
}
