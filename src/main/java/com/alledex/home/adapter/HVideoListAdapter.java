/*
 * Fills each video-list row from an HVideoListModel: name, sex/age, intro text, online-status
 * badge, photo and, only for rows whose identity is "55", a say-hi/video button and a guardian
 * badge. Row and photo clicks open either the VIP page or the user's profile, chosen from pageType
 * and the pay flag of the user read from CMMKVUtils. The say-hi button calls onSayHiClick, which
 * looks up the row's item and passes it to sayHiCallBack as a cancel or a send, depending on
 * say_hi_status. pageType is fixed at construction. Say-hi clicks reach nothing until
 * setSayHiCallBack has been called.
 */
package com.alledex.home.adapter;

import android.text.TextUtils;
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
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.model.HVideoListModel;
import com.alledex.home.port.HSayHiClickCallBack;

import org.jetbrains.annotations.NotNull;

public class HVideoListAdapter extends BaseQuickAdapter<HVideoListModel, BaseViewHolder> implements LoadMoreModule {


    /**
     * Used as the Glide context for every image load and passed to CUMUtils.init.
     */
    public FragmentActivity         activity;
    /**
     * May stay null, and then say-hi clicks do nothing after the shouldProceed check.
     */
    public HSayHiClickCallBack      sayHiCallBack;
    /**
     * Only the value "2" changes behaviour. With "2" and an unpaid user, the photo loads through
     * loadRestrictedImage and clicks open the VIP page.
     */
    public String                   pageType;

    public HVideoListAdapter(FragmentActivity activity,String pageType) {
        super(R.layout.item_h_video_list);
        this.activity = activity;
        this.pageType = pageType;
    }

    public void setSayHiCallBack(HSayHiClickCallBack sayHiCallBack) {
        this.sayHiCallBack = sayHiCallBack;
    }

    /**
     * layoutPosition must already be a data index, so the caller subtracts the header count. A
     * say_hi_status of 1 reports a cancel, and any other value, such as 0, reports a send. Both
     * carry the same position and own_id.
     */
    public final void onSayHiClick(int layoutPosition){
        if (!MyUtils.shouldProceed())return;
        HVideoListModel item = getItem(layoutPosition);
        if (item.getSay_hi_status() == 1){
            if (sayHiCallBack!=null){
                sayHiCallBack.onSayHiCancel(layoutPosition,item.getOwn_id());
            }
        }else {
            if (sayHiCallBack!=null){
                sayHiCallBack.onSayHiSend(layoutPosition,item.getOwn_id());
            }
        }

    }

