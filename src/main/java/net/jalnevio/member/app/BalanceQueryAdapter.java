/*
 * Binds BalanceQuery entries to rows of the listitem_balancequery layout for
 * BalanceQueryActivity's list. getView inflates a row only when the list has no view to recycle,
 * and keeps the row's five TextViews in a BalanceQueryViewHolder stored as the view's tag. It then
 * refills them from the entry at the given position.
 */
package net.jalnevio.member.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.BalanceQuery;

//自定义的adapter
class BalanceQueryAdapter extends ListBaseAdapter<BalanceQuery, View> {
    /**
     * Adapter for balance rows. It keeps its own reference to the list (balanceQueries) for
     * getView.
     */
    final BalanceQueryActivity activity;
    /**
     * The same list object is passed to the base class and kept in balanceQueries, so both refer
     * to one list.
     */
    public BalanceQueryAdapter(BalanceQueryActivity activity, Context context, List listToShow) {
		super(listToShow, context);
		this.activity = activity;
		this.balanceQueries = listToShow;
	
	}

    private List<BalanceQuery> balanceQueries;
   
    
	@Override
	public View getView(int position,  View convertView, ViewGroup parent) {
		
		BalanceQueryViewHolder holder = null;
		if (convertView == null) {
			holder = new BalanceQueryViewHolder(activity);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_balancequery, null);
			holder.cardName = (TextView)convertView.findViewById(R.id.cardname);
			holder.cardContent = (TextView)convertView.findViewById(R.id.cardcontent);
			holder.timesCardBalance = (TextView)convertView.findViewById(R.id.timescardbalance);
			holder.memberCardBalance = (TextView)convertView.findViewById(R.id.membercardbalance);
			holder.periodTime = (TextView)convertView.findViewById(R.id.periodtime);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder as the tag, so the lookups above run once
			// per row view.
			holder = (BalanceQueryViewHolder)convertView.getTag();
		}
		BalanceQuery balanceQuery = balanceQueries.get(position);
		// A null entry skips the setText calls, so a recycled row keeps the texts of the entry it
		// last showed.
		if (balanceQuery != null) {
			holder.cardName.setText(balanceQuery.getCardName());
			holder.cardContent.setText(balanceQuery.getCardContent());
			holder.timesCardBalance.setText(balanceQuery.getTimesCardBlance());
			holder.memberCardBalance.setText(balanceQuery.getMemberCardBlance());
			holder.periodTime.setText(balanceQuery.getPeriodTime());
		}
        return convertView;
       
	}
}
