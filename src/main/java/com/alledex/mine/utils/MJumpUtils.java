package com.alledex.mine.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.mine.dialog.MGiftDialog;
import com.alledex.mine.model.MCoinRefreshEvent;
import com.alledex.mine.model.MPayListEvent;
import com.alledex.mine.model.MPayRefreshEvent;
import com.alledex.mine.model.MPropsUseResultEvent;
import com.alledex.mine.model.MRefreshIsVipEvent;
import com.alledex.mine.model.MUnlockEvent;
import com.alledex.mine.model.MVideoPlayEvent;

/**
 * The mine module's entry for other modules: opens the gift dialog or posts the mine event that
 * answers a value. Unknown values do nothing.
 */
@Route(path = "/mine/utils/mjumputils")
public class MJumpUtils implements CJumpIProvider {
    @Override
    public void jump(FragmentActivity activity, String value, CIPModel model) {
        // Any exception while showing the dialog or posting is printed and swallowed, so the
        // caller never sees it.
        try {
            if ("/mine/dialog/mgiftdialog".equals(value)) {
                // The activity supplies the fragment manager; the model the receiver, the call
                // record and where the gift is sent from (1 video, 2 home, 3 chat, 4 voice).
                if (null != activity) {
                    MGiftDialog giftDialog = new MGiftDialog(activity);
                    if (null != model) {
                        Bundle bundle = new Bundle();
                        bundle.putString("to_ct_id", model.getTo_ct_id());
                        bundle.putString("tel_id", model.getTel_id());
                        bundle.putString("giftType", model.getGiftType());
                        giftDialog.setArguments(bundle);
                    }
                    giftDialog.show(activity.getSupportFragmentManager(), "mGiftDialog");
                }
            } else if ("/mine/e/payRefresh".equals(value)) {
                // A pay_result of "1" tells the shop screens the purchase went through.
                MPayRefreshEvent event = new MPayRefreshEvent();
                if (null != model) {
                    event.setRefreshValue(model.getPay_result());
                }
                CEventUtils.post(event);
            } else if ("/mine/e/payList".equals(value)) {
                // The pay type picks the shop ("1" coins); the list is the packages as JSON.
                if (null != model) {
                    MPayListEvent event = new MPayListEvent();
                    event.setFirstValue(model.getPay_type());
                    event.setSecondValue(model.getPayList());
                    CEventUtils.post(event);
                }
            } else if ("/mine/e/vip".equals(value)) {
                CEventUtils.post(new MRefreshIsVipEvent());
            } else if ("/mine/e/props".equals(value)) {
                if (null != model) {
                    MPropsUseResultEvent event = new MPropsUseResultEvent();
                    event.handleResult(model.getPropsUseResult());
                    CEventUtils.post(event);
                }
            } else if ("/mine/e/unlock".equals(value)) {
                // lock_video is "0" for a video and "1" for a photo, the unlock type the profile
                // compares.
                if (null != model) {
                    MUnlockEvent event = new MUnlockEvent();
                    event.setUnlockId(model.getLock_id());
                    event.setUnlockType(model.getLock_video());
                    CEventUtils.post(event);
                }
            } else if ("/mine/e/comment".equals(value) || "/mine/e/attest".equals(value)) {
                // A like or comment on a video, or a checked verification video, changes what the
                // open profile shows: it reloads.
                CEventUtils.post(new MVideoPlayEvent());
            } else if ("/mine/e/refreshAdAddCoin".equals(value)) {
                // The stored user has a new coin balance: screens that show it read it again.
                CEventUtils.post(new MCoinRefreshEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {

    }
}
