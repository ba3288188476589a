/*
 * Binds a list of ConsumeQuery records to rows of the consume_list_item layout for
 * ConsumeQueryFragment's ListView. getView inflates a row only when the ListView has no recycled
 * view to offer. It then looks up the row's nine TextViews once and stores them in a
 * ConsumeViewHolder kept as the view's tag, which later calls reuse. Each call then copies the
 * record at the given position into those views.
 */
package net.jalnevio.member.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.ConsumeQuery;

class ConsumeQueryAdapter extends ListBaseAdapter<ConsumeQuery, View> {
    
    final ConsumeQueryFragment fragment;
    private Context context;
    /**
     * The same list given to the superclass, kept here so getView can index it directly.
     */
    private List<ConsumeQuery> items;

    public ConsumeQueryAdapter(ConsumeQueryFragment fragment, Context context, List<ConsumeQuery> items) {
        super(items, context);

        this.fragment = fragment;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsumeViewHolder holder;
        // A null convertView means the ListView has nothing to recycle, so a row is inflated and
        // its views looked up; otherwise the holder in the tag set below is reused.
        if (convertView == null) {
            holder = new ConsumeViewHolder(fragment);
            // Inflated without a parent, so the layout params on the item's root are not applied
            // against the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.consume_list_item, null);
            holder.consumeCode = (TextView) convertView.findViewById(R.id.consume_item_consume_code);
            holder.memberName = (TextView) convertView.findViewById(R.id.consume_item_member_name);
            holder.memberCode = (TextView) convertView.findViewById(R.id.consume_item_member_cardNo);
            holder.consumptionType = (TextView) convertView.findViewById(R.id.consume_item_consume_type);
            holder.cardTypeName = (TextView) convertView.findViewById(R.id.consume_item_card_type);
            holder.consumptionName = (TextView) convertView.findViewById(R.id.consume_item_product_name);
            holder.num = (TextView) convertView.findViewById(R.id.consume_item_num);
            holder.money = (TextView) convertView.findViewById(R.id.consume_item_money);
            holder.date = (TextView) convertView.findViewById(R.id.consume_item_date);
            convertView.setTag(holder);
        } else {
            holder = (ConsumeViewHolder) convertView.getTag();
        }

        ConsumeQuery item = items.get(position);
        if(item != null){
            holder.consumeCode.setText(item.getConsumcode());
            holder.memberName.setText(item.getMemberName());
            holder.memberCode.setText(item.getMembercode());
            holder.consumptionType.setText(item.getConsumptionType());
            holder.cardTypeName.setText(item.getCardTypeName());
            holder.consumptionName.setText(item.getConsumptionName());
            holder.num.setText(item.getNum());
            holder.money.setText(item.getMoney());
            holder.date.setText(item.getDate());
        }
        return convertView;
    }
}
