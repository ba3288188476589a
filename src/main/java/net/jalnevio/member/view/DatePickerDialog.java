/*
 * A plain Dialog subclass built with a theme resource and used by DatePickerBuilder.
 */
package net.jalnevio.member.view;

import android.app.Dialog;
import android.content.Context;

public class DatePickerDialog extends Dialog {

    public DatePickerDialog(Context context, int theme) {
        super(context, theme);
    }
}
