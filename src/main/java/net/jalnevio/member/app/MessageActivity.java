/*
 * Shows stored push messages in a list, with a sliding drawer that holds a start and end date
 * filter. onCreate finds the views, binds listeners, then loadMessages starts MsgProcessService,
 * whose ResultReceiver later refills the shared messages list and refreshes the adapter. The
 * search button instead reads the date range straight from MessageDao and swaps in a new list and
 * adapter, so messages and messageAdapter always belong to whichever load ran last. Deleting from
 * the context menu or clearing from the options menu reloads the list through loadMessages.
 * initViews must run before bindListeners and loadMessages, because both use the views it finds.
 */
package net.jalnevio.member.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;

import net.jalnevio.member.R;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.db.MessageDao;
import net.jalnevio.member.domain.PushMsgBody;
import net.jalnevio.member.service.MsgProcessService;
import net.jalnevio.member.util.DateUtil;
import net.jalnevio.member.util.DateUtils;
import net.jalnevio.member.util.ToastUtil;
import net.jalnevio.member.view.DatePickerBuilder;

public class MessageActivity extends BaseActivity implements View.OnClickListener {

	private SlidingDrawer drawer;
	private Button searchButton;
	TextView startDateView;
	TextView endDateView;
	DatePickerBuilder dateDialog;
	String defaultDate;
	/**
	 * Set by onClick when the picker is opened: false for the start field, true for the end field.
	 * The dialog's buttons fire later, so this tells which field the dialog was opened for.
	 */
	boolean selectingEnd;

	private ListView messageList;
	PushMsgAdapter messageAdapter;
	private TextView emptyView;
	ArrayList<PushMsgBody> messages;

	public MessageActivity() {

		super("我的消息");
	}

	private void initViews() {

		messageList = (ListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty);
		messageList.setEmptyView(emptyView);
		drawer = (SlidingDrawer) findViewById(R.id.drawer);
		dateDialog = new DatePickerBuilder(this);
		searchButton = (Button) findViewById(R.id.search);
		// Both fields start at today's date, so searching without edits covers only today; this
		// same text is parsed by DateUtils.parseDate in the search branch.
		defaultDate = DateUtil.formatNow("yyyy-MM-dd");
		startDateView = (TextView) findViewById(R.id.date1);
		startDateView.setText(defaultDate);
		endDateView = (TextView) findViewById(R.id.date2);
		endDateView.setText(defaultDate);
	}

	private void bindListeners() {
		searchButton.setOnClickListener(this);
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		dateDialog.setPositiveButton("确定", new SendReplyClickListener(this));
		dateDialog.setNegativeButton("取消", new EmptyClickListener(this));
	}

	private void loadMessages() {
		ArrayList<String> pushType = new ArrayList<String>();
		pushType.add("20");
		// A fresh list and adapter are made on every load, so the adapter on screen is bound to
		// the same list the receiver will fill.
		messages = new ArrayList<>();
		messageAdapter = new PushMsgAdapter(this, messages);
		messageList.setAdapter(messageAdapter);
		MsgProcessService.startWithSelection(this, "10", resultReceiver, null,
				pushType, MsgProcessService.class);
	}

	/**
	 * The Handler is created while the activity is built, so onReceiveResult is posted to that
	 * thread and may touch the adapter. It writes into whatever list messages holds when the reply
	 * arrives, clearing it before adding the list stored under "msgList".
	 */
	private ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			super.onReceiveResult(resultCode, resultData);
			ArrayList<PushMsgBody> msgList = (ArrayList<PushMsgBody>) resultData.getSerializable("msgList");
			messages.clear();
			messages.addAll(msgList);
			messageAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.date1: {
			dateDialog.create().show();
			// The flag is set after show() returns, which is still before the user can press a
			// dialog button.
			selectingEnd = false;
		}

			break;
		case R.id.date2: {
			dateDialog.create().show();
			selectingEnd = true;
		}

			break;
		case R.id.search: {
			String beginDate = startDateView.getText().toString();
			String endDate = endDateView.getText().toString();
			// A result of 1 is the case the toast reports, a start date later than the end date,
			// and it leaves the current list untouched.
			if (DateUtils.compareDates(DateUtils.parseDate(beginDate),
					DateUtils.parseDate(endDate)) == 1) {
				ToastUtil.showToast(this, "开始日期不能大于结束日期",
						Toast.LENGTH_SHORT);
				break;
			}
			messages.clear();
			messages = new ArrayList<>();
			drawer.animateClose();
			// The DAO result replaces the list outright, so a new adapter is built because the old
			// one still holds the previous list.
			messages = MessageDao.getInstance(this).queryByDateRange(beginDate, endDate);
			messageAdapter = new PushMsgAdapter(this, messages);
			messageList.setAdapter(messageAdapter);
			messageAdapter.notifyDataSetChanged();
		}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {
		case R.id.del:
			// The menu position indexes messages directly; this lines up because the adapter was
			// built from that same list.
			int pos = menuInfo.position;
			if (messages != null) {
				PushMsgBody pushmsg = messages.get(pos);
				MessageDao.getInstance(getApplicationContext()).deleteByTicketCode(pushmsg);
				// After the row is deleted from storage, the list is rebuilt from the service
				// query, not from the date search.
				loadMessages();
			}
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_layout);

		initViews();

		bindListeners();

		loadMessages();

		// Long-pressing a list row now raises onCreateContextMenu, which inflates R.menu.dialog
		// only when the view is R.id.list.
		registerForContextMenu(messageList);
	}

	/**
	 * 创建在传入参数 即View \ ContextMenu 中
	 * 
	 * @param menu
	 *            the context menu that is being built
	 * @param v
	 *            the view for which a context menu is being built
	 * @param menuInfo
	 *            extra information about the item for which the context menu
	 *            should be shown. This information will vary depending on the
	 *            class of v.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		switch (v.getId()) {// 选择了具体哪个视图
		case R.id.list:
			this.getMenuInflater().inflate(R.menu.dialog, menu);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.option_menus_orign, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent runs before the reload so that later getIntent calls see the new intent.
		setIntent(intent);
		loadMessages();
		super.onNewIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case R.id.option_menu_clear:
			// Messages are removed through deleteExceptType with "20", the same type loadMessages
			// asks the service for, and the list is then reloaded.
			MessageDao.getInstance(getApplicationContext()).deleteExceptType("20");
			loadMessages();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
