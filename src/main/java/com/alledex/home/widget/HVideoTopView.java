/*
 * Header for the video feed with two carousels: an image banner with a circle indicator and a
 * vertical notice banner. initView inflates the layout and finds both banners. setmActivity must
 * run before either setter, because both return without effect while the activity is null. Each
 * setter builds its adapter on its first call and afterwards only swaps the data.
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
import com.alledex.home.adapter.HBannerImageAdapter;
import com.alledex.home.adapter.HBannerTextAdapter;
import com.alledex.home.model.HVideoBannerModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

public class HVideoTopView extends LinearLayout {
    public Banner banner;
    public Banner noticeBanner;
    public HBannerImageAdapter imageAdapter;
    public HBannerTextAdapter textAdapter;
    public FragmentActivity activity;

    public HVideoTopView(Context context) {
        super(context);
        initView();
    }

    public HVideoTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HVideoTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_h_video_top, this);
            // If inflation fails, both fields stay null and the setters return without effect.
            banner = view.findViewById(R.id.banner);
            noticeBanner = view.findViewById(R.id.banner_notice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setmActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * A null or empty list is passed on as it is; only the notice banner is hidden when there is
     * no data.
     */
    public void setImageBanners(List<HVideoBannerModel> list) {
        try {
            if (activity == null || banner == null) {
                return;
            }
            if (imageAdapter == null) {
                // The first list goes into the new adapter. The lifecycle observer lets the banner
                // start, stop and be destroyed with the activity.
                imageAdapter = new HBannerImageAdapter(list, activity);
                //添加一个生命周期观察者
                banner.setAdapter(imageAdapter).addBannerLifecycleObserver(activity).setIndicator(new CircleIndicator(activity));
            } else {
                banner.setDatas(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNoticeBanners(List<HVideoBannerModel> list) {
        try {
            if (activity != null && noticeBanner != null) {
                // Example: a list of two notices creates or refreshes the adapter and makes the
                // banner visible; a null list or size 0 hides it, so earlier notices no longer
                // show.
                if (list != null && list.size() > 0) {
                    if (textAdapter == null) {
                        textAdapter = new HBannerTextAdapter(list, activity);
                        //添加一个生命周期观察者
                        noticeBanner.setAdapter(textAdapter).setOrientation(Banner.VERTICAL).addBannerLifecycleObserver(activity);
                    } else {
                        noticeBanner.setDatas(list);
                    }
                    // Setting visibility only when the banner is gone leaves an already visible
                    // banner untouched.
                    if (noticeBanner.getVisibility() == GONE) {
                        noticeBanner.setVisibility(VISIBLE);
                    }
                } else {
                    noticeBanner.setVisibility(GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
