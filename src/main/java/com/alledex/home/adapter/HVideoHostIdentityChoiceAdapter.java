package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.HMoreAccountModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * Account chooser. The row whose user id equals userId gets the selected background.
 */
public class HVideoHostIdentityChoiceAdapter extends BaseQuickAdapter<HMoreAccountModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * 当前选中账号的 userId
     */
    public String userId = "";
    public SVGAParser svgaParser;
    public FragmentActivity activity;

    public HVideoHostIdentityChoiceAdapter(FragmentActivity activity) {
        super(R.layout.item_h_video_host_identity_choice);
        this.activity = activity;
        // Starts with the stored user's id. setUserId moves the selection later.
        userId = CMMKVUtils.getUserInfo().getUser_id();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HMoreAccountModel item) {
        ImageView ivSelectBg = helper.getView(R.id.iv_select_bg);
        ImageView iv_video_photo = helper.getView(R.id.iv_video_photo);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_msg_num = helper.getView(R.id.tv_msg_num);
        SVGAImageView svgaMsgType = helper.getView(R.id.svga_msg_type);

        //判断背景色
        if (userId.equals(item.getUserInfo().getUser_id())) {
            ivSelectBg.setVisibility(View.VISIBLE);
        } else {
            ivSelectBg.setVisibility(View.GONE);
        }

        tv_name.setText(MyUtils.nullToEmpty(item.getUserInfo().getNickname()));
        CGlideUtils.loadImage(activity, item.getUserInfo().getIcon_url(), iv_video_photo);


        // During a call the unread badge is hidden. now_tel 3 and 2 each start an animation, and
        // other positive values start none.
        if (item.getAccount_sync_info().getNow_tel() > 0) {
            //显示动效svga
            if (item.getAccount_sync_info().getNow_tel() == 3) {
                playSvga(svgaMsgType, "call_voice.svga");
            } else if (item.getAccount_sync_info().getNow_tel() == 2) {
                playSvga(svgaMsgType, "call_audio.svga");
            }
            tv_msg_num.setVisibility(View.GONE);
        } else {
            //显示红点数
            if (item.getAccount_sync_info().getUnread_message_num() > 0) {
                tv_msg_num.setText(String.valueOf(item.getAccount_sync_info().getUnread_message_num()));
                tv_msg_num.setVisibility(View.VISIBLE);
            } else {
                tv_msg_num.setVisibility(View.GONE);
            }

            // This call is guarded, so the view is still hidden even if the call throws.
            try {
                svgaMsgType.stopAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            svgaMsgType.setVisibility(View.GONE);

        }


    }

    /**
     * 更新选中的账号并刷新列表
     */
    public void setUserId(String userId) {
        this.userId = userId;
        notifyDataSetChanged();
    }


    /**
     * 收到信息同步，更新子项的接收状态
     */
    public void updateAccountSyncInfo(HMoreAccountModel.AccountSyncInfoDTO accountSyncInfoDTO) {
        // Null info or an empty list does nothing. Only the first row with the same user_id is
        // replaced, but the whole list is refreshed even if no row matched.
        if (accountSyncInfoDTO == null || getData().isEmpty()) return;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getAccount_sync_info().getUser_id().equals(accountSyncInfoDTO.getUser_id())) {
                getData().get(i).setAccount_sync_info(accountSyncInfoDTO);
                break;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * The parser is created once and reused for every row. On success the view shows the
     * animation; on error nothing changes, so the view keeps its previous state.
     */
    public final void playSvga(SVGAImageView view, String name) {
        if (view == null) return;
        try {
            if (svgaParser == null) {
                svgaParser = new SVGAParser(activity);
            }

            svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    try {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        view.setImageDrawable(drawable);
                        view.startAnimation();
                        view.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
