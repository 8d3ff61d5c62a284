/*
 * Turns a path string and its CIPModel into one reaction of the video module. It can show or
 * refresh the incoming-call dialog, open the call screen for a user's call, pass cancel, hang-up,
 * answer and gift signals to the open VVideoActivity, toast a price hint, or post catch, diamond,
 * wish and pay events. Signals for the call screen find it through getVideoActivity and are
 * dropped when neither the given activity nor the top activity is a VVideoActivity. The only state
 * is inviteDialog: showUserInvite refreshes it in place through an event or replaces it, while
 * closing an invite goes out as a VCloseInviteEvent.
 */
package com.alledex.video.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.TopActivityUtils;
import com.alledex.video.activity.VVideoActivity;
import com.alledex.video.dialog.VUserInviteDialog;
import com.alledex.video.model.VCloseInviteEvent;
import com.alledex.video.model.VPayEvent;
import com.alledex.video.model.VRefreshMatchDialogEvent;
import com.alledex.video.model.VVideoCatchEvent;
import com.alledex.video.model.VVideoDiamondEvent;
import com.alledex.video.model.VWishEvent;

/**
 * The video module's provider: turns the video call signalling and the gift and pay results into
 * the invite dialog, the call screen's steps and the video events. Holds at most one invite
 * dialog.
 */
@Route(path = "/video/utils/vjumputils")
public class VJumpUtils implements CJumpIProvider {

    /**
     * 邀请弹窗
     */
    public VUserInviteDialog inviteDialog;

    /**
     * Nothing to set up: the provider keeps no state besides inviteDialog, which starts null.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void jump(FragmentActivity activity, String path, CIPModel model) {
        // A null or unknown path does nothing.
        if (path == null) {
            return;
        }
        // Any exception raised by a handler is printed and swallowed, so a failing signal never
        // reaches the caller.
        try {
            switch (path) {
                // An anchor's call arriving on the user's side; it needs the model here, and
                // showUserInvite further needs a live activity.
                case "/video/dialog/vuserinvitedialog":
                    if (model != null) {
                        showUserInvite(activity, model);
                    }
                    break;
                // Does not use the activity argument; the call screen is opened through the
                // router.
                case "/video/dialog/vinvitedialog":
                    if (model != null) {
                        showInvite(model);
                    }
                    break;
                // Both cancel paths close any invite for the call first and then let an open call
                // screen react, so the VCloseInviteEvent is posted even when no call screen is
                // open.
                case "/video/dialog/vcanceldialog":
                case "/video/e/cancel": {
                    // 对方取消了呼叫
                    if (model != null) {
                        closeInvite(model.getTel_id());
                        VVideoActivity videoActivity = getVideoActivity(activity);
                        if (videoActivity != null) {
                            videoActivity.onCallCancel(model.getTel_id());
                        }
                    }
                    break;
                }
                // Same order as cancel, but the call screen also gets the model's message along
                // with the hang-up.
                case "/video/e/close": {
                    // 对方挂断
                    if (model != null) {
                        closeInvite(model.getTel_id());
                        VVideoActivity videoActivity = getVideoActivity(activity);
                        if (videoActivity != null) {
                            videoActivity.onCallClose(model.getTel_id(), model.getMsg());
                        }
                    }
                    break;
                }
                // Answer and refusal both arrive on this path and are passed whole to the call
                // screen.
                case "/video/e/jump": {
                    // 对方接听或拒绝
                    VVideoActivity videoActivity = getVideoActivity(activity);
                    if (model != null && videoActivity != null) {
                        videoActivity.onCallAnswer(model);
                    }
                    break;
                }
                // Both gift paths feed showGift, this one with the model's gift result and the
                // next with its MQTT result.
                case "/video/e/gift": {
                    VVideoActivity videoActivity = getVideoActivity(activity);
                    if (model != null && videoActivity != null) {
                        videoActivity.showGift(model.getGiftResult());
                    }
                    break;
                }
                case "/video/e/mqtt": {
                    VVideoActivity videoActivity = getVideoActivity(activity);
                    if (model != null && videoActivity != null) {
                        videoActivity.showGift(model.getMqtt_result());
                    }
                    break;
                }
                case "/video/e/hintprice": {
                    // The toast needs a context: the given activity when there is one, otherwise
                    // the top activity. With neither, or with no message, nothing shows.
                    FragmentActivity top = activity != null ? activity : TopActivityUtils.getInstance().getActivity();
                    if (model != null && top != null && model.getMsg() != null) {
                        CToastUtils.showShortToast(top, model.getMsg());
                    }
                    break;
                }
                // Posted without looking at the model.
                case "/video/e/catch":
                    CEventUtils.post(new VVideoCatchEvent());
                    break;
                // The event is still posted for a null model, then carrying no diamond id.
                case "/video/e/diamond": {
                    VVideoDiamondEvent diamondEvent = new VVideoDiamondEvent();
                    if (model != null) {
                        diamondEvent.setDiamondId(model.getSecond());
                    }
                    CEventUtils.post(diamondEvent);
                    break;
                }
                // As with diamond, a null model still posts an event, only without wish gift data.
                case "/video/e/wish": {
                    VWishEvent wishEvent = new VWishEvent();
                    if (model != null) {
                        wishEvent.handleEvent(model.getWish_gift());
                    }
                    CEventUtils.post(wishEvent);
                    break;
                }
                // Both pay paths post the same empty VPayEvent, so listeners cannot tell them
                // apart.
                case "/video/e/pay":
                case "/video/e/close/firstRecharge":
                    CEventUtils.post(new VPayEvent());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The call screen that the signal is for: the given activity or the top one.
     */
    public final VVideoActivity getVideoActivity(FragmentActivity activity) {
        // The given activity wins; the top activity is the fallback for signals that arrive with a
        // null or different activity. Null means no call screen is shown.
        if (activity instanceof VVideoActivity) {
            return (VVideoActivity) activity;
        }
        FragmentActivity top = TopActivityUtils.getInstance().getActivity();
        if (top instanceof VVideoActivity) {
            return (VVideoActivity) top;
        }
        return null;
    }

