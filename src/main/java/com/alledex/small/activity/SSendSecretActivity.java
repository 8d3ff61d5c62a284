/*
 * Shows a screen with a video tab and a photo tab, each backed by a fragment in the fl_bottom
 * container, plus a button that routes to the secret-space screen. onCreate inflates the binding,
 * injects jump_page through ARouter, registers for events and then builds the view: jump_page 1
 * opens the photo tab and any other value opens the video tab. Tab taps and the first selection
 * all go through showFragment, which hides both fragments and shows one, creating it lazily or
 * finding it again by tag after the activity is recreated. The video player resumes on start only
 * while the video tab is selected, pauses on stop and is released on destroy, and an
 * SCloseSecretEvent closes the screen.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.databinding.ActivitySsendSecretBinding;
import com.alledex.small.fragment.SSecretPhotoFragment;
import com.alledex.small.fragment.SSecretVideoFragment;
import com.alledex.small.model.SCloseSecretEvent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this activity by this path, so callers must use the same string.
 */
@Route(path = "/small/activity/SSendSecretActivity")
public class SSendSecretActivity extends CBaseActivity {

    //跳转页面
    @Autowired
    public int jump_page;

    /**
     * Set in onCreate before initView, so every listener and lifecycle method below can read it.
     */
    private ActivitySsendSecretBinding binding;
    /**
     * Cached fragment references that stay null until the fragment is first shown or recovered by
     * tag in showFragment or hideFragments.
     */
    private SSecretVideoFragment videoFragment;
    private SSecretPhotoFragment photoFragment;
    private FragmentManager fragmentManager;

    //初始化
    private void initView() {
        // Assigned before showFragment runs, because showFragment does nothing while this is null.
        fragmentManager = getSupportFragmentManager();
        //沉浸栏
        CBarUtils.setStatusBar(this, binding.vBar);
        //点击
        initListener();
        //视频 (the photo label instead when the photo tab opens)
        binding.tvVideo.setSelected(jump_page != 1);
        binding.tvPhoto.setSelected(jump_page == 1);
        // Example: jump_page 0 (the default with no extra) or 2 gives the video title and
        // fragment; only 1 gives the photo ones.
        if (jump_page != 1) {
            binding.tvTitle.setText(getString(R.string.my_video));
            showFragment(0);
        } else {
            showFragment(1);
            binding.tvTitle.setText(getString(R.string.my_photo));
        }
    }

    //点击
    private void initListener() {
        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //进入私密空间
        binding.tvSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are dropped when MyUtils.shouldProceed() returns false.
                if (!MyUtils.shouldProceed()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "1");//页面来源

                //跳转页面
                bundle.putInt("jump_page", jump_page);

                //id
                CUserModel userbean = CMMKVUtils.getUserModel();
                // When no user model is stored, the bundle has no to_ct_id key at all.
                if (userbean != null) {
                    bundle.putString("to_ct_id", userbean.getCt_id());
                }
                CRouterUtils.navigateWithBundle("/small/activity/SSecretSpaceActivity", bundle);
            }
        });

        //视频
        binding.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvVideo.setSelected(true);
                binding.tvPhoto.setSelected(false);
                showFragment(0);
            }
        });

        //照片
        binding.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvVideo.setSelected(false);
                binding.tvPhoto.setSelected(true);
                showFragment(1);
            }
        });
    }

    //隐藏全部碎片
    private void hideFragments(FragmentTransaction scdTransaction) {
        // After recreation the fragment manager restores the added fragments while these fields
        // start null, so they are looked up by tag. Without this, a restored fragment would stay
        // visible under the newly shown one.
        if (videoFragment == null && fragmentManager.findFragmentByTag("secretVideo") instanceof SSecretVideoFragment) {
            videoFragment = (SSecretVideoFragment) fragmentManager.findFragmentByTag("secretVideo");
        }
        if (photoFragment == null && fragmentManager.findFragmentByTag("secretPhoto") instanceof SSecretPhotoFragment) {
            photoFragment = (SSecretPhotoFragment) fragmentManager.findFragmentByTag("secretPhoto");
        }
        if (videoFragment != null) {
            scdTransaction.hide(videoFragment);
        }

        if (photoFragment != null) {
            scdTransaction.hide(photoFragment);
        }
    }

    //显示碎片
    private void showFragment(int index) {
        // Null only before initView sets it; in that case no tab changes.
        if (fragmentManager != null) {
            FragmentTransaction scdTransaction = fragmentManager.beginTransaction();
            hideFragments(scdTransaction);

            switch (index) {
                case 0:
                    // The tag lookup stops a second video fragment from being added when one was
                    // already restored into the container.
                    if (videoFragment == null) {
                        Fragment fragment = fragmentManager.findFragmentByTag("secretVideo");
                        if (fragment instanceof SSecretVideoFragment) {
                            videoFragment = (SSecretVideoFragment) fragment;
                        } else {
                            videoFragment = new SSecretVideoFragment();
                            scdTransaction.add(R.id.fl_bottom, videoFragment, "secretVideo");
                        }
                    }
                    // Runs after hideFragments in the same transaction, so only the chosen
                    // fragment ends up visible. An index other than 0 or 1 would only hide both.
                    scdTransaction.show(videoFragment);
                    break;
                case 1:
                    if (photoFragment == null) {
                        Fragment fragment = fragmentManager.findFragmentByTag("secretPhoto");
                        if (fragment instanceof SSecretPhotoFragment) {
                            photoFragment = (SSecretPhotoFragment) fragment;
                        } else {
                            photoFragment = new SSecretPhotoFragment();
                            scdTransaction.add(R.id.fl_bottom, photoFragment, "secretPhoto");
                        }
                    }
                    scdTransaction.show(photoFragment);
                    break;
            }
            // A plain commit, which FragmentManager carries out later on the main thread rather
            // than at once.
            scdTransaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySsendSecretBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before initView, which reads jump_page to choose the first tab.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy, so sCloseSecretEvent is delivered only while
        // the activity exists.
        CEventUtils.register(this);
        //初始化
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
        try {
            // Releases every GSY player when the screen goes away, including any in the video
            // fragment; errors are logged and ignored.
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Only the video tab resumes playback; on the photo tab the player stays paused after
            // the screen returns.
            if (binding.tvVideo.isSelected()) {
                GSYVideoManager.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Pauses whichever tab is shown, which pairs with the conditional resume in onStart.
            GSYVideoManager.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sCloseSecretEvent(SCloseSecretEvent event) {
        // The ThreadMode.MAIN subscription delivers this on the main thread, so finish runs on the
        // UI thread whichever thread posted the event.
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
