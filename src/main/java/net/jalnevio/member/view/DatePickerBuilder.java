/*
 * Collects button texts and listeners through chained setters, then create() inflates the
 * date-picker layout into a DatePickerDialog and wires up its views. The selection starts at
 * today. It lives in package fields that DateChangedListener, ConfirmClickListener and
 * CancelClickListener read and write while the dialog is open. create() reads the texts and
 * listeners once, so the setters must be called before it.
 */
package net.jalnevio.member.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

import net.jalnevio.member.R;
import net.jalnevio.member.util.DateUtils;

public class DatePickerBuilder {

	/**
	 * When true, ConfirmClickListener tags the clicked view with tagIndex as a string; otherwise
	 * it tags it "-1".
	 */
	boolean useIndexTag = true;
	int tagIndex = 1;

	Context context;
	final Calendar today;

	/**
	 * Month is zero-based, as Calendar gives it; it gets 1 added whenever it is shown.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;

	/**
	 * Only updateDateString sets this, and that runs on a picker change or a confirm click, so
	 * getDateString needs one of those to have happened first.
	 */
	private StringBuilder dateBuffer;

	private TextView dateLabel;
	DatePicker datePicker;

	private String title;
	private String positiveText;
	View.OnClickListener positiveListener;
	private String negativeText;
	View.OnClickListener negativeListener;

	public DatePickerBuilder(Context context) {
		this.context = context;
		today = Calendar.getInstance();

		selectedYear = today.get(Calendar.YEAR);
		selectedMonth = today.get(Calendar.MONTH);
		selectedDay = today.get(Calendar.DAY_OF_MONTH);
	}

	final void updateDateString() {
		// Pads month and day to two digits; for example, month index 2 and day 5 give "03" and
		// "05".
		dateBuffer = new StringBuilder().append(selectedYear).append("-")
				.append(selectedMonth + 1 < 10 ? "0" + (selectedMonth + 1) : selectedMonth + 1).append("-")
				.append(selectedDay < 10 ? "0" + selectedDay : selectedDay);
	}

	public String getDateString() {
		return dateBuffer.toString();
	}

	public DatePickerBuilder setPositiveButton(String positiveText, View.OnClickListener listener) {
		this.positiveText = positiveText;
		positiveListener = listener;
		return this;
	}

	public DatePickerBuilder setNegativeButton(String negativeText, View.OnClickListener listener) {
		this.negativeText = negativeText;
		negativeListener = listener;
		return this;
	}

	public DatePickerDialog create() {
		DatePickerDialog dialog = new DatePickerDialog(context, R.style.Dialog_Default);
		View layout = LayoutInflater.from(context).inflate(R.layout.dialog_datepicker, null);
		dialog.setContentView(layout);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);

		dateLabel = (TextView) layout.findViewById(R.id.dialog_message);
		datePicker = (DatePicker) layout.findViewById(R.id.datePicker);
		// Blocking descendant focus keeps the picker's text fields from taking keyboard focus.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// The label uses the unpadded form that DateUtils.getWeekdayName receives, followed by the
		// weekday name.
		final StringBuilder selectedDate = new StringBuilder(String.valueOf(selectedYear)).append("-")
				.append(selectedMonth + 1).append("-").append(selectedDay);
		String week = DateUtils.getWeekdayName(selectedDate.toString());
		dateLabel.setText(selectedDate.append("   星期").append(week).toString());
		datePicker.init(selectedYear, selectedMonth, selectedDay, new DateChangedListener(this));
		Button negativeButton = (Button) layout.findViewById(R.id.negativeButton);
		Button customPositiveButton = (Button) layout.findViewById(R.id.positiveButton);
		// A button with no text is hidden. A button with text but no listener stays visible, but
		// no click listener is set on it.
		if (positiveText != null) {
			customPositiveButton.setText(positiveText);
			if (positiveListener != null) {
				customPositiveButton.setOnClickListener(new ConfirmClickListener(this, dialog));
			}
		} else {
			customPositiveButton.setVisibility(View.GONE);
		}
		if (negativeText != null) {
			negativeButton.setText(negativeText);
			if (negativeListener != null) {
				negativeButton.setOnClickListener(new CancelClickListener(this, dialog));
			}
		} else {
			negativeButton.setVisibility(View.GONE);
		}
		if (title != null) {
			((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
		}
		dialog.setContentView(layout);
		return dialog;
	}

}
