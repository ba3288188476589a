package net.jalnevio.member.app;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PhotoBigPageChangeListener implements OnPageChangeListener {
    final MyPhotoBigActivity activity;

    PhotoBigPageChangeListener(MyPhotoBigActivity activity)
    {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Makes the new page the current photo and shows its caption in the second title. The null and
     * bounds check keeps a missing caption from throwing.
     */
    public void onPageSelected(int position)
    {
        this.activity.currentIndex = position;
        if ((this.activity.typeList != null) && (position < this.activity.typeList.size())) {
            this.activity.photoTitleView.setText(this.activity.typeList.get(position));
        }
    }
}
