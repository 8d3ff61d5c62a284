/*
 * Fills each video-search row from an NSearchModel. The header shows the name, introduction,
 * avatar and badge and opens the profile screen when tapped, and up to three slots show the user's
 * videos. convert picks how many slots to show from the list size and hands each shown slot to
 * bindVideo. bindVideo makes the slot's frame visible, sets a tap that opens the play screen for
 * that one video and loads its rounded cover. Slots left unused are hidden with GONE.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MSearchVideoModel;
import com.alledex.mine.model.MVideoSizeModel;
import com.alledex.mine.model.NSearchModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MSearchVideoAdapter extends BaseQuickAdapter<NSearchModel, MSearchVideoAdapter.VH> {
    public FragmentActivity activity;

    public MSearchVideoAdapter(FragmentActivity context) {
        super(R.layout.item_m_search_video);
        this.activity = context;
    }

    @Override
    public void convert(@NotNull VH helper, NSearchModel item) {

        // The whole header, not only the avatar, opens the profile; a null id makes the tap do
        // nothing.
        helper.llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String did = item.getCt_id();
                if (did != null) {
                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", did);
                }
            }
        });

        helper.tvName.setText(MyUtils.nullToEmpty(item.getNickname()));

        String info = item.getUser_introduce();
        if (!StringUtils.isEmpty((CharSequence) info)) {
            helper.tvInfo.setText(info);
        } else {
            helper.tvInfo.setText(getContext().getString(R.string.zheigerenhenlanshenm_073c6129f696879e96c3e788f74a51fb));
        }

        CGlideUtils.loadAvatar(activity, item.getIcon_url(), helper.ivPhoto);

        CGlideUtils.loadBadge(activity, item.getExperience_img(), helper.ivLevelMine);

        // Null and empty lists both fall to the else branch, which hides all three slots.
        List<MSearchVideoModel> videos = item.getVideos();
        if (videos != null && videos.size() > 0) {//加载视频
            int count = videos.size();
            // Example: two videos make flThree GONE and fill slots one and two; five videos take
            // the last branch, and only the first three are shown.
            if (count == 1) {
                helper.flTwo.setVisibility(View.GONE);
                helper.flThree.setVisibility(View.GONE);
                bindVideo(videos.get(0), helper.flOne, helper.ivOne);
            } else if (count == 2) {
                helper.flThree.setVisibility(View.GONE);
                bindVideo(videos.get(0), helper.flOne, helper.ivOne);
                bindVideo(videos.get(1), helper.flTwo, helper.ivTwo);
            } else {
                bindVideo(videos.get(0), helper.flOne, helper.ivOne);
                bindVideo(videos.get(1), helper.flTwo, helper.ivTwo);
                bindVideo(videos.get(2), helper.flThree, helper.ivThree);
            }
        } else {//没视频
            helper.flOne.setVisibility(View.GONE);
            helper.flTwo.setVisibility(View.GONE);
            helper.flThree.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the slot visible even when video is null; in that case no listener or image is set, so
     * the slot keeps whatever it had before.
     */
    public final void bindVideo(MSearchVideoModel video, FrameLayout fl, ImageView iv) {
        fl.setVisibility(View.VISIBLE);
        if (video != null) {
            fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("post_id", video.getId());
                    bundle.putString("to_ct_id", video.getUser_id());
                    // videoList is sent empty and mPosition as 0; only post_id and to_ct_id carry
                    // this video's identity.
                    bundle.putString("videoList", "");
                    bundle.putInt("mPosition", 0);
                    CRouterUtils.navigateWithBundle("/home/activity/splayactivity", bundle);
                }
            });

            MVideoSizeModel sizeBean = video.getVideo_info();
            if (sizeBean != null) {
                // The cover is loaded only when video_info is present, with the corner value from
                // SizeUtils.dp2px(8f).
                CGlideUtils.loadRoundedImage(activity, sizeBean.getCover(), iv, SizeUtils.dp2px(8f));
            } else {
                // Without size info the image is cleared, so a recycled slot does not keep another
                // video's cover.
                iv.setImageDrawable(null);
            }
        }
    }

    /**
     * Its constructor fills these fields with ButterKnife.bind using the R2 ids.
     */
    public class VH extends BaseViewHolder {

        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_name)
        public TextView tvName;
        @BindView(R2.id.iv_level_mine)
        public ImageView ivLevelMine;
        @BindView(R2.id.tv_info)
        public TextView tvInfo;
        @BindView(R2.id.ll_top)
        public LinearLayout llTop;
        @BindView(R2.id.iv_one)
        public ImageView ivOne;
        @BindView(R2.id.fl_one)
        public FrameLayout flOne;
        @BindView(R2.id.iv_two)
        public ImageView ivTwo;
        @BindView(R2.id.fl_two)
        public FrameLayout flTwo;
        @BindView(R2.id.iv_three)
        public ImageView ivThree;
        @BindView(R2.id.fl_three)
        public FrameLayout flThree;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
