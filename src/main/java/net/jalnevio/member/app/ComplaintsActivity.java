/*
 * Complaints and suggestions screen. queryComplaints fetches pages of 20. loadComplaints parses
 * each page response and puts its rows at the front of complaintList. Pull-to-refresh asks for the
 * next page number. submitComplaint sends the typed text, and handleSaveResult appends the saved
 * item at the end. When the keyboard appears, the content container is shifted up by the
 * keyboard's height.
 */
package net.jalnevio.member.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.complaint.ComplaintAdapter;
import net.jalnevio.member.domain.Complaints;
import net.jalnevio.member.util.ToastUtil;
import net.jalnevio.member.view.DateSelectCallback;
import net.jalnevio.member.view.InputMethodRelativeLayout;
import net.jalnevio.member.view.PullToRefreshListView;
import net.jalnevio.member.view.ReloadCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉Activity
 * 
 * 
 */
public class ComplaintsActivity extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener, DateSelectCallback, ReloadCallback {

	private PullToRefreshListView listView;
	// 提交按钮&输入内容
	private Button submitButton;
	private EditText inputEdit;
	// 投诉列表
	List<Complaints> complaints;
	// ListView的适配器
	private ComplaintAdapter adapter;
	// 默认分页
	private int pageNo;
	/**
	 * This one list backs the adapter. Fetched pages are inserted at the front and new submissions
	 * are added at the end.
	 */
	private List<Complaints> complaintList = new ArrayList<Complaints>();
	private InputMethodRelativeLayout rootLayout;
	private LinearLayout container;

	public ComplaintsActivity() {
		super("投诉和建议");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint);
		initViews();
		bindListeners();
	}

	@Override
	public void onAttachedToWindow() {
		// pageNo starts at 0, so the first request is for page 1 of 20. onRetry increments the
		// same counter.
		fetchComplaints(++pageNo, 20);
		super.onAttachedToWindow();
	}

	public void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.complaints_list);
		submitButton = (Button) findViewById(R.id.complaint_submit_btn);
		inputEdit = (EditText) findViewById(R.id.complaint_submit_input);
		rootLayout = (InputMethodRelativeLayout) findViewById(R.id.relative_layout_root);
		container = (LinearLayout) findViewById(R.id.linear_layout_cotain);
	}

	public void fetchComplaints(final int pageNo, int pageSize) {
		// The empty view is set again on every fetch.
		listView.setEmptyView(createEmptyView());
		ApiClient.queryComplaints(this, pageNo + "", pageSize+"",
				new ComplaintsInitCallback(this, this));
	}

	void loadComplaints(String response) throws JSONException {
		JSONObject jsonobject = new JSONObject(response);
		// The key "conplainlist" is read exactly as written. getString throws JSONException if it
		// is missing.
		String complains = jsonobject.getString("conplainlist");
		complaints = JSON.parseArray(complains, Complaints.class);
		// Inserting at index 0 puts each later page above the rows already shown. For example,
		// page 1 gives [A,B]; page 2 with [C,D] makes the list [C,D,A,B].
		complaintList.addAll(0, complaints);
		if (adapter == null) {
			adapter = new ComplaintAdapter(ComplaintsActivity.this,
					complaintList);
			listView.setAdapter(adapter);
			// The first load scrolls to the last row. Later loads select position
			// complaints.size(), which is the row that was first before the insert. With a 20-row
			// page that is position 20, so the view stays where it was.
			listView.setSelection(complaintList.size()-1);
		} else {
			adapter.notifyDataSetChanged();
			listView.setSelection(complaints.size());
		}
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this);
		this.listView.setOnRefreshListener(this);
		this.rootLayout.setOnSizeChangedListener(this);
		this.listView.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			hideSoftInput(inputEdit);
			break;
		}
		// Returning false lets the list go on handling the touch for scrolling and
		// pull-to-refresh.
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complaint_submit_btn:
			submitComplaint();
			break;
		}
	}

	private void submitComplaint() {
		String complaint = inputEdit.getText().toString();
		if (TextUtils.isEmpty(complaint)) {
			ToastUtil.showShortToast(ComplaintsActivity.this, "提交内容不能为空");
			return;
		}
		// isComMeg is sent as the string "false".
		ApiClient.saveComplaint(this, complaint, false + "",
				new ComplaintsRefreshCallback(this, this));
	}

	final void handleSaveResult(String response) throws JSONException {
		JSONObject jsonobject = new JSONObject(response);
		// optInt gives 0 when "status" is absent, so a missing status is treated as a failure.
		int state = jsonobject.optInt("status");
		if (state == 1) {
			String complainJson = jsonobject.optString("conplainJson");
			Complaints complaint = JSON.parseObject(complainJson,
					Complaints.class);
			complaintList.add(complaint);
			if (adapter == null) { // 列表还没载入成功过
				adapter = new ComplaintAdapter(ComplaintsActivity.this, complaintList);
				listView.setAdapter(adapter);
			}
			adapter.notifyDataSetChanged();
			listView.setSelection(complaintList.size() - 1);
			inputEdit.setText("");
			ToastUtil.showShortToast(ComplaintsActivity.this, "保存成功！");
		} else {
			ToastUtil.showShortToast(ComplaintsActivity.this, "保存失败！");
		}

	}

	@Override
	public void onSelected(boolean isKeyboardShow, int keyboardHeight,
			int parentHeight) {
		if (isKeyboardShow) {
			// Negative top padding pulls the container up by the keyboard height. For example, a
			// 600-pixel keyboard gives a top padding of -600.
			container.setPadding(0, -keyboardHeight, 0, 0);
		} else {
			container.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	public void onRetry() {
		// The next page is requested, and the refresh indicator is closed at once without waiting
		// for the response.
		fetchComplaints(++pageNo, 20);
		listView.onRefreshComplete();
	}

}
