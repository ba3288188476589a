/*
 * On click, prepares a refresh on the PullToRefreshListView and calls onRefresh, unless its
 * refreshState is 4.
 */
package net.jalnevio.member.view;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final PullToRefreshListView refreshList;

	RefreshClickListener(PullToRefreshListView refreshList) {
		this.refreshList = refreshList;
	}

	@Override
	public void onClick(View view) {
		if (refreshList.refreshState != 4) {
			refreshList.prepareForRefresh();
			refreshList.onRefresh();
		}
	}
}
