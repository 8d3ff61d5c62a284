/*
 * Binds each MPlayModel to a grid tile and picks the overlays and image style from three values:
 * the item's lock flag, its secret_type and the adapter-wide vip flag. The owner supplies vip,
 * toCtId, the callback and the two play lists through setters. The click listener reads vip and
 * toCtId when the tap happens, not when the row was bound. A tap on an unlocked item turns that
 * one item into JSON and routes to a photo or video screen with a Bundle; a tap on a locked item
 * goes to MSecretCallBack instead. A secret_type of "1" takes the photo path, and any other value,
 * null included, takes the video path.
 */
package com.alledex.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MPlayModel;
import com.alledex.mine.model.MVideoSizeModel;
import com.alledex.mine.port.MSecretCallBack;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MInfoVideoAdapter extends BaseQuickAdapter<MPlayModel, BaseViewHolder> {
    public FragmentActivity activity;
    /**
     * When true, every item is handled as unlocked whatever its lock flag, for both the overlays
     * and taps. setVip only stores the value and triggers no rebind.
     */
    public boolean vip;
    public String toCtId;
    public MSecretCallBack callBack;
    /**
     * Kept for the owner through the getters and setters; convert reads neither list.
     */
    public List<MPlayModel> playList;
    public List<MPlayModel> allPlayList;

    public List<MPlayModel> getAllPlayList() {
        return allPlayList;
    }


    public List<MPlayModel> getPlayList() {
        return playList;
    }

    public void setPlayList(List<MPlayModel> playList) {
        this.playList = playList;
    }

    public MInfoVideoAdapter(FragmentActivity activity) {
        super(R.layout.item_m_info_info);
        this.activity = activity;
    }

    public void setVip(boolean vip) {
        this.vip = vip;

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MPlayModel item) {
        ImageView ivVideo = holder.getView(R.id.iv_video);
        ImageView ivBgVideoLock = holder.getView(R.id.iv_bg_video_lock);
        ImageView ivPlay = holder.getView(R.id.iv_play);
        ImageView ivVip = holder.getView(R.id.iv_vip);
        // Position taken at bind time; the listener uses it to fetch the item from getData() and,
        // on the video path, sends it as mPosition.
        final int position = holder.getAbsoluteAdapterPosition();
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.trackAdjustEvent("rvl6gx");
                if (MyUtils.shouldProceed()) {
                    // An item opens when the viewer is vip or its lock is anything but exactly
                    // "yes". A null lock counts as unlocked because the constant's equals is
                    // called.
                    if (vip || !"yes".equals(item.getLock())) {
                        if ("1".equals(item.getSecret_type())) {
                            //显示图片
                            List<MPlayModel> playModels = new ArrayList<>();
                            // A list holding only the tapped item, so the photo screen gets a
                            // one-element JSON array.
                            playModels.add(getData().get(position));
                            String ongps = CGsonUtils.toJson(playModels);

                            Bundle bundle = new Bundle();
                            bundle.putString("photoPaths" , ongps);
                            bundle.putBoolean("isVip" , vip);
                            // The photo path sends the item's own mPosition, while the video path
                            // below sends the adapter position.
                            bundle.putInt("mPosition" , item.getmPosition());

                            CRouterUtils.navigateWithBundle("/small/activity/SLookLockActivity", bundle);
                        } else {

                            List<MPlayModel> playModels = new ArrayList<>();
                            playModels.add(getData().get(position));
                            String ongps = CGsonUtils.toJson(playModels);

                            Bundle bundle = new Bundle();
                            bundle.putString("post_id" , item.getId());
                            bundle.putString("to_ct_id" , toCtId);
                            bundle.putString("videoList" , ongps);
                            bundle.putBoolean("isVip" , vip);
                            bundle.putInt("mPosition" , position);

                            CRouterUtils.navigateWithBundle("/home/activity/splayactivity", bundle);

                        }
                    } else {
                        // With no callback set, a tap on a locked item does nothing.
                        if (callBack != null) {
                            callBack.onLockedClick(item.getId(), item.getPrice(), item.getSecret_type(), position);
                        }

                    }
                }
            }
        });
        MVideoSizeModel video_info = item.getVideo_info();
        // Photos never show the play icon. Locked ones draw the full image under the VIP badge and
        // lock background; unlocked ones get corners rounded by 12dp converted to pixels.
        if ("1".equals(item.getSecret_type())) {
            ivPlay.setVisibility(View.GONE);
            if (!vip && "yes".equals(item.getLock())) {
                ivVip.setVisibility(View.VISIBLE);
                ivBgVideoLock.setVisibility(View.VISIBLE);
                CGlideUtils.loadFullImage(activity, item.getImg(), ivVideo);
            } else {
                ivVip.setVisibility(View.GONE);
                ivBgVideoLock.setVisibility(View.GONE);
                CGlideUtils.loadRoundImage(activity, item.getImg(), ivVideo, SizeUtils.dp2px(12));
            }
        } else {
            // A video without video_info or a cover hides every overlay and loads no image, so
            // ivVideo is cleared of what the previous bind set.
            if (video_info != null && video_info.getCover() != null) {
                // A locked video shows the cover full size with badge and lock background and
                // hides play; an unlocked one shows play over a 12dp-rounded cover.
                if (!vip && "yes".equals(item.getLock())) {
                    ivVip.setVisibility(View.VISIBLE);
                    ivBgVideoLock.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    CGlideUtils.loadFullImage(activity, video_info.getCover(), ivVideo);
                } else {
                    ivVip.setVisibility(View.GONE);
                    ivBgVideoLock.setVisibility(View.GONE);
                    // Clears the selected state so a reused view always starts with the play icon
                    // unselected.
                    ivPlay.setSelected(false);
                    ivPlay.setVisibility(View.VISIBLE);
                    CGlideUtils.loadRoundImage(activity, video_info.getCover(), ivVideo, SizeUtils.dp2px(12));
                }
            } else {
                ivVip.setVisibility(View.GONE);
                ivBgVideoLock.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                ivVideo.setImageDrawable(null);
            }
        }
    }

    public void setToCtId(String toCtId) {
        this.toCtId = toCtId;
    }

    public void setCallBack(MSecretCallBack callBack) {
        this.callBack = callBack;
    }

    public void setAllPlayList(List<MPlayModel> allPlayList) {
        this.allPlayList = allPlayList;
    }
}
