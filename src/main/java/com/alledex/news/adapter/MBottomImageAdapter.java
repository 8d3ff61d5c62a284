/*
 * Banner adapter that, for each banner model, loads its banner URL into the holder's image view
 * through the shared Glide helper. Callers assign the public activity field before binding,
 * because each bind reads it.
 */
package com.alledex.news.adapter;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CGlideUtils;
import com.alledex.news.model.MVideoBannerModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public class MBottomImageAdapter extends BannerImageAdapter<MVideoBannerModel> {
    public FragmentActivity activity;

    @Override
    public void onBindView(BannerImageHolder holder, MVideoBannerModel data, int position, int size) {
        CGlideUtils.loadImage(activity, data.getBanner_url(), holder.imageView);
    }

    protected MBottomImageAdapter() {
        super(null);
    }
}
