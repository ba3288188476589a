package net.jalnevio.member.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.R;
import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.Promotion;

/**
 * Lists promotions by title only, reusing rows through a view holder.
 */
class PromotionListAdapter extends ListBaseAdapter<Promotion, View> {
    final PromotionListActivity activity;

    public PromotionListAdapter(PromotionListActivity paramPromotionListActivity, List<Promotion> promotions)
    {
    	super(promotions,paramPromotionListActivity);
    	this.activity = paramPromotionListActivity;
    }

    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        PromotionViewHolder promotionViewHolder;
        if (paramView == null){
        	promotionViewHolder = new PromotionViewHolder(this);
            // Inflated from the base adapter's context with no parent view.
            paramView = View.inflate(context, R.layout.promotion_item, null);
            promotionViewHolder.titleView = ((TextView)paramView.findViewById(R.id.promotion_title));
            paramView.setTag(promotionViewHolder);
        }else{
        	promotionViewHolder = (PromotionViewHolder)paramView.getTag();
        }
        // The title is rebound on every call, because recycled rows keep their old text.
        Promotion pro = (Promotion)this.getItem(paramInt);
        promotionViewHolder.titleView.setText(pro.getPromotionTitle());
      

        return paramView;
    }
}
