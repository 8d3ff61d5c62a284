/*
 * Wires a MagicIndicator tab strip to a ViewPager of fragments: each method builds a
 * CommonNavigator from the caller's adapter, fills the pager through CBaseViewPagerAdapter on the
 * activity's support fragment manager, attaches the navigator to the indicator, binds the two so
 * page scrolls and selections stay in sync, then sets how many neighbouring pages the pager keeps
 * alive. The two methods differ only in where that last limit comes from.
 */
package com.alledex.common.three;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.alledex.common.base.CBaseFragment;
import com.alledex.common.base.CBaseViewPagerAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public class CMagicUtils {

    /**
     * The offscreen limit is the fragment count, so with 5 fragments all of them stay created once
     * shown; an empty list gives 0, which ViewPager raises to its minimum of 1.
     */
    public static void setupMagicIndicator(FragmentActivity mActivity, MagicIndicator mMagicIndicator, ViewPager viewPager, boolean adjust, List<CBaseFragment> mFragmentList, CommonNavigatorAdapter adapter){
       // Steps run in order and share one try, so a failure part-way leaves the earlier steps
       // applied, for example an adapter set on the pager but no navigator on the indicator.
       try {
           // 指示器
           CommonNavigator mCommonNavigator = new CommonNavigator(mActivity);
           // 设置是否平均分布
           mCommonNavigator.setAdjustMode(adjust);
           // 设置样式
           mCommonNavigator.setAdapter(adapter);
           // 设置viewpager
           viewPager.setAdapter(new CBaseViewPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList));
           // 为指示器设置导航器
           mMagicIndicator.setNavigator(mCommonNavigator);
           // 绑定viewpager
           ViewPagerHelper.bind(mMagicIndicator, viewPager);
           // 设置预加载页面数量
           viewPager.setOffscreenPageLimit(mFragmentList.size());
       } catch (Exception e) {
           // Errors are only printed, so the caller gets no sign that setup failed.
           e.printStackTrace();
       }
    }

    /**
     * Same wiring, but the caller chooses the offscreen limit; values below 1 are raised to 1 by
     * ViewPager.
     */
    public static void setupMagicIndicatorWithPageLimit(FragmentActivity mActivity, MagicIndicator mMagicIndicator, ViewPager viewPager, boolean adjust, List<CBaseFragment> mFragmentList, int pageLimit, CommonNavigatorAdapter adapter){
        try {
            // 指示器
            CommonNavigator mCommonNavigator = new CommonNavigator(mActivity);
            // 设置是否平均分布
            mCommonNavigator.setAdjustMode(adjust);
            // 设置样式
            mCommonNavigator.setAdapter(adapter);
            // 设置viewpager
            viewPager.setAdapter(new CBaseViewPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList));
            // 为指示器设置导航器
            mMagicIndicator.setNavigator(mCommonNavigator);
            // 绑定viewpager
            ViewPagerHelper.bind(mMagicIndicator, viewPager);
            // 设置预加载页面数量
            viewPager.setOffscreenPageLimit(pageLimit);
        } catch (Exception e) {
            // Errors are only printed here as well, so a failed setup is not reported to the
            // caller.
            e.printStackTrace();
        }
     }
}
