/*
 * Holds the title, ticket and time views of one coupon row for reuse by CouponAdapter.
 */
package net.jalnevio.member.app;

import android.widget.TextView;

final class CouponViewHolder {
    TextView titleView;
    TextView ticketView;
    TextView timeView;
    final CouponAdapter adapter;
    CouponViewHolder(CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
