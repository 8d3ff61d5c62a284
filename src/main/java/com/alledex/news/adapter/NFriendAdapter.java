/*
 * Binds friend-request rows. Each row shows the nickname and avatar, then either agree and refuse
 * buttons or a single result label, depending on the model's status string. Tapping agree or
 * refuse updates the row's views in place, writes the new status back into the model and reports
 * the request's account id to the callback. Because the status is stored, a later rebind of the
 * same model shows the settled state. The callback must be supplied through setCallBack before any
 * button is tapped.
 */
package com.alledex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.news.R;
import com.alledex.news.model.NFriendModel;
import com.alledex.news.port.NChatCallBack;

import org.jetbrains.annotations.NotNull;

public class NFriendAdapter extends BaseQuickAdapter<NFriendModel, BaseViewHolder> implements LoadMoreModule {
    public FragmentActivity activity;
    /**
     * Read only inside the click handlers, with no null check, so it has to be set before a
     * pending row's buttons are tapped.
     */
    public NChatCallBack callBack;

    public NFriendAdapter(FragmentActivity activity) {
        super(R.layout.item_n_friend);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, final NFriendModel model) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        final TextView tvAgreed = holder.getView(R.id.tv_agreed);
        final TextView tvRefuse = holder.getView(R.id.tv_refuse);
        final TextView tvAgree = holder.getView(R.id.tv_agree);
        TextView tvName = holder.getView(R.id.tv_name);
        final TextView tvStatus = holder.getView(R.id.tv_status);

        tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
        CGlideUtils.loadAvatar(activity, model.getIcon_url(), ivPhoto);
        holder.getAbsoluteAdapterPosition();
        // Status "2" is what the agree handler writes and "3" is what the refuse handler writes.
        // Both hide the buttons, mark the status view selected and show the introduction text.
        if ("2".equals(model.getStatus())) {
            tvAgree.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
            tvAgreed.setVisibility(View.VISIBLE);
            tvStatus.setSelected(true);
            tvStatus.setText(MyUtils.nullToEmpty(model.getUser_introduce()));
            tvAgreed.setText(getContext().getString(R.string.yitongyi_3b8eb3c941f0d86eb059f3e78a65cc77));
        } else if ("3".equals(model.getStatus())) {
            tvAgree.setVisibility(View.GONE);
            tvRefuse.setVisibility(View.GONE);
            tvAgreed.setVisibility(View.VISIBLE);
            tvStatus.setSelected(true);
            tvStatus.setText(MyUtils.nullToEmpty(model.getUser_introduce()));
            tvAgreed.setText(getContext().getString(R.string.yijujue_81233d755c7d3674e3776fe56b39ef83));
        } else {
            // Any other status, including null, is treated as pending. Listeners are attached only
            // here, and the settled branches hide the buttons, so a listener left over from a
            // recycled row cannot be tapped.
            tvAgree.setVisibility(View.VISIBLE);
            tvRefuse.setVisibility(View.VISIBLE);
            tvAgreed.setVisibility(View.GONE);
            tvStatus.setSelected(false);
            tvStatus.setText(getContext().getString(R.string.duifangqingqiutianji_487ce0f926ace1ed8fb92cc6b5741ff4));
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAgree.setVisibility(View.GONE);
                    tvRefuse.setVisibility(View.GONE);
                    tvAgreed.setVisibility(View.VISIBLE);
                    tvStatus.setSelected(true);
                    tvStatus.setText(MyUtils.nullToEmpty(model.getUser_introduce()));
                    tvAgreed.setText(getContext().getString(R.string.yitongyi_3b8eb3c941f0d86eb059f3e78a65cc77));
                    // Storing "2" in the model matters because views are recycled: without it,
                    // scrolling the row away and back would bind the pending branch again.
                    model.setStatus("2");
                    callBack.onMessageSent(model.getYunxin_accid());
                }
            });
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAgree.setVisibility(View.GONE);
                    tvRefuse.setVisibility(View.GONE);
                    tvAgreed.setVisibility(View.VISIBLE);
                    tvStatus.setSelected(true);
                    tvStatus.setText(MyUtils.nullToEmpty(model.getUser_introduce()));
                    tvAgreed.setText(getContext().getString(R.string.yijujue_81233d755c7d3674e3776fe56b39ef83));
                    model.setStatus("3");
                    callBack.onMessageFailed(model.getYunxin_accid());
                }
            });
        }
    }

    public void setCallBack(NChatCallBack callBack) {
        this.callBack = callBack;
    }
}
