/*
 * Pager adapter for the full-size photo screen. Each page is a new PhotoView, built on demand from
 * the activity's urlList. The page is added to the pager and returned as its own page key, then
 * removed again when the pager destroys it. The page count follows urlList, so that list must not
 * change without the pager being told.
 */
package net.jalnevio.member.app;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.jalnevio.photoview.PhotoView;

class PhotoBigPagerAdapter extends PagerAdapter {
    final MyPhotoBigActivity activity;

    PhotoBigPagerAdapter(MyPhotoBigActivity activity)
    {
        this.activity = activity;
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The object is the PhotoView returned by instantiateItem, so removing it undoes the add.
        container.removeView((View) object);
    }

    public int getCount()
    {
        // A null URL list gives an empty pager.
        if (this.activity.urlList == null) {
            return 0;
        }
        return this.activity.urlList.size();
    }

    public Object instantiateItem(ViewGroup container, int position)
    {
        PhotoView photoView = new PhotoView(this.activity);
        photoView.setAdjustViewBounds(true);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Full width and wrap height, which together with adjusted bounds lets FIT_CENTER keep the
        // aspect ratio.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        photoView.setLayoutParams(layoutParams);
        ImageLoader imageLoader = AppContext.imageLoader;
        String url = this.activity.urlList.get(position);
        imageLoader.a(url, photoView, AppContext.displayOptions);
        ((ViewPager)container).addView(photoView);
        // Each page gets its own click listener carrying its position.
        photoView.setOnClickListener(new PhotoBigClickListener(this.activity, position));
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return photoView;
    }

    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
