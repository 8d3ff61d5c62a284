/*
 * Hosts a notice banner area: each constructor inflates a layout containing a banner into this
 * LinearLayout.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alledex.home.R;
import com.youth.banner.Banner;

/**
 * 视频直播新增公告控件
 */
public class HVideoNewView extends LinearLayout {

    public HVideoNewView(Context context) {
        super(context);
        initBanner();
    }

    public HVideoNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBanner();
    }

    public HVideoNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner();
    }

    public void setmActivity(FragmentActivity activity) {
    }

    /**
     * Called from every constructor with this as the inflation root, so the layout's children join
     * this LinearLayout. A failure is printed and leaves the view empty.
     */
    public final void initBanner() {
        try {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_h_video_new, this);
            Banner noticeBanner = inflate.findViewById(R.id.banner_notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
