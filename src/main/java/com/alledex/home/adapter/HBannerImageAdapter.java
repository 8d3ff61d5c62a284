/*
 * Binds banner items to image slides. Each slide loads the item's banner_url into the holder's
 * image view. A tap opens the item's H5 URL in the web activity through the router. Items with an
 * empty or null H5 URL still show their image, but taps on them do nothing.
 */
package com.alledex.home.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.model.HVideoBannerModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class HBannerImageAdapter extends BannerImageAdapter<HVideoBannerModel> {
    public FragmentActivity activity;
    public HBannerImageAdapter(List<HVideoBannerModel> datas, FragmentActivity activity) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, HVideoBannerModel data, int position, int size) {
        // Read once at bind time and captured by the listener, so a tap uses the URL of the item
        // this holder was last bound to.
        String h5Url = data.getH5_url();
        CGlideUtils.loadImage(activity, data.getBanner_url(), holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isEmpty(h5Url)) {
                    // Taps are dropped whenever MyUtils.shouldProceed() returns false, before any
                    // bundle is built.
                    if (!MyUtils.shouldProceed()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", h5Url);
                    // Every banner passes "no_title" as the string "1" alongside the URL.
                    bundle.putString("no_title", "1");
                    CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                }
            }
        });
    }
}
