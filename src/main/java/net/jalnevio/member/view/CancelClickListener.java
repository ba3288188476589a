package net.jalnevio.member.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DatePickerBuilder builder;
    private final DatePickerDialog dialog;

    CancelClickListener(DatePickerBuilder builder, DatePickerDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Resets the picker to the builder's stored selection after dismissing, then calls the
        // negative listener.
        builder.datePicker.updateDate(builder.selectedYear, builder.selectedMonth, builder.selectedDay);
        builder.negativeListener.onClick(v);
    }
}
