package net.jalnevio.member.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DatePickerBuilder builder;
    private final DatePickerDialog dialog;
    // The selection when the dialog was created, before any picker change.
    private final int year, month, day;

    CancelClickListener(DatePickerBuilder builder, DatePickerDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
        year = builder.selectedYear;
        month = builder.selectedMonth;
        day = builder.selectedDay;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Resets the picker, and through its change listener the builder's selection, to the
        // selection the dialog opened with, then calls the negative listener.
        builder.datePicker.updateDate(year, month, day);
        builder.negativeListener.onClick(v);
    }
}
