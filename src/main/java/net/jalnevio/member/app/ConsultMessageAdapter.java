/*
 * Shows ConsultOnLineActivity's consultation messages as chat rows from the listitem_consult
 * layout. Each row has a left and a right block. getView shows one of them, with the sender's
 * person name and content, and puts the send time in a shared date view. Views are looked up once
 * per row view and kept in a ConsultMessageViewHolder tag.
 */
package net.jalnevio.member.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.jalnevio.member.base.ListBaseAdapter;
import net.jalnevio.member.domain.OnlineConsult;

class ConsultMessageAdapter extends ListBaseAdapter<OnlineConsult.Consultation, View> {
    final ConsultOnLineActivity activity;
    public ConsultMessageAdapter(ConsultOnLineActivity activity, List listToShow, Context context) {
		super(listToShow, context);
		this.activity = activity;
		// The send and history callbacks add to this same list object and then set the adapter
		// again, so new entries appear as rows.
		this.consultations = listToShow;
	}

    private List<OnlineConsult.Consultation> consultations;
   
    
	@Override
	public View getView(int position,  View convertView, ViewGroup parent) {
		ConsultMessageViewHolder holder = null;
		if (convertView == null) {
			holder = new ConsultMessageViewHolder(activity);
			convertView = LayoutInflater.from(context).inflate(R.layout.listitem_consult, null);

			holder.dateView = (TextView)convertView.findViewById(R.id.consult_sendtime);
			holder.leftNameView = (TextView)convertView.findViewById(R.id.consult_from_name);
			// A TextView needs the selected state to run a marquee its layout asks for. It is set
			// once here because the holder stays with the recycled view.
			holder.leftNameView.setSelected(true);
			holder.leftContentView = (TextView)convertView.findViewById(R.id.consult_from_content);
			holder.rightNameView = (TextView)convertView.findViewById(R.id.consult_to_name);
			holder.rightNameView.setSelected(true);
			holder.rightContentView = (TextView)convertView.findViewById(R.id.consult_to_content);
			holder.leftLayout = (RelativeLayout)convertView.findViewById(R.id.consult_left);
			holder.rightLayout = (RelativeLayout)convertView.findViewById(R.id.consult_right);
			convertView.setTag(holder);
		} else {
			holder = (ConsultMessageViewHolder)convertView.getTag();
		}
		OnlineConsult.Consultation consultation = consultations.get(position);
		if (consultation != null) {
			// Entries whose sender name is "咨询者" go on the right, and ConsultSendCallback gives
			// messages sent from here that name. Both branches set both blocks' visibility, since
			// a recycled row may have shown the other side.
			if ("咨询者".equals(consultation.getSenderName())) {
				holder.leftLayout.setVisibility(View.GONE);
				holder.rightLayout.setVisibility(View.VISIBLE);
				
				holder.rightNameView.setText(consultation.getSenderPersonName());
				holder.rightContentView.setText(consultation.getContent());
				holder.dateView.setText(consultation.getAddDate());
			} else {
				holder.leftLayout.setVisibility(View.VISIBLE);
				holder.rightLayout.setVisibility(View.GONE);				
				
				holder.leftNameView.setText(consultation.getSenderPersonName());
				holder.leftContentView.setText(consultation.getContent());
				holder.dateView.setText(consultation.getAddDate());	
			}
		}
        return convertView;
       
	}
}
