/*
 * Caches the image view of one filtered photo grid cell so recycled cells skip the lookup.
 */
package net.jalnevio.member.app;

import android.widget.ImageView;

class MyPhotosShowsViewHolder {
	ImageView image;
	final MyPhotosShowsActivity activity;
	MyPhotosShowsViewHolder(MyPhotosShowsActivity activity)
	{
		this.activity = activity;
	}
}
