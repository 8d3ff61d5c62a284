/*
 * Shows banner items as image slides with no click handling. Glide loads each item's banner_url,
 * using the public activity field as the context.
 */
package com.alledex.home.adapter;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CGlideUtils;
import com.alledex.home.model.HVideoBannerModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public class HBottomImageAdapter extends BannerImageAdapter<HVideoBannerModel> {
    public FragmentActivity activity;

    @Override
    public void onBindView(BannerImageHolder holder, HVideoBannerModel data, int position, int size) {
        CGlideUtils.loadImage(activity, data.getBanner_url(), holder.imageView);
    }

    /**
     * Protected, so only subclasses or classes in this package can construct it; it starts with a
     * null data list.
     */
    protected HBottomImageAdapter() {
        super(null);
    }
}
