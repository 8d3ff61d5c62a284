/*
 * Hosts three tab fragments in one container and switches among them from a row of tab labels. It
 * starts on the tab and title passed as extras. onCreate binds the views and injects the extras,
 * and only then runs initView, which reads both. Every switch goes through showFragment: it hides
 * all known or restored tab fragments in one transaction, then finds or creates the requested one
 * by tag and shows it. Video playback held by GSYVideoManager is paused on stop, resumed on start
 * and released on destroy.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.small.R;
import com.alledex.small.fragment.MCallFragment;
import com.alledex.small.fragment.MPhotoFragment;
import com.alledex.small.fragment.MVideoFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

@Route(path = "/small/activity/sphotoactivity")
public class SPhotoActivity extends CBaseActivity {
    //顶部bar View
    @BindView(3615)
    public View vBar;
    //标题
    @BindView(3551)
    public TextView tvTitle;
    //返回按钮
    @BindView(3133)
    public ImageView ivBack;
    //录制、照片、电话选项卡
    @BindView(3558)
    public TextView tvVideo;
    @BindView(3527)
    public TextView tvPhoto;
    @BindView(3486)
    public TextView tvCall;
    @BindView(3188)
    public LinearLayout llTop;
    //标题名称
    @Autowired
    public String fragmentTitle;
    //让跳转到指定的选项卡
    //0：MCallFragment；1：MVideoFragment；2：MPhotoFragment
    @Autowired
    public int fragmentTab;

    //录制Fragment
    public MVideoFragment videoFragment;
    //照片Fragment
    public MPhotoFragment photoFragment;
    //电话Fragment
    public MCallFragment callFragment;
    /**
     * Set in initView; showFragment does nothing while it is still null.
     */
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_s_photo);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind and before initView, since initView reads fragmentTitle and
        // fragmentTab as well as the bound views.
        ARouter.getInstance().inject(this);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Frees every player GSYVideoManager holds once the screen is gone. An error here is
            // only logged, so teardown continues.
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Pairs with onPause in onStop, so playback halts while the screen is hidden and
            // resumes when it returns.
            GSYVideoManager.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            GSYVideoManager.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化
    public final void initView() {
        tvTitle.setText(fragmentTitle);
        fragmentManager = this.getSupportFragmentManager();
        CBarUtils.setStatusBarView(this, vBar);
        initListener();
        // A fragmentTab outside 0 to 2 hides everything and shows no fragment, and no label gets
        // selected below.
        showFragment(fragmentTab);

        // The selected tab label follows the tab that was opened.
        tvCall.setSelected(fragmentTab == 0);
        tvVideo.setSelected(fragmentTab == 1);
        tvPhoto.setSelected(fragmentTab == 2);
    }

    //监听事件
    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //电话选项卡
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab clears the other two labels before selecting its own, so exactly one
                // label is selected after any click.
                tvPhoto.setSelected(false);
                tvVideo.setSelected(false);
                tvCall.setSelected(true);
                showFragment(0);
            }
        });
        //录制选项卡
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCall.setSelected(false);
                tvPhoto.setSelected(false);
                tvVideo.setSelected(true);
                showFragment(1);
            }
        });
        //照片选项卡
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCall.setSelected(false);
                tvVideo.setSelected(false);
                tvPhoto.setSelected(true);
                showFragment(2);
            }
        });
    }

    /**
     * Fragments already created or looked up are hidden, as are fragments the manager restored
     * under a tab tag that are not yet stored in a field.
     */
    public final void hideFragments(FragmentTransaction ft) {
        // After the activity is recreated, the manager restores tab fragments while the fields
        // start out null. Looking them up by tag hides those as well, so an old fragment is not
        // left showing under the new one.
        for (String tag : new String[]{"photoCall", "photoVideo", "photoUp"}) {
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                ft.hide(restored);
            }
        }
        if (callFragment != null) {
            ft.hide(callFragment);
        }
        if (videoFragment != null) {
            ft.hide(videoFragment);
        }
        if (photoFragment != null) {
            ft.hide(photoFragment);
        }
    }

    /**
     * 显示Fragment
     *
     * @param index 0：MCallFragment；1：MVideoFragment；2：MPhotoFragment
     */
    public final void showFragment(int index) {
        //声明一个FragmentTransaction
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // The chosen fragment is hidden here and shown below in the same transaction.
            // Operations apply in order, so it ends up visible.
            hideFragments(ft);
            switch (index) {

                case 0:
                    // A fragment already registered under the tag is reused instead of adding a
                    // second copy; a new one is added to fl_bottom only when none exists. For
                    // example, on the first tap of the call tab the field is null and no
                    // "photoCall" is found, so a new MCallFragment is added and shown. Later taps
                    // just show the stored field.
                    if (callFragment == null) {
                        Fragment fragment = fragmentManager.findFragmentByTag("photoCall");
                        if (fragment instanceof MCallFragment) {
                            callFragment = (MCallFragment) fragment;
                        } else {
                            callFragment = new MCallFragment();
                            ft.add(R.id.fl_bottom, callFragment, "photoCall");
                        }
                    }
                    ft.show(callFragment);
                    break;

                case 1:
                    if (videoFragment == null) {
                        Fragment fragment = fragmentManager.findFragmentByTag("photoVideo");
                        if (fragment instanceof MVideoFragment) {
                            videoFragment = (MVideoFragment) fragment;
                        } else {
                            videoFragment = new MVideoFragment();
                            ft.add(R.id.fl_bottom, videoFragment, "photoVideo");
                        }
                    }
                    ft.show(videoFragment);
                    break;

                case 2:
                    if (photoFragment == null) {
                        Fragment fragment = fragmentManager.findFragmentByTag("photoUp");
                        if (fragment instanceof MPhotoFragment) {
                            photoFragment = (MPhotoFragment) fragment;
                        } else {
                            photoFragment = new MPhotoFragment();
                            ft.add(R.id.fl_bottom, photoFragment, "photoUp");
                        }

                    }
                    ft.show(photoFragment);
                    break;
            }
            // commit schedules the transaction on the main thread, so the switch is applied after
            // this method returns, not during it.
            ft.commit();
        }
    }
}
