/*
 * Caches the title view of one promotion row for reuse by PromotionListAdapter.
 */
package net.jalnevio.member.app;

import android.widget.TextView;

class PromotionViewHolder {
	TextView titleView;

	final PromotionListAdapter adapter;

	PromotionViewHolder(PromotionListAdapter adapter) {
		this.adapter = adapter;
	}
}
