/*
 * Shows a vertical, full-screen pager of play items with a back button. onCreate binds the views
 * and then builds the pager. The pager starts from an empty list, which is filled with four empty
 * SPlayModel entries after the adapter is attached. A page-change listener records the page where
 * each drag begins.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.widget.CVerticalViewPager;
import com.alledex.small.R;
import com.alledex.small.adapter.SPlayAdapter;
import com.alledex.small.model.SPlayModel;

import java.util.ArrayList;
import java.util.List;

public class SPlayActivity extends CBaseActivity {
    //顶部bar View
    @BindView(3615)
    public View vBar;
    //返回按钮
    @BindView(3133)
    public ImageView ivBack;
    //视频列表
    @BindView(3639)
    public CVerticalViewPager vpBottom;
    //列表数据
    public List<SPlayModel> models = new ArrayList<>();
    public SPlayAdapter adapter;
    public int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_s_play);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView(){
        CBarUtils.setStatusBarHeight(this,vBar);
        initListener();
        initPager();
    }

    public final void initListener(){
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //初始化ViewPager
    public final void initPager() {
        // Keeps up to four pages on each side of the current one alive, so all four items stay
        // created once laid out.
        vpBottom.setOffscreenPageLimit(4);
        // The adapter receives the models list while it is still empty. Entries are added further
        // down and announced with notifyDataSetChanged.
        adapter = new SPlayAdapter(this,models);
        vpBottom.setAdapter(adapter);
        // Removes the edge glow when scrolling past the first or last page.
        vpBottom.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpBottom.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public int lastPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so lastPage holds the page the drag
                // started on.
                if (state == 1) {
                    lastPage = vpBottom.getCurrentItem();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == lastPage) {

                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == currentPosition) {
                } else {

                }
            }
        });

        // Four empty models give the pager four pages. notifyDataSetChanged is needed because the
        // list grew after setAdapter.
        models.add(new SPlayModel());
        models.add(new SPlayModel());
        models.add(new SPlayModel());
        models.add(new SPlayModel());
        adapter.notifyDataSetChanged();
    }
}
