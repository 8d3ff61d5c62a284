/*
 * Binds call-record rows for the anchor list. Each row gets an avatar, nickname and formatted
 * time, then one of two layouts picked by tel_status. A value of "1" shows call minutes and,
 * optionally, gift diamonds. Anything else shows an end-of-call status text and, optionally, a
 * button that opens the chat screen. The mode string, set through setMode, adds the star counts,
 * diamonds and chat button only when it equals "55".
 */
package com.alledex.news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.news.R;
import com.alledex.news.R2;
import com.alledex.news.model.NRecordModel;

import org.jetbrains.annotations.NotNull;

public class NRecordAnchorAdapter extends BaseQuickAdapter<NRecordModel, NRecordAnchorAdapter.VH> implements LoadMoreModule {
    /**
     * Compared only against "55"; null or any other value keeps the plain output.
     */
    public String mode;
    public FragmentActivity activity;

    public NRecordAnchorAdapter(FragmentActivity activity) {
        super(R.layout.item_n_record_anchor);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull final VH holder, final NRecordModel model) {
        // The avatar always opens the profile route, passing this record's to_ct_id as infoId.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", model.getTo_ct_id());
            }
        });

        holder.tvTime.setText(MyUtils.formatIsoTime(model.getAdd_time()));
        holder.tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
        CGlideUtils.loadAvatar(activity, model.getIcon_url(), holder.ivPhoto);

        if ("1".equals(model.getTel_status())) {
            holder.tvGo.setVisibility(View.GONE);
            holder.tvStatus.setSelected(true);
            int starnum = model.getStar_num();
            // For example, with mode "55", minute 5 and star_num 3, the text is the call label,
            // then 5, the minutes-plus label, 3 and the star label. With star_num 0 or mode unset,
            // the star part is dropped and the other minutes label ends the text.
            if ("55".equals(mode) && starnum > 0) {
                holder.tvStatus.setText(activity.getString(R.string.tonghua_1212)
                        + MyUtils.nullToZero(model.getMinute()) + activity.getString(R.string.fenzhong_add) + starnum + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
            } else {
                holder.tvStatus.setText(activity.getString(R.string.tonghua_1212)
                        + MyUtils.nullToZero(model.getMinute()) + getContext().getString(R.string.fenzhong_3a17b7352e715d90e4d3ca3b77a29ab0));
            }

            String get_gift_diamond = model.getGet_gift_diamond();
            // The diamond views show only in mode "55" and only for a non-null value other than
            // the literal "0". Any other string, including an empty one, is displayed as is.
            if ("55".equals(mode) && get_gift_diamond != null && !"0".equals(get_gift_diamond)) {
                holder.tvDiamondLeft.setVisibility(View.VISIBLE);
                holder.tvDiamond.setVisibility(View.VISIBLE);
                holder.tvDiamondRight.setVisibility(View.VISIBLE);
                holder.tvDiamond.setText(get_gift_diamond);
            } else {
                holder.tvDiamondLeft.setVisibility(View.GONE);
                holder.tvDiamond.setVisibility(View.GONE);
                holder.tvDiamondRight.setVisibility(View.GONE);
            }
        } else {
            // The diamonds and the selected state are reset here because a recycled row may have
            // been bound through the first branch.
            holder.tvDiamondLeft.setVisibility(View.GONE);
            holder.tvDiamond.setVisibility(View.GONE);
            holder.tvDiamondRight.setVisibility(View.GONE);
            holder.tvStatus.setSelected(false);

            String type = model.getType();
            int star_num = model.getStar_num();
            String tel_off_status = model.getTel_off_status();

            if ("1".equals(type)) {
                if ("55".equals(mode)) {
                    holder.tvGo.setVisibility(View.VISIBLE);
                    // Passes the counterpart's id, name and icon to the chat route under the em_
                    // keys.
                    holder.tvGo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("em_id", model.getTo_ct_id());
                            bundle.putString("em_name", model.getNickname());
                            bundle.putString("em_icon", model.getIcon_url());
                            CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
                        }
                    });
                } else {
                    holder.tvGo.setVisibility(View.GONE);
                }
                String str = getContext().getString(R.string.weijieting_5f16a6a7663e6c330400e5c7c335bad2);
                // An empty or null status from the model falls back to a default string, and that
                // default differs between type "1" and other types.
                tel_off_status = StringUtils.isEmpty(tel_off_status) ? str : tel_off_status;
                // Only negative star counts are appended. For example, star_num -2 gives the
                // status text, a space, -2 and the star label.
                if ("55".equals(mode) && star_num < 0) {
                    holder.tvStatus.setText(tel_off_status + " " + star_num + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
                } else {
                    holder.tvStatus.setText(tel_off_status);
                }
            } else {
                String str = getContext().getString(R.string.wurenjieting_c4a4d07177a668d6f462dee98e9dc7e0);
                tel_off_status = StringUtils.isEmpty(tel_off_status) ? str : tel_off_status;
                holder.tvGo.setVisibility(View.GONE);
                if ("55".equals(mode) && star_num < 0) {
                    holder.tvStatus.setText(tel_off_status + " " + star_num + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
                } else {
                    holder.tvStatus.setText(tel_off_status);
                }
            }
        }
    }

    /**
     * Only stores the value; rows already on screen keep their text until they are bound again.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * ButterKnife fills the annotated fields in the constructor, so they are ready before convert
     * runs on this holder.
     */
    public class VH extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.tv_time)
        public TextView tvTime;
        @BindView(R2.id.ll_name)
        public LinearLayout llName;
        @BindView(R2.id.tv_status)
        public TextView tvStatus;
        @BindView(R2.id.tv_num)
        public TextView tvNum;
        @BindView(R2.id.tv_diamond_left)
        public TextView tvDiamondLeft;
        @BindView(R2.id.tv_diamond)
        public TextView tvDiamond;
        @BindView(R2.id.tv_diamond_right)
        public TextView tvDiamondRight;
        @BindView(R2.id.tv_go)
        public TextView tvGo;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
