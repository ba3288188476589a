/*
 * Caches the views of one satisfaction survey row, including the reply container and its three
 * reply texts, so SatisfactionAdapter can rebind recycled rows without repeated lookups.
 */
package net.jalnevio.member.app;

import android.widget.LinearLayout;
import android.widget.TextView;

class SatisfactionViewHolder {
	LinearLayout backContainer;
	TextView dateTimeView;
	TextView messageView;
	TextView backContentView;
	TextView backDateTimeView;
	TextView backSatisfactionView;
	final SatisfactionAdapter adapter;

	SatisfactionViewHolder(SatisfactionAdapter satisfactionAdapter) {
		this.adapter = satisfactionAdapter;
	}
}
