/*
 * Fills each row of a list of push messages, using one row layout. BaseQuickAdapter calls convert
 * for every row it shows and passes a VH whose views ButterKnife set in its constructor. Each row
 * gets the message text, a link button when the message has a URL, and a rounded photo when it has
 * an image. Tapping the link button routes to a web screen with the message title and URL in a
 * bundle. Any exception while filling a row is printed, and the row may stay partly filled.
 */
package com.alledex.news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CPushMsgModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.news.R;
import com.alledex.news.R2;

import org.jetbrains.annotations.NotNull;

public class NRecordSystemAdapter extends BaseQuickAdapter<CPushMsgModel, NRecordSystemAdapter.VH> {

    /**
     * Passed to the image loader as the context for each photo load.
     */
    public FragmentActivity activity;

    public NRecordSystemAdapter(FragmentActivity activity) {
        super(R.layout.item_n_record_system);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH helper, CPushMsgModel item) {
        try {
            // The title view is hidden on every row, so only the message text in tvInfo is shown.
            helper.tvTitle.setVisibility(View.GONE);
            helper.tvInfo.setText(MyUtils.nullToEmpty(item.getMsg()));
            // The link line and button are shown only when StringUtils.isEmpty reports the URL as not
            // empty. Otherwise both are hidden, so a reused row cannot show a stale link.
            if (!StringUtils.isEmpty((CharSequence) item.getUrl())) {
                helper.vLine.setVisibility(View.VISIBLE);
                helper.tvGo.setVisibility(View.VISIBLE);

                // A new listener is set each time the row is bound, so a recycled holder opens the
                // URL of the item it shows now, captured from this call.
                helper.tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When MyUtils.shouldProceed returns false, the tap does nothing.
                        if (MyUtils.shouldProceed()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", item.getTitle());
                            bundle.putString("url", item.getUrl());
                            CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                        }
                    }
                });

            } else {
                helper.vLine.setVisibility(View.GONE);
                helper.tvGo.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty((CharSequence) item.getImg())) {
                helper.ivPhoto.setVisibility(View.VISIBLE);
                // The rounded corner is 12.0F passed through SizeUtils.dp2px.
                CGlideUtils.loadRoundImage(activity, item.getImg(), helper.ivPhoto, SizeUtils.dp2px(12.0F));
            } else {
                // Hiding the photo when there is no image keeps a reused row from showing the
                // previous item's picture.
                helper.ivPhoto.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row holder. ButterKnife assigns the annotated fields during construction, so they are set
     * before convert first runs.
     */
    public class VH extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_title)
        public TextView tvTitle;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;
        @BindView(R2.id.tv_go)
        public TextView tvGo;
        @BindView(R2.id.v_line)
        public View vLine;

        public VH(@NotNull View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
