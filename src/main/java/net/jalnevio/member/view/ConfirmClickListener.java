package net.jalnevio.member.view;

import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

import net.jalnevio.member.util.DateUtils;

/**
 * When DateUtils.daysBetween gives a negative count for today and the selection (a future date),
 * this shows a toast and keeps the dialog open. Otherwise it dismisses the dialog and calls the
 * positive listener.
 */
class ConfirmClickListener implements View.OnClickListener {

    private final DatePickerDialog dialog;
    final DatePickerBuilder builder;

    ConfirmClickListener(DatePickerBuilder builder, DatePickerDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.updateDateString();
        builder.datePicker.clearFocus();

        String todayDate = builder.today.get(Calendar.YEAR) + "-" + (builder.today.get(Calendar.MONTH) + 1)
            + "-" + builder.today.get(Calendar.DAY_OF_MONTH);
        String selectedDate = builder.selectedYear + "-" + (builder.selectedMonth + 1)
            + "-" + builder.selectedDay;
        int days = DateUtils.daysBetween(todayDate, selectedDate);
        if (days < 0) {
            Toast.makeText(builder.context, "选择的日期不能大于当前日期", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            // The positive listener gets tagIndex as the view's string tag, or "-1" when
            // useIndexTag is false.
            if (builder.useIndexTag) {
                v.setTag(String.valueOf(builder.tagIndex));
            } else {
                v.setTag("-1");
            }
            builder.positiveListener.onClick(v);
        }
    }
}
