/*
 * Caches a row's nine TextViews so ConsumeQueryAdapter can reuse an inflated row without repeating
 * findViewById; the adapter fills every field.
 */
package net.jalnevio.member.consume;

import android.widget.TextView;

class ConsumeViewHolder {
    
    final ConsumeQueryFragment fragment;
    TextView consumeCode;
    TextView memberName;
    TextView memberCode;
    TextView consumptionType;
    TextView cardTypeName;
    TextView consumptionName;
    TextView num;
    TextView money;
    TextView date;

    ConsumeViewHolder(ConsumeQueryFragment fragment) {

        this.fragment = fragment;
    }
}
