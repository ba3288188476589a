/*
 * Holds the five TextViews of one balance-query row so BalanceQueryAdapter can refill a recycled
 * row without looking them up again.
 */
package net.jalnevio.member.app;

import android.widget.TextView;

class BalanceQueryViewHolder {
    TextView cardName;
    TextView cardContent;
    TextView timesCardBalance;
    TextView memberCardBalance;
    TextView periodTime;
    final BalanceQueryActivity activity;
    BalanceQueryViewHolder(BalanceQueryActivity activity) {
        this.activity = activity;
    }
}