    /**
     * 主播来电：同一界面已有弹窗时刷新它，否则新建
     */
    public final void showUserInvite(FragmentActivity activity, CIPModel model) {
        // A missing or finishing activity drops the invite entirely and leaves any existing dialog
        // as it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CTelVirtualVideoModel after = model.getAfter_video();
        // Refresh is chosen only when the dialog is showing on this same activity; a dialog on
        // another activity is replaced instead.
        if (inviteDialog != null && inviteDialog.isShowing() && inviteDialog.getActivity() == activity) {
            // The dialog reads the event by position, not by name: see VUserInviteDialog.vRefreshView.
            VRefreshMatchDialogEvent event = new VRefreshMatchDialogEvent();
            event.setZbInfo(model.getZb_user_info());
            event.setTitle(model.getTel_id());
            event.setIcon(model.getCall_channel_id());
            event.setName(model.getCall_from());
            event.setSign(model.getCall_version_name());
            event.setDistance(model.getIs_virtual());
            event.setPrice(model.getHang_up_time_limit());
            event.setRoomType(model.getVirtual_video_url());
            event.setSex(model.getVirtual_img_url());
            event.setVideoId(model.getQuestion_id());
            event.setStatus(model.getIm_type());
            event.setTip(model.getVirtual_answer_tel());
            event.setLevel(model.getCall_back_status());
            event.setVirtualVideo(after);
            CEventUtils.post(event);
            return;
        }
        // Dismissing first keeps at most one invite on screen before the field is overwritten.
        if (inviteDialog != null && inviteDialog.isShowing()) {
            inviteDialog.dismiss();
        }
        inviteDialog = new VUserInviteDialog(activity);
        inviteDialog.setTelId(model.getTel_id());
        inviteDialog.setZbInfo(model.getZb_user_info());
        inviteDialog.setChannelId(model.getCall_channel_id());
        inviteDialog.setCallType(model.getCall_from());
        inviteDialog.setCallVersion(model.getCall_version_name());
        inviteDialog.setVirtualFlag(model.getIs_virtual());
        inviteDialog.setVirtualUrl(model.getVirtual_video_url());
        inviteDialog.setCoverUrl(model.getVirtual_img_url());
        // The virtual video is set only when after_video exists, and its cover only when that
        // video also has video info.
        if (after != null) {
            inviteDialog.setVirtualVideo(after.getVideo());
            if (after.getVideo_info() != null) {
                inviteDialog.setVirtualCover(after.getVideo_info().getCover());
            }
        }
        inviteDialog.setQuestionId(model.getQuestion_id());
        inviteDialog.setImType(model.getIm_type());
        inviteDialog.setVirtualAnswerTel(model.getVirtual_answer_tel());
        inviteDialog.setCallBackStatus(model.getCall_back_status());
        // The auto-reject runs out with the call's hang-up limit, in seconds.
        inviteDialog.setCountdown(model.getHang_up_time_limit());
        // The seconds of call the user's coins pay for: under 60 the accept goes to recharge.
        inviteDialog.setCoinCount(model.getAvailableSeconds());
        inviteDialog.show();
    }

    /**
     * 用户来电：主播在通话界面接听或拒绝
     */
    public final void showInvite(CIPModel model) {
        // Passes the call to the call screen as string extras; the router launches VVideoActivity
        // with them.
        Bundle bundle = new Bundle();
        bundle.putString("tel_id", model.getTel_id());
        bundle.putString("call_channel_id", model.getCall_channel_id());
        // call_type and identity_type are constants here, not read from the model.
        bundle.putString("call_type", "2");
        bundle.putString("identity_type", "1");
        bundle.putString("call_from", model.getCall_from());
        bundle.putString("call_version_name", model.getCall_version_name());
        bundle.putString("is_virtual", model.getIs_virtual());
        bundle.putString("hang_up_time_limit", model.getHang_up_time_limit());
        bundle.putString("match_price", model.getMatch_price());
        // user_info travels as JSON and to_ct_id is read from it, so both are left out when the
        // model has no user.
        CUserModel user = model.getUser_info();
        if (user != null) {
            bundle.putString("user_info", CGsonUtils.toJson(user));
            bundle.putString("to_ct_id", user.getU_ct_id());
        }
        CRouterUtils.navigateWithBundle("/video/activity/VVideoActivity", bundle);
    }

    /**
     * Posts a VCloseInviteEvent instead of using inviteDialog, so the close reaches listeners even
     * when this provider holds no dialog; the field keeps its value.
     */
    public final void closeInvite(String telId) {
        VCloseInviteEvent event = new VCloseInviteEvent();
        event.setTelId(telId);
        CEventUtils.post(event);
    }
}
