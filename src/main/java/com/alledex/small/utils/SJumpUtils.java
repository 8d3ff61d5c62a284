/*
 * Dispatches on a path string passed to jump, performing one of four actions in this module:
 * showing a sheet dialog for a post, posting a photo-selection event, showing a confirm dialog for
 * a locked video, or posting a VIP refresh event. The class is registered with ARouter under its
 * @Route path and implements CJumpIProvider. An unmatched path does nothing, and any exception
 * raised while handling a path is caught and printed instead of propagating.
 */
package com.alledex.small.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.small.R;
import com.alledex.small.dialog.SSheetDialogFragment;
import com.alledex.small.dialog.SUnlockVideoDialog;
import com.alledex.small.model.SRefreshIsVipEvent;
import com.alledex.small.model.SSelectEvent;

@Route(path = "/small/utils/sjumputils")
public class SJumpUtils implements CJumpIProvider {
    @Override
    public void jump(FragmentActivity activity, String value, CIPModel model) {
        try {
            if ("/small/dialog/ssheetdialogfragment".equals(value)) {
                if (null != activity) {
                    // Without a model the dialog is still shown, just without a post_id argument.
                    SSheetDialogFragment sSheetDialogFragment = new SSheetDialogFragment();
                    if (null != model) {
                        Bundle bundle = new Bundle();
                        bundle.putString("post_id", model.getPost_id());
                        sSheetDialogFragment.setArguments(bundle);
                    }
                    sSheetDialogFragment.show(activity.getSupportFragmentManager(), "sSheetDialogFragment");
                }
            } else if ("/small/e/photo".equals(value)) {
                // Only the model is needed here; activity may be null on this path.
                if (null != model) {
                    SSelectEvent event = new SSelectEvent();
                    event.setValue(model.getSelect_photo());
                    CEventUtils.post(event);
                }
            } else if ("/small/dialog/SUnlockVideoDialog".equals(value)) {
                if (null != activity && null != model) {
                    SUnlockVideoDialog unlockVideoDialog = new SUnlockVideoDialog(activity);
                    unlockVideoDialog.setLockId(model.getLock_id());
                    unlockVideoDialog.setLockVideo(model.getLock_video());
                    unlockVideoDialog.setLockFrom(model.getLock_from());
                    // Price text is set only when lock_price is neither null nor empty; lock_video
                    // "1" selects the first string resource, and any other value, null included,
                    // selects the second.
                    if (!StringUtils.isEmpty((CharSequence) model.getLock_price())) {
                        if ("1".equals(model.getLock_video())) {
                            unlockVideoDialog.setPrice("确定花费"+ model.getLock_price() + activity.getString(R.string.zuanshijiesuomeinusi_cfe2ed043e4db85718769b5eed650d52));
                        } else {
                            unlockVideoDialog.setPrice("确定花费"+ model.getLock_price() + activity.getString(R.string.zuanshijiesuomeinusi_e7452c55b4b1d112d8f511e8eaaf6b08));
                        }

                    }
                    // Shown even when no price text was set.
                    unlockVideoDialog.show();
                }
            } else if ("/small/e/vip".equals(value)) {
                // Posted unconditionally, because neither activity nor model is checked on this
                // path.
                CEventUtils.post(new SRefreshIsVipEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {

    }
}
