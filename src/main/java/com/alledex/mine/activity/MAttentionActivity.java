/*
 * Single-tab screen that shows either the follow list or the fans list for the user given by
 * to_wowo_id, chosen by jumpType. onCreate binds views with ButterKnife, then lets ARouter fill
 * jumpType, toWowoId and jumpProvider, and initView relies on both steps. initTabs builds one
 * fragment and one title and hands them to CMagicUtils with a title adapter. Each time the screen
 * stops, it notifies the home module through jumpProvider.
 */
package com.alledex.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alledex.common.base.CBaseFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CMagicUtils;
import com.alledex.common.widget.CPagerTitleView;
import com.alledex.mine.R;
import com.alledex.mine.fragment.MAttentionFragment;
import com.alledex.mine.fragment.MFansFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 关注 粉丝
 */

@Route(path = "/mine/activity/mattentionactivity")
public class MAttentionActivity extends CBaseActivity {

  @BindView(4370)
  public View vBar;//状态栏
  @BindView(3567)
  public ImageView ivBack;//返回
  @BindView(3765)
  public MagicIndicator miTop;//Title
  @BindView(3908)
  public RelativeLayout rlTitle;//title
  @BindView(4415)
  public ViewPager vpBottomNews;//ViewPager
  /**
   * Color resource for the selected title; initView sets it again to the same value.
   */
  public int tabColor = R.color.black0;
  /**
   * Resolved by ARouter from the route path, not from an Intent extra.
   */
  @Autowired(name = "/home/utils/HJumpUtils")
  public CJumpIProvider jumpProvider;

  @Autowired(name = "to_wowo_id")//关注对象的用户 id 标识
  public String toWowoId;

  @Autowired
  public int jumpType;//0-关注, 1-粉丝

  /*****************************************初始化*****************************************/

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_m_attention);
    ButterKnife.bind(this);
    // Injection must come before initView because initTabs reads jumpType and toWowoId; before
    // injection they hold their defaults, 0 and null.
    ARouter.getInstance().inject(this);
    initView();
  }

  public final void initView() {
    CBarUtils.setStatusBarView(this, vBar);
    tabColor = R.color.black0;
    initListener();
    //初始化Title内容
    initTabs();
  }

  /**
   * 监听初始化
   */
  public final void initListener() {
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  /***
   * 初始化Tabs
   */
  public final void initTabs() {
    // There is exactly one title slot, and getCount returns its length, so the indicator always
    // shows one tab. If jumpType is neither 0 nor 1, titleS[0] stays null and no fragment is
    // added.
    String[] titleS = new String[1];
    final List<CBaseFragment> fragments = new ArrayList<>();
    if (jumpType == 0) {
      //关注
      titleS[0] = getString(R.string.wodeguanzhu_0abb144779efeef6ede97412aa57c277);
      MAttentionFragment fragment = new MAttentionFragment();
      // The target user id is passed on to the fragment under the same key it arrived with.
      Bundle bundle = new Bundle();
      bundle.putString("to_wowo_id", toWowoId);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    } else if (jumpType == 1) {
      //粉丝
      titleS[0] = getString(R.string.wodefensi_7da083ea43ab30c8dc9a10cc81d964a7);
      MFansFragment fragment = new MFansFragment();
      Bundle bundle = new Bundle();
      bundle.putString("to_wowo_id", toWowoId);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
    CMagicUtils.setupMagicIndicator(this, miTop, vpBottomNews, false, fragments, new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titleS.length;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        // Each tab title is a CPagerTitleView with text size 18 and scale 1, colored gray9 when
        // idle and tabColor when selected. Tapping it moves the pager to that tab's index.
        final CPagerTitleView pagerTitleView = new CPagerTitleView(MAttentionActivity.this);
        pagerTitleView.setMTextSize(18);
        pagerTitleView.setScale(1);
        pagerTitleView.setNormalColor(MAttentionActivity.this.getResources().getColor(R.color.gray9));
        pagerTitleView.setSelectedColor(MAttentionActivity.this.getResources().getColor(tabColor));
        pagerTitleView.setText(titleS[index]);
        pagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (vpBottomNews != null) {
              vpBottomNews.setCurrentItem(index);
            }
          }
        });
        return pagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the titles.
        return null;
      }
    });
    // Keeps up to two pages on each side of the current one attached.
    vpBottomNews.setOffscreenPageLimit(2);
  }

  /*****************************************回调事件*****************************************/

  @Override
  public void onStop() {//当返回或者按home键会执行此方法
    super.onStop();
    // onStop runs on every stop, including a move to the background, so the home module gets
    // "/home/e/mine" each time. A null provider or a failing jump is caught and printed.
    try {
      jumpProvider.jump(null, "/home/e/mine", null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
