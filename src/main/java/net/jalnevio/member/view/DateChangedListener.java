/*
 * Copies each date the picker reports into the builder's selected year, month and day, then
 * rebuilds its date string, so the builder follows the picker.
 */
package net.jalnevio.member.view;

import android.widget.DatePicker;

class DateChangedListener implements DatePicker.OnDateChangedListener {

    final DatePickerBuilder builder;

    DateChangedListener(DatePickerBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        builder.selectedYear = year;
        builder.selectedMonth = month;
        builder.selectedDay = day;
        builder.updateDateString();
    }
}
