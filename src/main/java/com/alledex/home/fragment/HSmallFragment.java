/*
 * Hosts the short-video tabs: one HSmallPlayFragment per title, each given its index as "type". A
 * CommonNavigator of CPagerTitleView titles is bound to the ViewPager, and there is a search
 * button. When a page is selected, or HPlayOneEvent arrives, it posts HPlayTwoEvent with that
 * page's index as playPosition. Views are bound before initViews uses them, and event registration
 * is undone in onDestroyView.
 */
package com.alledex.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseFragment;
import com.alledex.common.base.CBaseViewPagerAdapter;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.widget.CPagerTitleView;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.model.HPlayOneEvent;
import com.alledex.home.model.HPlayTwoEvent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小视频: tab pages of HSmallPlayFragment (argument "type" = page index) under a MagicIndicator.
 * The page that should play is told with HPlayTwoEvent(playPosition = page index), when the home
 * screen comes to this tab (HPlayOneEvent) and when the page changes.
 */
public class HSmallFragment extends CBaseFragment {

    @BindView(R2.id.vp_s_page)
    public ViewPager vpSPage;
    @BindView(R2.id.iv_s_search)
    public ImageView ivSSearch;
    @BindView(R2.id.mi_s_page)
    public MagicIndicator miSPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_h_small, container, false);
        // Binding must come before initViews, which uses vpSPage, ivSSearch and miSPage.
        ButterKnife.bind(this, mView);
        // Registered on each view creation, paired with the unregister in onDestroyView.
        CEventUtils.register(this);
        initViews();
        return mView;
    }

    @Override
    public void onDestroyView() {
        CEventUtils.unregister(this);
        super.onDestroyView();
    }

    public final void initViews() {
        ivSSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 搜视频
                CRouterUtils.navigateWithInt("/mine/activity/msearchactivity", "type", 2);
            }
        });
        initTabs();
    }

    public final void initTabs() {
        // There is a single title, so a single page; the fragment loop and the navigator both
        // follow titles.length.
        final String[] titles = new String[]{getString(R.string.h_small_recommend)};
        List<CBaseFragment> mFragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            HSmallPlayFragment fragment = new HSmallPlayFragment();
            Bundle args = new Bundle();
            // The page's position in the pager is passed as its "type" argument.
            args.putInt("type", i);
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width instead of sharing the row evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CPagerTitleView titleView = new CPagerTitleView(getActivity());
                titleView.setMTextSize(18f);
                // With scale 1.0 the selected title keeps its size; only its colour changes.
                titleView.setScale(1.0f);
                titleView.setNormalColor(getResources().getColor(R.color.tab_tv_normal_color));
                titleView.setSelectedColor(getResources().getColor(R.color.tab_tv_select_color));
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a click when the pager field is not bound.
                        if (vpSPage != null) {
                            vpSPage.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        vpSPage.setAdapter(new CBaseViewPagerAdapter(getChildFragmentManager(), mFragments));
        miSPage.setNavigator(commonNavigator);
        // Binding makes the navigator follow the pager's scrolls and selections.
        ViewPagerHelper.bind(miSPage, vpSPage);
        // Every page stays alive offscreen, so switching back does not recreate a play page.
        vpSPage.setOffscreenPageLimit(mFragments.size());
        vpSPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each selection posts the newly selected index as the position to play.
                postPlay(position);
            }
        });
        vpSPage.setCurrentItem(0);
    }

    /**
     * 重新播放一条视频: the home screen came back to this tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hPlayOneEvent(HPlayOneEvent event) {
        if (vpSPage != null) {
            // Uses the pager's current page, so coming back to this tab posts the visible page's
            // index again.
            postPlay(vpSPage.getCurrentItem());
        }
    }

    public final void postPlay(int position) {
        HPlayTwoEvent event = new HPlayTwoEvent();
        event.setPlayPosition(position);
        // The event carries only the page index.
        CEventUtils.post(event);
    }
}
