package net.jalnevio.member.app;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.jalnevio.photoview.PhotoView;

/**
 * Pages one zoomable photo per URL in the activity's urlList. The count is zero while the list is
 * null.
 */
class PhotoBigPagerAdapter extends PagerAdapter {
    final MyPhotoBigActivity activity;

    PhotoBigPagerAdapter(MyPhotoBigActivity paramMyPhotoBigActivity)
    {
        this.activity = paramMyPhotoBigActivity;
    }

    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
    {
        paramViewGroup.removeView((View) paramObject);
    }

    public int getCount()
    {
        if (this.activity.urlList == null) {
            return 0;
        }
        return this.activity.urlList.size();
    }

    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
    {
        PhotoView photoView = new PhotoView(this.activity);
        photoView.setAdjustViewBounds(true);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Full width and wrap height (-1 is MATCH_PARENT, -2 WRAP_CONTENT), which together with
        // adjusted bounds lets FIT_CENTER keep the aspect ratio.
        ViewGroup.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -2);
        photoView.setLayoutParams(localLayoutParams);
        AppContext.getInstance();
        ImageLoader localImageLoader = AppContext.imageLoader;
        String str = (String)this.activity.urlList.get(paramInt);
        AppContext.getInstance();
        // The URL, the view and the app-wide display options go to the shared loader.
        localImageLoader.a(str, photoView, AppContext.displayOptions);
        ((ViewPager)paramViewGroup).addView(photoView);
        photoView.setOnClickListener(new PhotoBigClickListener(this.activity, paramInt));
        return photoView;
    }

    public boolean isViewFromObject(View paramView, Object paramObject)
    {
        // instantiateItem returns the view itself as the page object, so an identity comparison is
        // enough.
        return paramView == paramObject;
    }
}
