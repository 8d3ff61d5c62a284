/*
 * Builds a screen with two title tabs over a ViewPager: a message list and a call-record list.
 * onCreateView inflates the layout, lets ButterKnife fill the @BindView fields, then wires click
 * listeners and tabs. Those steps dereference the bound fields, so binding must come first.
 * bindNavigator links a MagicIndicator navigator to the pager so taps and swipes stay in step. The
 * "more" icon opens a popup whose callbacks post events and mark chat conversations as read.
 */
package com.alledex.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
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
import com.alledex.home.model.HDelMsgEvent;
import com.alledex.home.model.HRefreshMsgListEvent;
import com.alledex.home.port.HPWNewsCallBack;
import com.alledex.home.widget.HNewsPopupWindow;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class HNewsFragment extends CBaseFragment {

    /**
     * The five view fields are filled by ButterKnife.bind in onCreateView and are null before
     * that.
     */
    @BindView(R2.id.iv_more_news_news)
    public ImageView ivMoreNews;
    @BindView(R2.id.iv_search_news)
    public ImageView ivSearchNews;
    @BindView(R2.id.mi_top_news_list)
    public MagicIndicator miTopNews;
    @BindView(R2.id.vp_bottom_news_news)
    public ViewPager vpBottomNews;
    @BindView(R2.id.rl_top_news)
    public RelativeLayout rlTopNews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_h_news, container, false);
        // Must run before initViews, because the listeners and tabs use ivMoreNews, ivSearchNews,
        // miTopNews and vpBottomNews.
        ButterKnife.bind(this, mView);
        initViews(mView);
        return mView;
    }

    public final void initViews(View mView) {
        initListeners();
        initTabs();
    }

    public final void initListeners() {
        ivMoreNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup();
            }
        });
        ivSearchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search route with the int extra "type" set to 0.
                CRouterUtils.navigateWithInt("/mine/activity/msearchactivity", "type", 0);//跳转界面
            }
        });
    }

    public final void initTabs() {
        // Title order must match the fragment order below: index 0 is the message list and index 1
        // the call records. getCount uses titles.length, so both must have the same length.
        final String[] titles = new String[]{getString(R.string.message), getContext().getString(R.string.tonghuajilu)};
        List<CBaseFragment> mFragments = new ArrayList<>();
        mFragments.add(new HNewsListFragment());
        mFragments.add(new HCallsListFragment());
        bindNavigator(getActivity(), miTopNews, vpBottomNews, false, mFragments, new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index. Its click handler captures that index
                // to select the matching page.
                CPagerTitleView colorTransitionPagerTitleView = new CPagerTitleView(getActivity());
                colorTransitionPagerTitleView.setMTextSize(18f);
                colorTransitionPagerTitleView.setScale(1.0f);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.tab_tv_normal_color));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_tv_select_color));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against tapping a title while the pager field is null.
                        if (vpBottomNews != null) {
                            vpBottomNews.setCurrentItem(index);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the tabs. Only the title colors
                // mark the selected tab.
                return null;
            }
        });
    }

    /**
     * Any exception during setup is caught and printed, which can leave the tabs partly wired. The
     * navigator adapter supplies the titles, and the pager adapter supplies the pages from
     * mFragments.
     */
    public final void bindNavigator(FragmentActivity mContext, MagicIndicator mi, ViewPager vp, boolean isAdjustMode, List<CBaseFragment> mFragments, CommonNavigatorAdapter adapter) {
        try {
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setAdjustMode(isAdjustMode);
            commonNavigator.setAdapter(adapter);
            // Uses the child fragment manager because the pages live inside this fragment.
            vp.setAdapter(new CBaseViewPagerAdapter(getChildFragmentManager(), mFragments));
            mi.setNavigator(commonNavigator);
            // Forwards the pager's scroll and selection changes to the indicator so the tab colors
            // follow swipes.
            ViewPagerHelper.bind(mi, vp);
            //Indicator 与 ViewPager 之间的联动
            vp.setOffscreenPageLimit(mFragments.size());
            // The offscreen limit set just before equals the page count (2 here), so both pages
            // stay created while switching. The screen opens on the message tab.
            vp.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPopup() {
        HNewsPopupWindow popupWindow = new HNewsPopupWindow(getActivity(), new HPWNewsCallBack() {
            @Override
            public void message() {
                // Only posts HDelMsgEvent. Subscribers elsewhere decide what is removed.
                CEventUtils.post(new HDelMsgEvent());
            }

            @Override
            public void read() {
                // Conversations are marked read before the refresh event is posted, so a list
                // reloaded in response sees the cleared unread counts.
                EMClient.getInstance().chatManager().markAllConversationsAsRead();
                CEventUtils.post(new HRefreshMsgListEvent());
                // The bottom tab's badge now counts only the unread system messages.
                CEventUtils.post(new com.alledex.home.model.HShowNewsRedEvent(com.alledex.common.three.CMMKVUtils.getInt("csys")));
            }
        });
        // Shows the popup anchored below the "more" icon.
        popupWindow.showAsDropDown(ivMoreNews);
    }
}
