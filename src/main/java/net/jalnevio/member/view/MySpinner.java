/*
 * Spinner built from a horizontal row holding a text label and a CheckBox that tracks whether a
 * popup is open. A click on the row toggles the box. The box's change listener shows the popup
 * above this view or dismisses it, and the popup's dismiss callback unchecks the box to keep both
 * in step. An item picked in the popup arrives through onItemSelected, which stores the selection
 * id and shows the item text.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.jalnevio.member.R;

public class MySpinner extends LinearLayout implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, ItemSelectCallback {

	private int selection;
	private BasePopupWindow popMenu;
	private String text;
	private TextView textView;
	private CheckBox checkBox;
	private int textColor;

	@Override
	public void onItemSelected(String text, int selectionId) {

		// The id is stored even for null text; text and label change only when text is non-null.
		this.selection = selectionId;
		if (textView != null && text != null) {
			this.text = text;
			textView.setText(text);
		}

	}

	public int getSelection() {
		return selection;
	}

	public String getText() {
		return text;
	}

	public int getTextColor() {
		return textColor;
	}

	@SuppressWarnings("deprecation")
	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setClickable(true);
		textView = new TextView(context);
		textView.setTextColor(android.graphics.Color.WHITE);
		textView.setTextSize(18);
		textView.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = new LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		textView.setLayoutParams(layoutParams);
		// Default label only: the text field stays null until setText or a selection.
		textView.setText("非常满意");
		this.addView(textView);
		checkBox = new CheckBox(context);
		checkBox.setLayoutParams(layoutParams);
		// Not clickable, so taps reach the row's onClick and toggling has one path.
		checkBox.setClickable(false);
		// A transparent button drawable hides the check mark, leaving the background image as the
		// visual.
		checkBox.setButtonDrawable(getResources().getDrawable(
				android.R.color.transparent));
		checkBox.setBackgroundResource(R.drawable.email);
		checkBox.setOnCheckedChangeListener(this);
		this.addView(checkBox);
		this.setOnClickListener(this);

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// The isShowing checks avoid showing twice or dismissing a closed popup; without
			// popMenu the box toggles but nothing appears.
			if (popMenu != null && !popMenu.isShowing()) {
				popMenu.showAboveAnchor(this);
			}
		} else {
			if (popMenu != null && popMenu.isShowing()) {
				popMenu.dismiss();
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (checkBox.isChecked()) {
			checkBox.setChecked(false);
		} else {
			checkBox.setChecked(true);
		}
	}

	@Override
	public void onDismiss() {
		// After an outside dismiss the box unchecks; onCheckedChanged then sees the popup closed
		// and does nothing.
		checkBox.setChecked(false);
	}

	/**
	 * Call this before clicks can open anything; it registers this view as the popup's dismiss
	 * listener and item callback.
	 */
	public void setPopMenu(BasePopupWindow popMenu) {
		this.popMenu = popMenu;
		popMenu.setOnDismissListener(this);
		popMenu.setItemSelectCallback(this);
	}

	public void setText(String text) {
		this.text = text;
		textView.setText(text);
	}

	/**
	 * getTextColor returns 0 until this is called, though the label starts white.
	 */
	public void setTextColor(int textColor) {
		this.textColor = textColor;
		textView.setTextColor(textColor);
	}
}
