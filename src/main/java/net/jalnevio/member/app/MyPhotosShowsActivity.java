/*
 * Shows a gallery of showcase photos with a filter popup built from photo-type conditions.
 * onCreate loads the unfiltered gallery, which labels the summary "全部". createFilterPopup inflates
 * the panel, sizes the popup and requests the conditions; the JSON is turned into rows of radio
 * buttons by buildFilterPanel. Each radio is tagged with its row index, and the chosen values and
 * labels are kept in two maps keyed by that index. Confirming joins the labels in row order,
 * re-queries the photos and dismisses the popup.
 */
package net.jalnevio.member.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.api.ApiClient;
import net.jalnevio.member.base.BaseActivity;
import net.jalnevio.member.domain.ConditionalSelection;
import net.jalnevio.member.util.JsonUtils;
import net.jalnevio.photoview.FlowRadioGroup;

public class MyPhotosShowsActivity extends BaseActivity implements View.OnClickListener {

	GridView photoGrid;
	List<ConditionalSelection> conditions;
	/**
	 * Keys are row indexes written as decimal strings ("0", "1", …), which is how
	 * loadFilteredPhotos reads them.
	 */
	HashMap<String, String> selectedValues = new HashMap<String, String>();
	HashMap<String, String> selectedLabels = new HashMap<String, String>();
	PopupWindow filterPopup;
	private TextView filterSummaryView;

	public MyPhotosShowsActivity() {
		super("优秀作品展");
	}

	private void initViews() {
		filterSummaryView = (TextView) findViewById(R.id.top_left_label);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		getRightText().setVisibility(View.VISIBLE);
		getRightText().setText("筛选");
		getRightText().setOnClickListener(new ShowsPopupClickListener(this));
	}

	/**
	 * Assigned only in createFilterPopup, so buildFilterPanel must run after the popup panel has
	 * been inflated.
	 */
	private LinearLayout filterContainer;
	private Button cancelButton;
	private Button confirmButton;

	void buildFilterPanel(String json) {
		if (JsonUtils.isJsonString(json)) {
			// Each parse replaces the condition list; a non-JSON string leaves the panel and the
			// previous conditions as they were.
			conditions = JSON.parseArray(json, ConditionalSelection.class);
			ScrollView scrollView = new ScrollView(this);
			LinearLayout verticalLayout = new LinearLayout(this);
			verticalLayout.setOrientation(LinearLayout.VERTICAL);
			for (int i = 0; conditions != null && i < conditions.size(); i++) {
				LinearLayout rowLayout = new LinearLayout(this);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setGravity(Gravity.CENTER_VERTICAL);
				rowLayout.setPadding(25, 10, 20, 10);
				TextView typeLabel = new TextView(this);
				typeLabel.getPaint().setFakeBoldText(true);
				typeLabel.setTextSize(18f);
				typeLabel.setTextColor(Color.BLACK);
				typeLabel.setText(conditions.get(i).getType() + ":");
				rowLayout.addView(typeLabel);
				FlowRadioGroup group = new FlowRadioGroup(this, null);
				group.setOrientation(LinearLayout.HORIZONTAL);
				// The options are separated by ';', so a typeItem of "a;b" gives two radio buttons
				// in that row.
				String[] values = conditions.get(i).getTypeItem().split(";");
				for (int j = 0; values != null && j < values.length; j++) {
					RadioButton radio = new RadioButton(this);
					radio.setPadding(40, 0, 10, 0);
					radio.setButtonDrawable(R.drawable.photo_title_bg);
					radio.setTextColor(Color.BLACK);
					typeLabel.setTextColor(Color.BLACK);
					// The row index tag lets the click listener know which condition this option
					// belongs to.
					radio.setTag(Integer.valueOf(i));
					radio.setOnClickListener(new ConditionalSelectionClickListener(this, radio));
					radio.setText(values[j]);
					group.addView(radio);
				}
				rowLayout.addView(group);
				verticalLayout.addView(rowLayout);
			}
			scrollView.addView(verticalLayout);
			filterContainer.addView(scrollView);
		}
	}

	private void loadFilteredPhotos() {
		StringBuilder fullValues = new StringBuilder("");
		StringBuilder fullLabels = new StringBuilder("");
		// Each chosen entry is appended in row order with a leading separator; with rows 0 and 2
		// chosen as A and C, fullLabels becomes ";A;C".
		for (int i = 0; conditions != null && i < conditions.size(); i++) {
			fullValues = selectedValues.containsKey(i + "") ? fullValues.append(",").append(
					selectedValues.get(i + "")) : fullValues;
			fullLabels = selectedLabels.containsKey(i + "") ? fullLabels.append(";").append(
					selectedLabels.get(i + "")) : fullLabels;
		}
		// An empty string means nothing is chosen or no conditions are loaded. Otherwise the first
		// ';' is stripped for display, so ";A;C" shows as "A;C", while the request still receives
		// ";A;C".
		if ("".equals(fullLabels.toString())) {
			filterSummaryView.setText("全部");
		} else {
			filterSummaryView.setText(fullLabels.toString().replaceFirst(";", ""));
		}
		ApiClient.queryMemberPhotos(this, fullLabels.toString(), new MyPhotosShowsCallback(this, this));
	}

	private void setupPlaceholder() {

	}

	private void loadConditions() {
		ApiClient.queryPhotoTypes(this, new ShowsLoadCallback(this, this));
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_myphotos_layout);

		initViews();

		setupPlaceholder();

		loadFilteredPhotos();
	}

	protected void createFilterPopup() {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(this).inflate(R.layout.cd_item_shows_filter, null, false);
		filterContainer = (LinearLayout) contentView.findViewById(R.id.filter_expand_container);
		cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(this);
		confirmButton = (Button) contentView.findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(this);
		// 获取屏幕的宽度和高度
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = manager.getDefaultDisplay().getWidth();
		int height = manager.getDefaultDisplay().getHeight();
		// The width is six sevenths of the screen with integer division first: a width of 1080
		// gives 1080 / 7 = 154, and 154 × 6 = 924 pixels. The height is the full screen.
		filterPopup = new PopupWindow(contentView, width / 7 * 6, height, true);
		// Conditions are requested again each time a popup is created, so the panel is rebuilt
		// from fresh data.
		loadConditions();
		// 设置弹出窗体显示时的动画
		filterPopup.setAnimationStyle(R.style.PopupAnimation);
		contentView.setOnTouchListener(new PopupDismissTouchListener(this));
	}

	/**
	 * An existing popup is only dismissed, and its reference is kept; a new one is built only when
	 * the reference is null.
	 */
	public void toggleFilter() {
		if (filterPopup != null) {
			filterPopup.dismiss();
		} else {
			createFilterPopup();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn: {
			if (filterPopup != null && filterPopup.isShowing()) {
				filterPopup.dismiss();
				// Clearing the reference makes the next toggleFilter build a fresh popup, while
				// the selection maps keep their entries.
				filterPopup = null;
			}
		}
			break;
		case R.id.confirm_btn: {
			// The photos are re-queried before dismissing, so the summary text updates even if the
			// popup is already gone.
			loadFilteredPhotos();
			if (filterPopup != null && filterPopup.isShowing()) {
				filterPopup.dismiss();
				filterPopup = null;
			}
		}
			break;

		default:
			break;
		}
	}

}
