/*
 * Holds the image view of one photo grid cell, so a recycled cell needs no new view lookup.
 */
package net.jalnevio.member.app;

import android.widget.ImageView;

class MyPhotoViewHolder {
	ImageView image;
	final MyPhotosActivity activity;
	MyPhotoViewHolder(MyPhotosActivity activity)
	{
		this.activity = activity;
	}
}
