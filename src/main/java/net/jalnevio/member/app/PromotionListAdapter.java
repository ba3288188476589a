/*
 * List adapter that shows each Promotion's title in a promotion_item row and reuses rows through
 * PromotionViewHolder; ListBaseAdapter holds the list and context.
 */
package net.jalnevio.member.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.Promotion;

class PromotionListAdapter extends ListBaseAdapter<Promotion, View> {
    final PromotionListActivity activity;

    public PromotionListAdapter(PromotionListActivity activity, List<Promotion> promotions)
    {
    	super(promotions,activity);
    	this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        PromotionViewHolder promotionViewHolder;
        if (convertView == null){
        	promotionViewHolder = new PromotionViewHolder(this);
            // context comes from ListBaseAdapter, which was given the activity in the constructor.
            convertView = View.inflate(context, R.layout.promotion_item, null);
            promotionViewHolder.titleView = ((TextView)convertView.findViewById(R.id.promotion_title));
            convertView.setTag(promotionViewHolder);
        }else{
        	promotionViewHolder = (PromotionViewHolder)convertView.getTag();
        }
        // getItem comes from ListBaseAdapter and is cast to Promotion; only the title is bound, on
        // every call, so reused rows show the current item.
        Promotion promotion = (Promotion)this.getItem(position);
        promotionViewHolder.titleView.setText(promotion.getPromotionTitle());
      

        return convertView;
    }
}
