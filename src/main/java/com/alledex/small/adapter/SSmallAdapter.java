/*
 * Binds each SPlayModel of a paged list (LoadMoreModule) into a row showing times, text, counts
 * and a rounded video cover. Tapping a row sends the whole loaded list as JSON, together with the
 * tapped id and position, to the player route, so the player can page through the same items. In
 * edit mode a delete label appears, and tapping it hands the item id to the registered
 * SSmallCallBack. setEditMode and setCallBack only store values, so rows already on screen change
 * only when they are rebound.
 */
package com.alledex.small.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CVideoInfoModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.port.SSmallCallBack;

import org.jetbrains.annotations.NotNull;

public class SSmallAdapter extends BaseQuickAdapter<SPlayModel, BaseViewHolder> implements LoadMoreModule {

    private FragmentActivity activity;
    private boolean editMode;

    public SSmallAdapter(FragmentActivity ac) {
        super(R.layout.item_s_small);
        this.activity = ac;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, SPlayModel model) {
        RelativeLayout rlVideo = (RelativeLayout) baseViewHolder.getView(R.id.rl_video);
        TextView tvDay = (TextView) baseViewHolder.getView(R.id.tv_day);
        TextView tvTime = (TextView) baseViewHolder.getView(R.id.tv_time);
        ImageView ivPhoto = (ImageView) baseViewHolder.getView(R.id.iv_photo);
        TextView tvInfo = (TextView) baseViewHolder.getView(R.id.tv_info);
        TextView tvReview = (TextView) baseViewHolder.getView(R.id.tv_review);
        TextView tvLike = (TextView) baseViewHolder.getView(R.id.tv_like);
        TextView tvDel = baseViewHolder.getView(R.id.tv_del);

        // Read once at bind time. The click listener below sends this value, not the position the
        // row holds when it is clicked.
        int position = baseViewHolder.getAbsoluteAdapterPosition();
        tvDay.setText(MyUtils.getHourMinute(model.getAdd_time()));
        tvTime.setText(MyUtils.formatRelativeTimeString(model.getAdd_time(), "yyyy-MM-dd HH:mm:ss"));
        tvInfo.setText(MyUtils.nullToEmpty(model.getContent()));
        tvReview.setText(MyUtils.nullToZero(model.getComment_num()));
        tvLike.setText(model.getLike_num() + "");
        //视频
        CVideoInfoModel vInfo = model.getVideo_info();
        // The cover loads only when both video info and its cover exist; otherwise the image view
        // is cleared.
        if (vInfo != null && vInfo.getCover() != null) {
            CGlideUtils.loadRoundImage(activity, vInfo.getCover(), ivPhoto, SizeUtils.dp2px(8));
        } else {
            ivPhoto.setImageDrawable(null);
        }

        // editMode is read only while binding, so changing it leaves visible rows as they are
        // until the adapter redraws them.
        if (editMode) {
            tvDel.setVisibility(View.VISIBLE);
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Nothing is removed here; removal is left to the callback's owner, and
                        // with no callback set the tap does nothing.
                        callBack.onSmallSelected(model.getId());
                    }
                }
            });
        } else {
            tvDel.setVisibility(View.GONE);
        }

        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole navigation is skipped when MyUtils.shouldProceed() returns false.
                if (MyUtils.shouldProceed()) {
                    // getData() is the full loaded list, so the player receives every item loaded
                    // so far, not just the tapped one. mPosition indexes into this same list.
                    String videoList = SPlayModel.toPlayListJson(getData());

                    Bundle bundle = new Bundle();
                    bundle.putString("post_id", model.getId());
                    bundle.putString("to_ct_id", model.getCt_id());
                    bundle.putString("videoList", videoList);
                    bundle.putInt("mPosition", position);
                    CRouterUtils.navigateWithBundle("/home/activity/splayactivity", bundle);
                }
            }
        });

    }

    public void setEditMode(boolean mode) {
        editMode = mode;
    }

    private SSmallCallBack callBack;

    public void setCallBack(SSmallCallBack callBack) {
        this.callBack = callBack;
    }

}
