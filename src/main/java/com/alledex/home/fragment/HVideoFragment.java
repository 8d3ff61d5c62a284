/*
 * Builds the video tab page. On view creation it wires the search button, creates one network
 * callback and requests the tab list. A successful reply is parsed into room tags, and buildTabs
 * turns each tag into a title plus a child fragment chosen by the tag's banner flag and the stored
 * user identity. The titles, fragments and roomTags fields are filled in the same list order, and
 * refreshData relies on that shared index to pass each tag's video type to the matching child.
 */
package com.alledex.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CMagicUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.widget.CPagerTitleView;
import com.alledex.home.R;
import com.alledex.home.model.HRoomTagModel;
import com.alledex.home.port.HVideoRefreshDataCallBack;


import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 主页 -> 视频
 */

public class HVideoFragment extends CBaseFragment {
    @BindView(3361)
    public ImageView ivVRank;
    @BindView(3576)
    public RelativeLayout rlVTop;
    @BindView(3362)
    public ImageView ivVSearch;
    @BindView(3448)
    public MagicIndicator miVTop;
    @BindView(3921)
    public ViewPager vpVBottom;

    /**
     * titles, fragments and roomTags stay parallel, so index i in each refers to the same tag; all
     * three are null until the first non-empty tab list arrives.
     */
    public String[] titles;
    public ArrayList<CBaseFragment> fragments;
    public List<HRoomTagModel> roomTags;

    // 网络请求回调
    public CNetCallBack netCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_h_video, container, false);
        // Fields must be bound before initView, because setupSearchClick reads ivVSearch.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * netCallback must exist before requestTabList passes it along, or the request would carry a
     * null callback.
     */
    public final void initView(View rootView) {
        // 设置搜索点击事件
        setupSearchClick();
        // 创建网络请求回调
        createNetCallback();

        // 请求数据
        requestTabList();
    }


    // 向服务器接口请求数据
    public final void requestTabList() {
        CNetUtils.sendDefaultRequest(getActivity(), 120031, "https://app.videoapp.example/api/home/tab_list", netCallback);
    }

    // 创建网络请求回调
    public final void createNetCallback() {
        netCallback = new CNetCallBack() {
            @Override
            public void onFailure(int requestCode, int statusCode, String msg) {
                CToastUtils.showShortToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(int requestCode, String text) {
                // Only request code 120031, the one requestTabList sends, is handled. A null or
                // empty parse result returns early and leaves any tabs already built untouched.
                if (requestCode == 120031) {
                    // 房间标签
                    List<HRoomTagModel> tags = CGsonUtils.fromJson(text, new TypeToken<List<HRoomTagModel>>() {
                    });
                    if (tags == null || tags.size() <= 0) return;
                    // roomTags is replaced before buildTabs so refreshData indexes the same list
                    // the fragments were built from.
                    roomTags = tags;
                    buildTabs(roomTags);
                }
            }
        };
    }

    public final void setupSearchClick() {
        ivVSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开搜索页面
                CRouterUtils.navigateWithInt("/mine/activity/msearchactivity", "type", 1);
            }
        });
    }

    /**
     * Each call rebuilds titles and fragments from scratch. Example: tags [A with is_banner "1",
     * B, C] give titles [A, B, C] and fragments [HVideoTopFragment, then two HVideoHostFragment if
     * identity is "55", or two HVideoNewFragment otherwise]. Each fragment receives its tag's
     * video_type under the "video_type" key.
     */
    public final void buildTabs(List<HRoomTagModel> rooms) {
        titles = new String[rooms.size()];
        fragments = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            HRoomTagModel tag = rooms.get(i);
            titles[i] = tag.getTitle();
            if ("1".equals(tag.getIs_banner())) {
                CBaseFragment fragment = new HVideoTopFragment();
                Bundle args = new Bundle();
                args.putString("video_type", tag.getVideo_type());
                fragment.setArguments(args);
                fragments.add(fragment);
            } else {
                // 根据用户身份展示不同的界面
                String identity = CMMKVUtils.getUserInfo().getIdentity();
                if ("55".equals(identity)) {    // 如果是房间主播
                    CBaseFragment fragment = new HVideoHostFragment();
                    Bundle args = new Bundle();
                    args.putString("video_type", tag.getVideo_type());
                    fragment.setArguments(args);
                    fragments.add(fragment);
                } else {                        // 如果不是房间主播
                    CBaseFragment fragment = new HVideoNewFragment();
                    Bundle args = new Bundle();
                    args.putString("video_type", tag.getVideo_type());
                    fragment.setArguments(args);
                    fragments.add(fragment);
                }
            }
        }

        // Passes the indicator, the pager, the fragment list and the adapter below to the shared
        // helper, with false and a limit argument of 3. The adapter's count comes from titles, so
        // it matches fragments in size.
        CMagicUtils.setupMagicIndicatorWithPageLimit(getActivity(), miVTop, vpVBottom, false, fragments, 3, new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CPagerTitleView tabTitleView = new CPagerTitleView(getActivity());
                tabTitleView.setMTextSize(18f);
                tabTitleView.setScale(1f);
                tabTitleView.setNormalColor(getResources().getColor(R.color.tab_tv_normal_color));
                tabTitleView.setSelectedColor(getResources().getColor(R.color.tab_tv_select_color));
                tabTitleView.setText(titles[index]);

                // The tracking call fires whenever a title view is created for a tab titled
                // "nearby" in any case, not when that tab is selected.
                if ("nearby".equalsIgnoreCase(titles[index])) {
                    MyUtils.trackAdjustEvent("a2okea");
                }

                tabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view; the null check skips the page change
                        // once the pager field has been cleared, as the binding's unbind does.
                        if (vpVBottom != null) {
                            vpVBottom.setCurrentItem(index);
                        }
                    }
                });
                return tabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the navigator with no indicator under the titles.
                return null;
            }
        });
    }

    public void refreshData() {
        // Does nothing before the first successful tab list. Afterwards each child implementing
        // HVideoRefreshDataCallBack gets the video_type of the tag at its own index; for example,
        // fragments[2] receives roomTags.get(2).getVideo_type().
        if (fragments == null) return;
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof HVideoRefreshDataCallBack) {
                ((HVideoRefreshDataCallBack) fragments.get(i)).onRefreshData(roomTags.get(i).getVideo_type());
            }
        }
    }
}
