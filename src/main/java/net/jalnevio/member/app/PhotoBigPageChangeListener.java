package net.jalnevio.member.app;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PhotoBigPageChangeListener implements OnPageChangeListener {
    final MyPhotoBigActivity activity;

    PhotoBigPageChangeListener(MyPhotoBigActivity paramMyPhotoBigActivity)
    {
        this.activity = paramMyPhotoBigActivity;
    }

    public void onPageScrollStateChanged(int paramInt)
    {
    }

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
    }

    /**
     * Makes the new page the current photo and shows its caption in the second title. The null and
     * bounds check keeps a missing caption from throwing.
     */
    public void onPageSelected(int paramInt)
    {
        this.activity.currentIndex = paramInt;
        if ((this.activity.typeList != null) && (paramInt < this.activity.typeList.size())) {
            this.activity.titleView2.setText((CharSequence)this.activity.typeList.get(paramInt));
        }
    }
}
