/*
 * Binds a child row of a node tree list from the SSheetModel inside a ChildNode, registered as
 * view type 2 with layout item_s_node_child. Every bind rewires four tap targets: row and like
 * taps go to the public SSheetCallBack, while avatar and replied-to name taps open the
 * /mine/activity/minfoactivity route with the matching id as infoId. The callBack and activity
 * fields are assigned from outside this class; when callBack is null, row and like taps do
 * nothing.
 */
package com.alledex.small.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.model.ChildNode;
import com.alledex.small.model.SSheetModel;
import com.alledex.small.port.SSheetCallBack;

import org.jetbrains.annotations.NotNull;

public class ChildNodeProvider extends BaseNodeProvider {
    public SSheetCallBack callBack;

    public FragmentActivity activity;

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_s_node_child;
    }

    @Override
    public void convert(@NotNull final BaseViewHolder helper, BaseNode item) {
        // Items of any other type are left unbound.
        if (item instanceof ChildNode) {
            LogUtils.a("child" + helper.getAbsoluteAdapterPosition());
            // Captured by the click listeners, so each listener acts on the model from this bind;
            // a later bind replaces the listeners.
            final SSheetModel sheet = ((ChildNode) item).getSheet();
            LinearLayout ll_all = helper.getView(R.id.ll_all);
            ImageView ivPhoto = helper.getView(R.id.iv_small_two_photo);
            TextView tvLike = helper.getView(R.id.tv_like);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvInfo = helper.getView(R.id.tv_info);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvOther = helper.getView(R.id.tv_other);

            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callBack) {
                        // Sends the sheet's root as value and its own id as pid, whereas a root
                        // row sends its id in both places.
                        callBack.onSheetOpen(sheet.getRoot(), sheet.getId());
                    }
                }
            });
            tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callBack) {
                        // Chooses from the label's selected state at tap time rather than
                        // re-reading is_like, so a shown like sends "0" and an unliked one sends
                        // "1"; the label itself is not changed here.
                        if (tvLike.isSelected()) {
                            callBack.onSheetLike(null, sheet.getId(), "0");
                        } else {
                            callBack.onSheetLike(null, sheet.getId(), "1");
                        }
                    }
                }
            });
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap opens the profile route even when no callBack is set.
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", sheet.getCt_id());
                }
            });

            // Selected only when is_like is exactly "1"; null or any other value shows as not
            // liked.
            tvLike.setSelected("1".equals(sheet.getIs_like()));
            // Concatenation with an empty string turns the like count into text.
            tvLike.setText(sheet.getLike_num() + "");
            tvName.setText(MyUtils.nullToEmpty(sheet.getNickname()));
            tvInfo.setText(MyUtils.nullToEmpty(sheet.getComment_content()));
            tvTime.setText(MyUtils.formatIsoTime(sheet.getComment_time()));
            CGlideUtils.loadIcon(activity, sheet.getIcon_url(), ivPhoto);
            // The replied-to name is shown and linked only for a non-empty reply_nickname. The
            // else branch hides it again, which matters because a recycled view would otherwise
            // keep the previous row's name.
            if (!StringUtils.isEmpty((CharSequence) sheet.getReply_nickname())) {
                tvOther.setVisibility(View.VISIBLE);
                tvOther.setText(MyUtils.nullToEmpty(sheet.getReply_nickname()));
                tvOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", sheet.getReply_ct_id());
                    }
                });
            } else {
                tvOther.setVisibility(View.GONE);
            }
        }
    }
}