    /**
     * Runs for each bound row, and recycled views carry the previous row's state. So every view
     * whose look depends on the row gets its visibility or text set in each branch.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, HVideoListModel model) {
        View root                   = helper.getView(R.id.rl_all);
        ImageView photo             = helper.getView(R.id.iv_video_photo);
        View                 llOneLineLayout      = helper.getView(R.id.ll_one_line_layout);
        View       vBall                = helper.getView(R.id.v_ball);
        TextView   tvOnline             = helper.getView(R.id.tv_online);
        ImageView  ivAttest             = helper.getView(R.id.iv_attest);
        TextView   tvLocation           = helper.getView(R.id.tv_location);
        TextView   tvTime               = helper.getView(R.id.tv_time);
        ImageView siVideo            = helper.getView(R.id.si_video);
        ImageView  ivGuard              = helper.getView(R.id.iv_guard);
        TextView   tvName               = helper.getView(R.id.tv_name);
        TextView   tvUserSexAge         = helper.getView(R.id.tv_user_sex_age);
        TextView   tvInfo               = helper.getView(R.id.tv_info);
        // Read once per bind. The listener below tests the pay flag of this same object when
        // clicked.
        CUserModel myUser = CMMKVUtils.getUserInfo();
        // Shared by the whole row and the photo. It does nothing when own_id is null. The
        // CUserModel passed to the profile page carries only the user id and icon URL.
        View.OnClickListener listener= v -> {
            if (!MyUtils.shouldProceed())return;
            if (model.getOwn_id()!=null){
                CUserModel cUserModel = new CUserModel();
                cUserModel.setUser_id(model.getOwn_id());
                cUserModel.setIcon_url(model.getVideo_icon());
                // Non-paying users on page type "2" are sent to the VIP page instead of the profile
                if (TextUtils.equals("2",pageType)&&myUser.getIs_pay()==0){
                    CRouterUtils.navigate("/mine/activity/MVipActivity");
                }else {
                    CRouterUtils.navigateWithSerializable("/mine/activity/minfoactivity","userInfo",cUserModel);
                }
                // The event is tracked after either route, VIP page or profile.
                MyUtils.trackAdjustEvent("w290bi");
            }
        };
        root.setOnClickListener(listener);
        photo.setOnClickListener(listener);
        tvName.setText(MyUtils.nullToEmpty(model.getNickname()));
        // Caps the name at 82dp, converted to pixels for the current screen density.
        tvName.setMaxWidth(SizeUtils.dp2px(82));
        // The selected state is true only for sex "2", and false for any other value, including
        // null.
        tvUserSexAge.setSelected("2".equals(model.getSex()));
        tvUserSexAge.setText(model.getAge());

        String userIntroduce = model.getUser_introduce();
        // StringUtils.isEmpty treats both null and "" as empty, so either one shows the fallback
        // string resource.
        if (!StringUtils.isEmpty(userIntroduce)){
            tvInfo.setText(userIntroduce);
        }else {
            tvInfo.setText(getContext().getString(R.string.momowuyu_ffb244c3b25091c0d746506e84238889));
        }

        // Appending "" turns the online value into a string, so 3 becomes "3" and picks the second
        // background and label. Only 1, 3 and 4 have their own case. Any other value, for example
        // 0 or 2, takes the default background and label.
        switch (model.getIs_online()+""){
            case "1":
                llOneLineLayout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_layout);
                tvOnline.setText(getContext().getString(R.string.zaixian_68905cf391b2428572e6446042ab1029));
                break;
            case "3":
                llOneLineLayout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_one_layout);
                tvOnline.setText(getContext().getString(R.string.mangliu_0f187d38e5bf34da071f69dbb0c012a6));
                break;
            case "4":
                llOneLineLayout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_two_layout);
                tvOnline.setText(getContext().getString(R.string.wurao_5f5b490e3f8a14481eb2f1a5adf3acc9));
                break;
            default:
                llOneLineLayout.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_three_layout);
                tvOnline.setText(getContext().getString(R.string.lixian_50d4a8502e0ba5411582c33e29354096));
                break;
        }

        // Uses the same test as the click listener, so a row whose click leads to the VIP page
        // also shows the restricted image. Otherwise the image gets 12dp rounded corners with
        // home_perch as the placeholder.
        if (TextUtils.equals("2",pageType)&&myUser.getIs_pay()==0){
            CGlideUtils.loadRestrictedImage(activity, model.getVideo_icon(), photo);
        }else {
            CGlideUtils.loadRoundedImage(activity, model.getVideo_icon(), photo, SizeUtils.dp2px(12), R.drawable.home_perch);
        }

        if ("55".equals(model.getIdentity())){
            siVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it stays right after rows shift. Subtracting the header count turns it into
                    // the data index that getItem expects.
                    onSayHiClick(helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
            if ("1".equals(model.getVideo_status())){
                ivAttest.setVisibility(View.GONE);
            }else {
                ivAttest.setVisibility(View.GONE);
            }
            siVideo.setVisibility(View.VISIBLE);
            // The icon follows the same say_hi_status split as onSayHiClick: status 1 shows the hi
            // icon, for which a click sends a cancel.
            if (model.getSay_hi_status() == 1){
                siVideo.setImageResource(R.drawable.fanpage_icon_hi);
            }else {
                siVideo.setImageResource(R.drawable.fanpage_icon_video);
            }

            // The guardian badge shows only for a non-empty URL and is hidden otherwise, so a
            // recycled row does not keep a stale badge.
            if (!StringUtils.isEmpty(model.getGuardian_url())){
                CGlideUtils.loadImage(activity, model.getGuardian_url(), ivGuard);
                ivGuard.setVisibility(View.VISIBLE);
            }else {
                ivGuard.setVisibility(View.GONE);
            }
            // Called on every bind of an identity "55" row, including rebinds while scrolling.
            CUMUtils.init(activity,"hp_anchor_exp");
        }else {
            // Rows with any other identity hide all four of these views, including tvTime, which
            // the identity "55" branch never touches.
            ivAttest.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            siVideo.setVisibility(View.GONE);
            ivGuard.setVisibility(View.GONE);
        }
    }

}
