/*
 * Hosts two switchable panes, video and photo, in fl_bottom, with a header whose layout depends on
 * the routed from_type and jump_page extras. onCreate inflates the binding, lets ARouter fill
 * fromType, toCtId and jumpPage, and registers for events; initView then wires the listeners and
 * shows the starting pane. Header taps post SSpaceTypeEvent objects carrying a name code and the
 * tag of the selected pane. An SSpaceRefreshEvent, delivered on the main thread, resets the header
 * and for refresh key "1" flips to the other pane. The selected state of tvVideo and tvPhoto is
 * the record of which pane is showing, so each showFragment call is paired with setSelected
 * updates.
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
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.databinding.ActivitySsecretSpaceBinding;
import com.alledex.small.fragment.SSpacePhotoFragment;
import com.alledex.small.fragment.SSpaceVideoFragment;
import com.alledex.small.model.SSpaceRefreshEvent;
import com.alledex.small.model.SSpaceTypeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 密空间
 */
@Route(path = "/small/activity/SSecretSpaceActivity")
public class SSecretSpaceActivity extends CBaseActivity {

    /**
     * Set in onCreate before any listener or event handler reads it.
     */
    public ActivitySsecretSpaceBinding binding;
    /**
     * Assigned in initView; showFragment does nothing while this is still null.
     */
    public FragmentManager fragmentManager;
    /**
     * Cached pane instances. Each stays null until showFragment finds it by tag or creates it, so
     * hideFragments skips panes that were never shown.
     */
    public SSpaceVideoFragment videoFragment;
    public SSpacePhotoFragment photoFragment;

    /**
     * A value of "1" enables the edit header and the tab-switch guard, "2" gives a plain header,
     * and anything else, including null, shows the help icon.
     */
    @Autowired(name = "from_type")
    public String fromType;
    /**
     * Passed unchanged to each newly created pane as its "to_ct_id" argument.
     */
    @Autowired(name = "to_ct_id")
    public String toCtId;

