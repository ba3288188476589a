/*
 * Caches the three text views of one message row so PushMsgAdapter can rebind recycled rows.
 */
package net.jalnevio.member.app;

import android.widget.TextView;

final class PushMsgViewHolder {
    TextView dataView;
    TextView dateTimeView;
    TextView messageView;
    final PushMsgAdapter adapter;

    PushMsgViewHolder(PushMsgAdapter adapter)
    {
        this.adapter = adapter;
    }
}
