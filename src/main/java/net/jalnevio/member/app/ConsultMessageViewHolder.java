/*
 * Holds the date view, both sides' name and content views and the two side layouts of one consult
 * row, so ConsultMessageAdapter can switch sides on a recycled row.
 */
package net.jalnevio.member.app;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ConsultMessageViewHolder {
    TextView dateView;
    TextView leftNameView;
    TextView leftContentView;
    TextView rightNameView;
    TextView rightContentView;
    RelativeLayout leftLayout;
    RelativeLayout rightLayout;
    final ConsultOnLineActivity activity;
    ConsultMessageViewHolder(ConsultOnLineActivity activity) {
        this.activity = activity;
    }
}
