/*
 * Binds personal notification rows: the sender's nickname, an info line and a time chosen by the
 * record's type, the sender's avatar and a preview image. Tapping the row opens the video play
 * screen for the record's post, passing the current user's id when one is stored. The whole bind
 * sits in a try block that only prints exceptions, so a failure leaves the row partly bound
 * instead of crashing the list.
 */
package com.alledex.news.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.news.R;
import com.alledex.news.R2;
import com.alledex.news.model.NRecordModel;

import org.jetbrains.annotations.NotNull;

public class NRecordMineAdapter extends BaseQuickAdapter<NRecordModel, NRecordMineAdapter.VH> implements LoadMoreModule {
    public FragmentActivity activity;

    public NRecordMineAdapter(FragmentActivity activity) {
        super(R.layout.item_n_record_mine);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH holder, final NRecordModel model) {
        try {
            holder.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("post_id", model.getPost_id());
                    // The user model is read at tap time, not at bind time, and to_ct_id is left
                    // out of the bundle when no user is stored.
                    CUserModel cuserModel = CMMKVUtils.getUserModel();
                    if (cuserModel != null) {
                        bundle.putString("to_ct_id", cuserModel.getCt_id());
                    }
                    // The play screen gets an empty videoList and position 0 along with the post
                    // id.
                    bundle.putString("videoList", "");
                    bundle.putInt("mPosition", 0);

                    CRouterUtils.navigateWithBundle("/home/activity/splayactivity", bundle);
                }
            });
            holder.tvName.setText(MyUtils.nullToEmpty(model.getFrom_nickname()));
            // Comment and reply rows show the record's content and prefix the time with a label.
            // The like and mention types show fixed text. Any other type, including null, shows
            // the content with a bare time.
            if ("comment".equals(model.getType())) { //评论
                holder.tvInfo.setText(MyUtils.nullToEmpty(model.getContent()));
                holder.tvTime.setText(getContext().getString(R.string.pinglunleni_3237bbdc58da689c7ad9e402ea70b4d1) + MyUtils.formatIsoTime(model.getTime()));
            } else if ("like_post".equals(model.getType())) { //动态点赞
                holder.tvInfo.setText(getContext().getString(R.string.jinidedongtaidianzan_ffd76401d58a5005b65d102a967c61ca));
                holder.tvTime.setText(MyUtils.formatIsoTime(model.getTime()));
            } else if ("like_comment".equals(model.getType())) { //评论点赞
                holder.tvInfo.setText(getContext().getString(R.string.jinidepinglundianzan_d8fe3a45dca41fdf45ef8dbdb751dd2b));
                holder.tvTime.setText(MyUtils.formatIsoTime(model.getTime()));
            } else if ("reply".equals(model.getType())) { //回复
                holder.tvInfo.setText(MyUtils.nullToEmpty(model.getContent()));
                holder.tvTime.setText(getContext().getString(R.string.huifuleni_2528e909014e2043676f5a0ad59b866b) + MyUtils.formatIsoTime(model.getTime()));
            } else if ("at".equals(model.getType())) { //@ 到
                holder.tvInfo.setText(getContext().getString(R.string.tidaoleni_14f79eb5d76957e571624bb1fa7b3e69));
                holder.tvTime.setText(MyUtils.formatIsoTime(model.getTime()));
            } else {
                holder.tvInfo.setText(MyUtils.nullToEmpty(model.getContent()));
                holder.tvTime.setText(MyUtils.formatIsoTime(model.getTime()));
            }
            // These image loads come last inside the try, so an exception in the text steps above
            // skips them for this row.
            CGlideUtils.loadAvatar(activity, model.getFrom_user_icon(), holder.ivHead);
            CGlideUtils.loadImage(activity, model.getPreview(), holder.ivPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder whose view fields ButterKnife fills during construction, before convert uses them.
     */
    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_head)
        public ImageView ivHead;
        @BindView(R2.id.iv_tah)
        public ImageView ivTah;
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.iv_play)
        public ImageView ivPlay;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;
        @BindView(R2.id.tv_time)
        public TextView tvTime;
        @BindView(R2.id.rl_mine_all)
        public RelativeLayout rlAll;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
