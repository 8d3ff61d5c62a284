/*
 * Binds call-record rows in a RecyclerView list that supports load-more paging. convert fills each
 * row from an HRecordModel: time, name and avatar, a video or audio call icon chosen by tel_type,
 * an online badge from is_online, and a status line built from tel_status, type, minute and
 * star_num. Clicks on the avatar and the two call icons go to clickCallBack with the row's layout
 * position and the record's to_ct_id. VH gets its view fields from ButterKnife in its constructor.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.model.HRecordModel;
import com.alledex.home.port.HRecordClickCallBack;

import org.jetbrains.annotations.NotNull;

public class HRecordAnchorAdapter extends BaseQuickAdapter<HRecordModel, HRecordAnchorAdapter.VH> implements LoadMoreModule {
    public FragmentActivity activity;
    public HRecordClickCallBack clickCallBack;
    /**
     * Compared with "55" in convert; only that value adds the star_num part to the status text,
     * and while it is null that part never shows.
     */
    public String accountType;

    public void setClickCallBack(HRecordClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public HRecordAnchorAdapter(FragmentActivity activity) {
        super(R.layout.item_h_record_anchor);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH holder, HRecordModel model) {
        holder.tvMsgTime.setText(MyUtils.formatIsoTime(model.getAdd_time()));
        holder.tvMsgName.setText(MyUtils.nullToEmpty(model.getNickname()));
        CGlideUtils.loadImage(activity, model.getIcon_url(), holder.ivPhoto);

        // Avatar taps report onRecordDelete; the position is read at click time through
        // getLayoutPosition, while to_ct_id comes from the model captured when the row was bound.
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallBack != null){
                    clickCallBack.onRecordDelete(holder.getLayoutPosition(), model.getTo_ct_id());
                }

            }
        });


        // Exactly one call icon shows: tel_type "1" shows the video icon, and any other value,
        // null included, shows the audio icon.
        if ("1".equals(model.getTel_type())) {
            holder.iv_call_video.setVisibility(View.VISIBLE);
            holder.iv_call_audio.setVisibility(View.GONE);
        } else {
            holder.iv_call_video.setVisibility(View.GONE);
            holder.iv_call_audio.setVisibility(View.VISIBLE);
        }

        // The video icon reports onRecordPlay and the audio icon onRecordShare, both with the
        // layout position and to_ct_id.
        holder.iv_call_video.setOnClickListener(view -> {
            if (clickCallBack != null){
                clickCallBack.onRecordPlay(holder.getLayoutPosition(), model.getTo_ct_id());
            }
        });
        holder.iv_call_audio.setOnClickListener(view -> {
            if (clickCallBack != null){
                clickCallBack.onRecordShare(holder.getLayoutPosition(), model.getTo_ct_id());
            }
        });



        // is_online must not be null, since a switch on a null String throws NullPointerException.
        // The codes "1", "3" and "4" each pick their own badge background and label, and any other
        // code gets the default pair.
        switch (model.getIs_online()) {
            case "1":
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_layout);
                holder.tv_online.setText(getContext().getString(R.string.zaixian_68905cf391b2428572e6446042ab1029));
                break;
            case "3":
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_one_layout);
                holder.tv_online.setText(getContext().getString(R.string.mangliu_0f187d38e5bf34da071f69dbb0c012a6));
                break;
            case "4":
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_two_layout);
                holder.tv_online.setText(getContext().getString(R.string.wurao_5f5b490e3f8a14481eb2f1a5adf3acc9));
                break;
            default:
                holder.tv_online.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_three_layout);
                holder.tv_online.setText(getContext().getString(R.string.lixian_50d4a8502e0ba5411582c33e29354096));
                break;
        }

        // tel_status "1" marks the row selected and shows the call length; with accountType "55"
        // and a positive star_num the star count is added. For example, minute 3 and star_num 5
        // give the call label, 3, the minutes label, 5 and the star label, joined by spaces.
        if ("1".equals(model.getTel_status())) {
            holder.tvStatus.setSelected(true);
            int star_num = model.getStar_num();
            if ("55".equals(accountType) && star_num > 0)
                holder.tvStatus.setText(activity.getString(R.string.tonghua_1212) + " " + MyUtils.nullToZero(model.getMinute()) + " " + activity.getString(R.string.fenzhong_add) + " " + star_num + " " + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
            else
                holder.tvStatus.setText(activity.getString(R.string.tonghua_1212) + " " + MyUtils.nullToZero(model.getMinute()) + " " + getContext().getString(R.string.fenzhong_3a17b7352e715d90e4d3ca3b77a29ab0));

        } else {
            // Otherwise the row is unselected and type picks the label: "1" gets one string
            // resource and anything else another. A negative star_num is appended only when
            // accountType is "55"; zero and positive values are left out.
            holder.tvStatus.setSelected(false);
            String type = model.getType();
            int star_num = model.getStar_num();
            model.getTel_off_status();
            if ("1".equals(type)) {
                String str = getContext().getString(R.string.weijieting_5f16a6a7663e6c330400e5c7c335bad2);
                if ("55".equals(accountType) && star_num < 0)
                    holder.tvStatus.setText(str + " " + star_num + " " + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
                else
                    holder.tvStatus.setText(str);
            } else {
                String str = getContext().getString(R.string.wurenjieting_c4a4d07177a668d6f462dee98e9dc7e0);
                if ("55".equals(accountType) && star_num < 0)
                    holder.tvStatus.setText(str + " " + star_num + " " + getContext().getString(R.string.xingzhi_b6ede26acca584afa5a43b69b31b879b));
                else
                    holder.tvStatus.setText(str);
            }
        }
    }

    /**
     * ButterKnife.bind fills the view fields through HRecordAnchorAdapter$VH_ViewBinding, which
     * fails if any of the ids is missing from the item layout.
     */
    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_photo)   public ImageView ivPhoto;
        @BindView(R2.id.iv_call_video)   public ImageView iv_call_video;
        @BindView(R2.id.iv_call_audio)   public ImageView iv_call_audio;
        @BindView(R2.id.tv_msg_name)
        public TextView tvMsgName;//姓名
        @BindView(R2.id.tv_online)
        public TextView tv_online;//在线状态
        @BindView(R2.id.tv_msg_time)    public TextView tvMsgTime;//添加时间
        @BindView(R2.id.tv_status)        public TextView tvStatus;
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
