/*
 * Shows a list of users as rows with an avatar and a nickname. Tapping a row hands that row's user
 * to the registered SAtCallBack. Each VH binds its views when it is created, and convert() fills
 * them for whichever user the row currently shows.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.port.SAtCallBack;

import org.jetbrains.annotations.NotNull;

public class SAtAdapter extends BaseQuickAdapter<CUserModel, SAtAdapter.VH> {
    public FragmentActivity activity;

    //@ 某人接口
    public SAtCallBack callBack;

    public SAtAdapter(FragmentActivity activity) {
        super(R.layout.item_s_at);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH holder, CUserModel user) {
        // The listener is replaced on every bind, so a recycled holder reports the user it now
        // displays rather than an earlier one.
        holder.flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setCallBack is called, taps do nothing.
                if (callBack != null) {
                    callBack.onUserAt(user);
                }
            }
        });
        // A null nickname is passed through MyUtils.nullToEmpty before it reaches setText.
        holder.tvName.setText(MyUtils.nullToEmpty(user.getNickname()));
        CGlideUtils.loadAvatar(activity, user.getIcon_url(), holder.ivPhoto);
    }

    public void setCallBack(SAtCallBack callBack) {
        this.callBack = callBack;
    }

    public class VH extends BaseViewHolder {
        @BindView(R2.id.fl_all)
        public FrameLayout flAll;

        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;

        @BindView(R2.id.tv_name)
        public TextView tvName;

        public VH(@NotNull View itemView) {
            super(itemView);
            // The three @BindView fields are filled from this item view as the holder is created,
            // so convert() can use them without looking up the views.
            ButterKnife.bind(this, itemView);
        }
    }
}
