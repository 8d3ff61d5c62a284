/*
 * Binds host cards in a load-more RecyclerView list from HVideoListModel items. convert looks up
 * each card's views, sets the avatar, name, city, coin count, VIP guard icon and online badge, and
 * attaches click listeners. Taps on the card or avatar open the user's profile through the router.
 * The audio and video icons go through handleClick, which reads the item at the click-time
 * position and forwards it to clickCallBack. A tap on the coin text sends a network request
 * carrying the host's own_id.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.model.HVideoListModel;
import com.alledex.home.port.HVideoHostClickCallBack;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class HVideoHostListAdapter extends BaseQuickAdapter<HVideoListModel, BaseViewHolder> implements LoadMoreModule {
    public FragmentActivity activity;
    public HVideoHostClickCallBack clickCallBack;

    public void setClickCallBack(HVideoHostClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public HVideoHostListAdapter(FragmentActivity activity) {
        super(R.layout.item_h_video_host_list);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HVideoListModel item) {
        View rl_all = helper.getView(R.id.rl_all);
        ImageView iv_video_photo = helper.getView(R.id.iv_video_photo);
        View ll_one_line_layout = helper.getView(R.id.ll_one_line_layout);
        View v_ball = helper.getView(R.id.v_ball);
        TextView tv_online = helper.getView(R.id.tv_online);

        ImageView iv_guard = helper.getView(R.id.iv_guard);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_location = helper.getView(R.id.tv_location);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);

        ImageView si_video = helper.getView(R.id.si_video);
        ImageView si_audio = helper.getView(R.id.si_audio);


        // Each tap sends the request with the common parameters from CNetUtils plus to_ct_id set
        // to this item's own_id.
        tv_diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                String url = "https://app.service.example/api/tel/userTelVirtual";
                HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
                params.put("to_ct_id", item.getOwn_id());
                CNetUtils.sendRequestWithParams(activity, 10000, url, params, new CNetCallBack() {
                    @Override
                    public void onSuccess(int code, String msg) {
                    }

                    @Override
                    public void onFailure(int net, int code, String msg) {
                    }
                });

            }
        });
        // One listener serves both the whole card and the avatar. It stops when
        // MyUtils.shouldProceed returns false and does nothing for a null own_id; otherwise it
        // passes a CUserModel holding the id and video icon to the profile route under the key
        // "userInfo", then calls CUMUtils.init with "hp_anchorImg_click".
        View.OnClickListener avatarListener =
                view -> {
                    if (!MyUtils.shouldProceed()) return;
                    //个人头像点击
                    if (item.getOwn_id() != null) {
                        CUserModel model = new CUserModel();
                        model.setUser_id(item.getOwn_id());
                        model.setIcon_url(item.getVideo_icon());
                        CRouterUtils.navigateWithSerializable("/mine/activity/minfoactivity", "userInfo", model);

                        CUMUtils.init(activity, "hp_anchorImg_click");
                    }
                };
        rl_all.setOnClickListener(avatarListener);
        iv_video_photo.setOnClickListener(avatarListener);

        // Only is_vip equal to 1 shows the guard icon and every other value hides it; both
        // branches are needed because recycled rows keep their last visibility.
        if (item.getIs_vip() == 1) {
            iv_guard.setVisibility(View.VISIBLE);
        } else
            iv_guard.setVisibility(View.GONE);
        // The avatar is loaded rounded, with 12 dp converted to pixels for the screen density.
        CGlideUtils.loadRoundImage(activity, item.getVideo_icon(), iv_video_photo, SizeUtils.dp2px(12.0F));
        tv_diamond.setText(item.getCoin_num());
        tv_name.setText(MyUtils.nullToEmpty(item.getNickname()));
        String userCity = item.getCity();
        // A null or empty city hides the location line rather than leaving a blank gap; both
        // branches reset visibility for recycled rows.
        if (!StringUtils.isEmpty((CharSequence) (userCity))) {
            tv_location.setText(userCity);
            tv_location.setVisibility(View.VISIBLE);
        } else {
            tv_location.setVisibility(View.GONE);
        }
        // Prefixing "" turns is_online into a String, so a null becomes "null" and takes the
        // default badge instead of throwing. "1", "3" and "4" each pick their own background and
        // label.
        switch ("" + item.getIs_online()) {
            case "1":
                ll_one_line_layout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_layout);
                tv_online.setText(getContext().getString(R.string.zaixian_68905cf391b2428572e6446042ab1029));
                break;
            case "3":
                ll_one_line_layout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_one_layout);
                tv_online.setText(getContext().getString(R.string.mangliu_0f187d38e5bf34da071f69dbb0c012a6));
                break;
            case "4":
                ll_one_line_layout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_two_layout);
                tv_online.setText(getContext().getString(R.string.wurao_5f5b490e3f8a14481eb2f1a5adf3acc9));
                break;
            default:
                ll_one_line_layout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_three_layout);
                tv_online.setText(getContext().getString(R.string.lixian_50d4a8502e0ba5411582c33e29354096));
                break;
        }
        // Both call icons always show; the audio icon calls handleClick with isCall true and the
        // video icon with false.
        si_audio.setVisibility(View.VISIBLE);
        si_video.setVisibility(View.VISIBLE);
        si_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(helper.getLayoutPosition(), true);
            }
        });
        si_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(helper.getLayoutPosition(), false);
            }
        });
    }

    /**
     * Reads the item at the position taken at click time, so rows that moved after binding still
     * map to their current item. isCall true sends id, nickname and icon to onHostActionClick, and
     * false sends only the id to onHostItemClick. Nothing happens when shouldProceed returns false
     * or no callback is set.
     */
    public final void handleClick(int position, boolean isCall) {
        if (!MyUtils.shouldProceed()) return;
        HVideoListModel item = getItem(position);
        if (isCall) {
            if (clickCallBack != null) {
                clickCallBack.onHostActionClick(position, item.getOwn_id(), item.getNickname(), item.getVideo_icon());
            }
        } else {
            if (clickCallBack != null) clickCallBack.onHostItemClick(position, item.getOwn_id());
        }
    }
}
