/*
 * Positive-button handler for the filter fragment's date picker. It reads the picker's date string
 * and writes it into the owner's start or end date and the matching TextView, as owner.isStartPick
 * selects.
 */
package net.jalnevio.member.consume;

import android.view.View;

import net.jalnevio.member.view.DatePickerBuilder;

/**
 * 监听确定的点击事件
 *
 */
class OkClickListener implements View.OnClickListener {

    private final DatePickerBuilder dialog;
    final ConsumeFilterFragment owner;

    public OkClickListener(ConsumeFilterFragment owner, DatePickerBuilder dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // isStartPick is set by the date-view tap that opened this picker, so it is not null here.
        if (owner.isStartPick) {
            owner.startDate = dialog.getDateString();
            owner.startDateView.setText(owner.startDate);
        } else {
            owner.endDate = dialog.getDateString();
            owner.endDateView.setText(owner.endDate);
        }
    }
}
