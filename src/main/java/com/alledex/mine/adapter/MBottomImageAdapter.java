/*
 * Loads each banner model's image URL into the banner's image view through CGlideUtils, using the
 * activity field as the loading context.
 */
package com.alledex.mine.adapter;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.model.MVideoBannerModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public class MBottomImageAdapter extends BannerImageAdapter<MVideoBannerModel> {

    public FragmentActivity activity;

    protected MBottomImageAdapter() {
        // The adapter starts with a null data list rather than an empty one.
        super(null);
    }

    @Override
    public void onBindView(BannerImageHolder holder, MVideoBannerModel data, int position, int size) {
        CGlideUtils.loadImage(activity,data.getBanner_url(),holder.imageView);
    }

}
