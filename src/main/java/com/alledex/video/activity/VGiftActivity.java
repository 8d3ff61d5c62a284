/*
 * Shows a list of gifts passed in as a JSON string, in a five-column grid. onCreate sets the
 * layout, then ARouter injects giftListJson, then ButterKnife binds the views, and only then does
 * initView run. The order matters because initView uses the bound views and initGiftList reads the
 * injected string.
 */
package com.alledex.video.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.video.R;
import com.alledex.video.adapter.VOverGiftAdapter;
import com.alledex.video.model.VGiftModel;

import java.util.List;

/**
 * 查看礼物列表
 */
@Route(path = "/video/activity/VGiftActivity")
public class VGiftActivity extends CBaseActivity {

    @BindView(3105)
    public ImageView ivBack;
    @BindView(3518)
    public TextView tvTitle;
    @BindView(3570)
    public View vBar;
    @BindView(3319)
    public RecyclerView rvGift;
    @BindView(3046)
    public FrameLayout flTitle;

    /**
     * 自动注入
     */
    @Autowired(name = "giftListModel")
    public String giftListJson;
    /**
     * Created in initGiftList; it stays null until that method runs.
     */
    public VOverGiftAdapter giftAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_gift);
        // Must come before initView, since initGiftList parses giftListJson, which would still be
        // unset here.
        ARouter.getInstance().inject(this);
        // Must come before initView, or the view fields it uses would still be null.
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        // Passes vBar to CBarUtils.setStatusBarView together with the activity.
        CBarUtils.setStatusBarView(this, vBar);
        initListener();
        initGiftList();
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void initGiftList() {
        // Five items per row; for example, 12 gifts fill rows of 5, 5 and 2.
        rvGift.setLayoutManager(new GridLayoutManager(this, 5));
        rvGift.setHasFixedSize(true);
        giftAdapter = new VOverGiftAdapter(this);
        rvGift.setAdapter(giftAdapter);
        List<VGiftModel> models = CGsonUtils.fromJson(giftListJson, new TypeToken<List<VGiftModel>>() {
        });
        // If parsing yields null, setList is skipped and the grid stays empty.
        if (models != null) {
            giftAdapter.setList(models);
        }
    }
}
