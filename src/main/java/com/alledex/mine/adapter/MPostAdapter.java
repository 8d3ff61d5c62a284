/*
 * Lists posts with a title and a message, and a tap opens MPostDetailActivity carrying both.
 * Implementing LoadMoreModule turns on BaseQuickAdapter's load-more support for this adapter. VH
 * gets its three views through ButterKnife in its constructor.
 */
package com.alledex.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.activity.MPostDetailActivity;
import com.alledex.mine.model.MVideoBannerModel;

import org.jetbrains.annotations.NotNull;

/**
 * 帖子
 */
public class MPostAdapter extends BaseQuickAdapter<MVideoBannerModel, MPostAdapter.VH> implements LoadMoreModule {
    public FragmentActivity activity;

    public MPostAdapter(FragmentActivity activity) {
        super(R.layout.item_m_post);
        this.activity = activity;

    }

    @Override
    public void convert(@NotNull VH holder, MVideoBannerModel item) {
        String title = item.getTitle();
        // A null or empty title hides the TextView entirely. The old text stays in a reused view
        // but is not shown, and the message takes the freed space.
        if (!StringUtils.isEmpty(title)) {
            holder.tvTitle.setText(title);
            holder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }
        holder.tvInfo.setText(MyUtils.nullToEmpty(item.getMsg()));
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MPostDetailActivity.class);
                // The raw title and message are sent, nulls included, not the nullToEmpty form
                // shown in the row.
                intent.putExtra("title", item.getTitle());
                intent.putExtra("info", item.getMsg());
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Inner class whose title, message and container fields ButterKnife fills during construction.
     */
    public class VH extends BaseViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_info)
        public TextView tvInfo;
        @BindView(R.id.ll_all)
        public LinearLayout llAll;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