    //0--跳转到视频；1--跳转到相片
    @Autowired(name = "jump_page")
    public int jumpPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySsecretSpaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Inject must run before initView so that its branches see the extras rather than the
        // field defaults (null and 0).
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy, so sSpaceRefreshEvent receives events
        // only between these two calls.
        CEventUtils.register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
    }

    public final void initListener() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posts name "3" with the tag of the currently selected pane and makes ivBack visible
        // again.
        binding.tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SSpaceTypeEvent spaceTypeEvent = new SSpaceTypeEvent();
                spaceTypeEvent.setName("3");
                if (binding.tvPhoto.isSelected()) {
                    spaceTypeEvent.setType("spacePhoto");
                } else {
                    spaceTypeEvent.setType("spaceVideo");
                }
                CEventUtils.post(spaceTypeEvent);
                binding.ivBack.setVisibility(View.VISIBLE);
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed label acts as the mode flag. When it matches the shanchu string,
                // name "2" is posted. Otherwise name "1" is posted and the header switches over:
                // back is hidden, tvOver is shown and the label becomes the shanchu string.
                if (getString(R.string.shanchu_2f4aaddde33c9b93c36fd2503f3d122b).contentEquals(binding.tvEdit.getText())) {
                    SSpaceTypeEvent spaceTypeEvent = new SSpaceTypeEvent();
                    spaceTypeEvent.setName("2");
                    if (binding.tvPhoto.isSelected()) {
                        spaceTypeEvent.setType("spacePhoto");
                    } else {
                        spaceTypeEvent.setType("spaceVideo");
                    }
                    CEventUtils.post(spaceTypeEvent);
                } else {
                    SSpaceTypeEvent spaceTypeEvent = new SSpaceTypeEvent();
                    spaceTypeEvent.setName("1");
                    if (binding.tvPhoto.isSelected()) {
                        spaceTypeEvent.setType("spacePhoto");
                    } else {
                        spaceTypeEvent.setType("spaceVideo");
                    }
                    CEventUtils.post(spaceTypeEvent);
                    binding.ivBack.setVisibility(View.GONE);
                    binding.tvOver.setVisibility(View.VISIBLE);
                    binding.tvEdit.setText(getString(R.string.shanchu_2f4aaddde33c9b93c36fd2503f3d122b));
                }
            }
        });
        binding.ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is gated by MyUtils.shouldProceed; when it returns false, nothing
                // happens.
                if (MyUtils.shouldProceed()) {
                    Bundle sb = new Bundle();
                    sb.putString("url", "https://app.example/h5/index.html#/treaty/private-space");
                    sb.putString("no_title", "1");
                    // Opens the web activity route with a page url and no_title "1".
                    CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", sb);
                }
            }
        });
        binding.tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the tab that is already selected are ignored. When fromType is "1" and
                // the label is in its shanchu state, the tab does not switch. Instead, name "4" is
                // posted with the tag of the pane that is still shown (spacePhoto here).
                if (!binding.tvVideo.isSelected()) {
                    if ("1".equals(fromType) && getString(R.string.shanchu_2f4aaddde33c9b93c36fd2503f3d122b).contentEquals(binding.tvEdit.getText())) {
                        SSpaceTypeEvent spaceTypeEvent = new SSpaceTypeEvent();
                        spaceTypeEvent.setName("4");
                        spaceTypeEvent.setType("spacePhoto");
                        CEventUtils.post(spaceTypeEvent);
                    } else {
                        binding.tvVideo.setSelected(true);
                        binding.tvPhoto.setSelected(false);
                        showFragment(0);
                    }
                }
            }
        });
        binding.tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the video tab. In the guarded case it posts name "4" with "spaceVideo",
                // the pane still shown.
                if (!binding.tvPhoto.isSelected()) {
                    if ("1".equals(fromType) && getString(R.string.shanchu_2f4aaddde33c9b93c36fd2503f3d122b).contentEquals(binding.tvEdit.getText())) {
                        SSpaceTypeEvent spaceTypeEvent = new SSpaceTypeEvent();
                        spaceTypeEvent.setName("4");
                        spaceTypeEvent.setType("spaceVideo");
                        CEventUtils.post(spaceTypeEvent);
                    } else {
                        binding.tvVideo.setSelected(false);
                        binding.tvPhoto.setSelected(true);
                        showFragment(1);
                    }
                }
            }
        });
    }

    /**
     * Must run after inject and after binding is set. fragmentManager is assigned before any
     * showFragment call here, otherwise the first pane would never be added.
     */
    public final void initView() {
        CBarUtils.setStatusBarView(SSecretSpaceActivity.this, binding.vBar);
        fragmentManager = getSupportFragmentManager();
        initListener();
        // Sets header visibility per fromType. Only "1" makes tvEdit visible and starts it on the
        // bianji label, which is the state the shanchu comparisons test against.
        if ("1".equals(fromType)) {
            binding.tvOver.setVisibility(View.GONE);
            binding.ivHelp.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getString(R.string.simikongjianguanli_50d48016ff5682a3848320fc2db08051));
            binding.tvEdit.setText(getString(R.string.bianji_95b351c86267f3aedf89520959bce689));
            binding.tvVideo.setSelected(true);
        } else if ("2".equals(fromType)) {
            binding.tvOver.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);
            binding.ivHelp.setVisibility(View.GONE);
            binding.tvTitle.setText(getString(R.string.simikongjian_248e7b3d9347e14b938ee120c3703e5b));
            binding.tvVideo.setSelected(true);
        } else {
            binding.tvOver.setVisibility(View.GONE);
            binding.tvEdit.setVisibility(View.GONE);
            binding.ivHelp.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getString(R.string.wodesimi_2f4ad7093098986c8da17a68b305b54b));
        }
        // Only positive versus non-positive matters: 1 opens photos, while 0 or -1 opens videos.
        // Because this runs after the fromType branch, its title replaces the one set above.
        if (jumpPage > 0) {
            binding.tvVideo.setSelected(false);
            binding.tvPhoto.setSelected(true);
            binding.tvTitle.setText(getString(R.string.my_photo));
            showFragment(1);
        } else {
            binding.tvVideo.setSelected(true);
            binding.tvTitle.setText(getString(R.string.my_video));
            showFragment(0);
        }
    }

    /**
     * 密空间刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sSpaceRefreshEvent(SSpaceRefreshEvent event) {
        // Reacts only when fromType is "1"; null events are ignored. Key "1" resets the header to
        // the bianji label and flips panes. For example, if photo is selected, video becomes
        // selected and showFragment(0) runs. Any other key only resets the header. Exceptions are
        // printed rather than rethrown.
        try {
            if ("1".equals(fromType) && event != null) {
                if ("1".equals(event.getRefreshKey())) {
                    binding.tvOver.setVisibility(View.GONE);
                    binding.ivBack.setVisibility(View.VISIBLE);
                    binding.tvEdit.setText(getString(R.string.bianji_95b351c86267f3aedf89520959bce689));
                    if (binding.tvPhoto.isSelected()) {
                        binding.tvVideo.setSelected(true);
                        binding.tvPhoto.setSelected(false);
                        showFragment(0);
                    } else {
                        binding.tvVideo.setSelected(false);
                        binding.tvPhoto.setSelected(true);
                        showFragment(1);
                    }
                } else {
                    binding.tvOver.setVisibility(View.GONE);
                    binding.ivBack.setVisibility(View.VISIBLE);
                    binding.tvEdit.setText(getString(R.string.bianji_95b351c86267f3aedf89520959bce689));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param index 0->视频  1->图片
     */
    public final void showFragment(int index) {
        // Nothing happens until initView has set fragmentManager.
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Picks up panes already attached under these tags but not yet cached in the fields.
            // This lets hideFragments hide them instead of leaving them visible next to the
            // requested pane.
            if (photoFragment == null && fragmentManager.findFragmentByTag("spacePhoto") instanceof SSpacePhotoFragment) {
                photoFragment = (SSpacePhotoFragment) fragmentManager.findFragmentByTag("spacePhoto");
            }
            if (videoFragment == null && fragmentManager.findFragmentByTag("spaceVideo") instanceof SSpaceVideoFragment) {
                videoFragment = (SSpaceVideoFragment) fragmentManager.findFragmentByTag("spaceVideo");
            }
            // Every cached pane is hidden first, then only the requested one is shown, so one pane
            // is visible after commit. Any index other than 0 or 1 hides both panes and shows
            // none.
            hideFragments(ft);
            switch (index) {
                case 1:
                    if (photoFragment == null) {
                        Fragment pictureFragment = fragmentManager.findFragmentByTag("spacePhoto");
                        if (pictureFragment instanceof SSpacePhotoFragment) {
                            photoFragment = (SSpacePhotoFragment) pictureFragment;
                        } else {
                            // A new pane receives from_type and to_ct_id as arguments. It is added
                            // under the same tag that the lookups above search for.
                            photoFragment = new SSpacePhotoFragment();
                            Bundle sb = new Bundle();
                            sb.putString("from_type", fromType);
                            sb.putString("to_ct_id", toCtId);
                            photoFragment.setArguments(sb);
                            ft.add(R.id.fl_bottom, photoFragment, "spacePhoto");
                        }
                    }
                    ft.show(photoFragment);
                    break;
                case 0:
                    if (videoFragment == null) {
                        Fragment mSpaceVideoFragment = fragmentManager.findFragmentByTag("spaceVideo");
                        if (mSpaceVideoFragment instanceof SSpaceVideoFragment) {
                            videoFragment = (SSpaceVideoFragment) mSpaceVideoFragment;
                        } else {
                            videoFragment = new SSpaceVideoFragment();
                            Bundle sb = new Bundle();
                            sb.putString("from_type", fromType);
                            sb.putString("to_ct_id", toCtId);
                            videoFragment.setArguments(sb);
                            ft.add(R.id.fl_bottom, videoFragment, "spaceVideo");
                        }
                    }
                    ft.show(videoFragment);
                    break;
                default:
                    break;
            }
            // Hide, add and show are applied together when this transaction runs; commit schedules
            // it on the main thread rather than running it immediately.
            ft.commit();
        }
    }

    /**
     * Works only on the cached fields and adds hides to the caller's transaction, so nothing
     * changes until that transaction is committed.
     */
    public final void hideFragments(FragmentTransaction ft) {
        if (videoFragment != null) ft.hide(videoFragment);
        if (photoFragment != null) ft.hide(photoFragment);
    }

}
