/*
 * Serves a list of prebuilt Views as ViewPager pages. Each View is added to the container when the
 * pager asks for its position and removed when the page is released.
 */
package com.velvaza.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * view展示适配器
 */
public class ViewPageAdapter extends PagerAdapter {

    public List<View> mViews;

    public ViewPageAdapter(List<View> mViews) {
        this.mViews = mViews;
    }

    /**
     * Only swaps the reference; the pager sees the new list after notifyDataSetChanged.
     */
    public void setData(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's own View, so it still matches after setData changes the list.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A View can have only one parent, so the page must not already be attached elsewhere, or
        // addView throws.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

}
