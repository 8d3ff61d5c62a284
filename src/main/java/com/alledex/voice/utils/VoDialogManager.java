/*
 * Holds at most one incoming-invite dialog in a process-wide singleton and decides whether to
 * show, replace or refresh it. showInvite reads the top activity and skips it when that activity
 * is the voice screen or when the stored "vvideo" flag is "1". Otherwise it reuses the held dialog
 * if it belongs to that activity, or dismisses it and builds a new one. dismissInvite drops the
 * dialog so the next invite starts fresh. Both methods print and swallow any exception.
 */
package com.alledex.voice.utils;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.TopActivityUtils;
import com.alledex.voice.activity.VVoiceActivity;
import com.alledex.voice.dialog.VoInviteDialog;
import com.alledex.voice.model.VoMqttResultModel;
import com.alledex.voice.model.VoRefreshInviteEvent;

public class VoDialogManager {

    /**
     * 通话弹窗
     */
    public VoInviteDialog dialog;

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * object.
     */
    public static volatile VoDialogManager instance;

    public static VoDialogManager getInstance() {
        if (null == instance) {
            synchronized (VoDialogManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (null == instance) {
                    instance = new VoDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示被邀请函
     */
    public void showInvite(VoMqttResultModel minIp) {
        try {
            FragmentActivity activity = TopActivityUtils.getInstance().getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof VVoiceActivity) {  //在通话界面不弹窗
                    return;
                }

                // Only a stored value of exactly "1" under "vvideo" suppresses the invite; any
                // other value lets it through.
                if ("1".equals(CMMKVUtils.getString("vvideo"))) {
                    return;
                }

                if (null != dialog) {
                    // A dialog tied to an older activity is dismissed and rebuilt on the current
                    // one, with the result set before show.
                    if (activity != dialog.getActivity()) { //通话弹窗和当前界面不一致
                        dialog.dismiss();

                        dialog = new VoInviteDialog(activity);
                        dialog.setMqttResult(minIp);
                        dialog.show();
                    } else {
                        // For the same activity, the new result reaches the dialog only through
                        // the posted VoRefreshInviteEvent, not setMqttResult.
                        dialog.show();

                        VoRefreshInviteEvent refreshInviteEvent = new VoRefreshInviteEvent();
                        refreshInviteEvent.setResult(minIp);
                        CEventUtils.post(refreshInviteEvent);
                    }
                } else {
                    dialog = new VoInviteDialog(activity);
                    dialog.setMqttResult(minIp);
                    dialog.show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 清除收到的邀请函
     */
    public void dismissInvite() {
        try {
            if (null != dialog) {
                dialog.dismiss();
                // Nulling the field sends the next showInvite down the create-new branch.
                dialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
