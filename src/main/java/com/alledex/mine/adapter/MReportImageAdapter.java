/*
 * Shows the picked image paths for a report, where a null or empty entry acts as an add slot. That
 * slot shows ivNo, and tapping it asks the callback to open the album. A non-empty path shows a
 * thumbnail rounded by 4dp converted to pixels, and tapping it asks the callback for the photo
 * menu at that position. Each bind sets the visibility of both views, so a reused row never keeps
 * the other state showing.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.port.SPhotoCallBack;

import org.jetbrains.annotations.NotNull;

public class MReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SPhotoCallBack callBack;
    public FragmentActivity activity;

    public MReportImageAdapter(FragmentActivity activity) {
        super(R.layout.item_s_photo);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String path) {
        ImageView ivNo = holder.getView(R.id.iv_no);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        if (StringUtils.isEmpty(path)) {
            ivPhoto.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);
            // The album listener stays on ivNo after reuse, but ivNo is hidden on rows that hold a
            // path, so it can't be tapped there.
            ivNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.openAlbum();
                    }
                }
            });

        } else {
            ivNo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            CGlideUtils.loadRoundImage(activity,path,ivPhoto ,SizeUtils.dp2px(4));
            // Position taken at bind time and passed to showPhotoMenu so the owner knows which
            // path was tapped.
            final int position = holder.getAbsoluteAdapterPosition();
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.showPhotoMenu(position);
                    }
                }
            });
        }
    }

    public void setCallBack(SPhotoCallBack callBack) {
        this.callBack = callBack;
    }
}
