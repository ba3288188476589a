/*
 * Online consultation chat. On create it cancels the notification, requests member info if no
 * memberName is stored, and loads page 1 of 10 messages with lastId "-1". Sending needs non-empty
 * text and a stored memberName; ConsultSendCallback receives the text. A new intent carries a
 * Consultation under "data". The screen then calls updateConsultationReadState, appends the
 * message, rebuilds the adapter and scrolls to the end.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.OnlineConsult;
import net.jalnevio.member.domain.OnlineConsult.Consultation;
import net.jalnevio.member.util.NotificationHelper;
import net.jalnevio.member.util.MemberPrefs;
import net.jalnevio.member.util.ToastUtil;
import net.jalnevio.member.view.DateSelectCallback;
import net.jalnevio.member.view.InputMethodRelativeLayout;
import net.jalnevio.member.view.PullToRefreshListView;
import net.jalnevio.member.view.ReloadCallback;

/**
 * 在线咨询
 * 
 * 
 */
public class ConsultOnLineActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener, DateSelectCallback, ReloadCallback {

	EditText inputEdit;
	PullToRefreshListView listView;
	List<Consultation> consultations = new ArrayList<Consultation>();
	OnlineConsult consult;
	/**
	 * This is passed as the id argument of queryConsultations. It is set to "-1" in onCreate.
	 */
	String lastId;
	ConsultMessageAdapter adapter;
	private int pageNo;

	private InputMethodRelativeLayout rootLayout;
	private LinearLayout container;
	private Button sendButton;

	public ConsultOnLineActivity() {
		super("在线咨询");
	}

	/**
	 * Created along with the activity, receiving this activity as its argument.
	 */
	Handler handler = new ConsultHandler(this);

	/* 加载分页访问的在线咨询的信息 */
	private void loadPage(int index, int size) {
		// The size comes before the index to match queryConsultations. loadPage(1, 10) therefore
		// sends pageSize "10" and pageCode "1".
		ApiClient.queryConsultations(this, size, index, lastId,
				new ConsultHistoryCallback(this, this));
	}

	private void loadMemberInfo() {
		ApiClient.queryMemberInfo(this, new ConsultMemberCallback(this, this));
	}

	private void initViews() {
		inputEdit = (EditText) findViewById(R.id.online_consult_input);
		sendButton = (Button) findViewById(R.id.online_consult_send);
		listView = (PullToRefreshListView) findViewById(R.id.online_consult_list);
		container = (LinearLayout) findViewById(R.id.linear_layout_cotain);
		rootLayout = (InputMethodRelativeLayout) findViewById(R.id.relative_layout_root);
	}

	private void bindListeners() {
		sendButton.setOnClickListener(this);
		rootLayout.setOnSizeChangedListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.online_consult_send:
			sendConsultation();
			break;
		}
	}

	private void sendConsultation() {
		String consultation = inputEdit.getText().toString().trim();
		// Because of the trim above, input made only of whitespace is treated as empty.
		if (consultation == null || "".equals(consultation)) {
			ToastUtil.showShortToast(this, "你输入的咨询内容不能为空");
			return;
		}
		String memberName = MemberPrefs.getString(this, "memberName");
		// Sending stops while no memberName is stored. onCreate requests member info when the name
		// is missing.
		if (memberName == null || "".equals(memberName)) {
			ToastUtil.showShortToast(this, "未获取到顾客信息");
			return;
		}
		ApiClient.sendConsultation(this, consultation, memberName,
				new ConsultSendCallback(this, this, consultation));
	}

	final void loadNewMessages() {
		ApiClient.updateConsultationReadState(this, new ConsultSenderMobileCallback(
				this, this));
	}

	@Override
	public void onSelected(boolean isKeyboardShow, int keyboardHeight,
			int parentHeight) {
		if (isKeyboardShow) {
			container.setPadding(0, -keyboardHeight, 0, 0);
		} else {
			container.setPadding(0, 0, 0, 0);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_consultation);
		// Any pending notification is cancelled as soon as the screen opens.
		NotificationHelper.getInstance(this).cancelNotification();
		if (MemberPrefs.getString(this, "memberName") == null
				|| "".equals(MemberPrefs.getString(this, "memberName"))) {
			loadMemberInfo();
		}
		// 第一次进入所有数据都进行加载，进行初始化
		lastId = "-1";
		initViews();
		bindListeners();
		// pageNo starts at 0, so the first request is for page 1. onRetry keeps incrementing the
		// same counter.
		loadPage(++pageNo, 10);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// This makes getIntent return the newest intent from now on.
		setIntent(intent);
		loadNewMessages();
		// The extras must contain "data"; an intent without extras throws NullPointerException.
		Consultation consultation = (Consultation) intent.getExtras()
				.getSerializable("data");
		// The new message is added only when consult and its list are both non-null. Otherwise the
		// adapter is rebuilt without it.
		if (this.consult != null && consult.getConsultationList() != null) {
			this.consultations.add(consultation);
		}
		if (this.consultations == null) {
			this.consultations = new ArrayList<Consultation>();
		}
		// A fresh adapter replaces the old one each time. The selection then moves to the last
		// row, for example position 4 when there are 5 messages.
		adapter = new ConsultMessageAdapter(this, consultations, this);
		this.listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setSelection(this.consultations.size() - 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			hideSoftInput(inputEdit);
			break;
		}
		// Returning false lets the list go on handling the touch after the keyboard is hidden.
		return false;
	}

	@Override
	public void onRetry() {
		// The next page is requested, and the refresh indicator is closed at once without waiting
		// for the response.
		loadPage(++pageNo, 10);
		listView.onRefreshComplete();
	}

}
