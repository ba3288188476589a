/*
 * Shows CouponActivity's coupons as rows of the listitem_coupon layout, with title, ticket and
 * validity time. Each row's views are kept in a CouponViewHolder tag.
 */
package net.jalnevio.member.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.CouponData;

//自定义的adapter
class CouponAdapter extends ListBaseAdapter<CouponData, View> {

	final CouponActivity activity;
	public CouponAdapter(CouponActivity activity, List coupons) {
		super(coupons, activity);
		this.activity = activity;
	}
	
    /**
     * Field initializers run right after the super call returns, so context here is whatever the
     * base constructor left in it.
     */
    private LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		CouponViewHolder holder = null;
		if (convertView == null) {
			holder = new CouponViewHolder(this);
			convertView = inflater.inflate(R.layout.listitem_coupon, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.coupontitle);
			holder.ticketView = (TextView)convertView.findViewById(R.id.couponticket);
			holder.timeView = (TextView)convertView.findViewById(R.id.coupontime);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder)convertView.getTag();
		}
		CouponData coupon = (CouponData)getItem(position);
		// Validity reads start, 至, end. The title is the name followed by ¥ and the price, so a
		// coupon named A priced 50 shows A¥50.
		holder.timeView.setText(coupon.getEfficaciousStartTime() + "至" + coupon.getEfficaciousEndTime());
		holder.ticketView.setText(coupon.getCouponTicket());
		holder.titleView.setText(coupon.getCouponName() + "\u00a5" + coupon.getPrice());
        return convertView;
	}

}
