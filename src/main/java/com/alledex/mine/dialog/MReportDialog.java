/*
 * Bottom-sheet dialog offering a report action, a toggle for the relation with toUserId, and
 * cancel. The caller sets toUserId and blackStatus before the dialog is first shown, because
 * onCreate reads blackStatus once to pick tvBlack's label. Tapping tvBlack sends a relation
 * request through CNetUtils with request code 140030. The success callback matches that code,
 * reports "0" or "1" to the optional MGuardTimeCallBack and closes, while a failure only shows a
 * toast and leaves the dialog open.
 */
package com.alledex.mine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.port.MGuardTimeCallBack;

import java.util.HashMap;

public class MReportDialog extends CBaseBottomDialog {

    @BindView(4267)
    public TextView tvReport;
    @BindView(4129)
    public TextView tvBlack;
    @BindView(4142)
    public TextView tvCancel;

    public FragmentActivity activity;

    public CNetCallBack netCallBack;

    public String toUserId;
    /**
     * Only "1" selects the first label in refreshBlackText; any other value, including null,
     * selects the second.
     */
    public String blackStatus;

    public MGuardTimeCallBack guardTimeCallBack;

    public MReportDialog(@NonNull FragmentActivity activity) {
        super(activity);

        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_m_report, null);
        ButterKnife.bind(this, root);

        initViews(root);

        setContentView(root);
    }

    public final void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int responseCode, String responseStr) {
                switch (responseCode) {
                    case 140030:
                        if (guardTimeCallBack != null) {
                            // The label is still the one shown when the request was sent, so it
                            // tells which status went out. The first label means "7" was posted
                            // and yields "0"; otherwise "4" was posted and yields "1".
                            if ((getContext().getString(R.string.quxiaolahei_4ebba2f4efd0b503365e9b0ce09df19c)).equals(tvBlack.getText() + ""))
                                guardTimeCallBack.onResult("0");
                            else
                                guardTimeCallBack.onResult("1");
                        }

                        dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, int responseCode, String errorStr) {
                // No dismiss on failure, so the user can tap again.
                CToastUtils.showShortToast(activity, errorStr);
            }
        };
    }

    public final void initListeners() {
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates with toUserId as the "to_ct_id" extra; a null toUserId is handed on as
                // null.
                CRouterUtils.navigateWithString("/mine/activity/MReportActivity", "to_ct_id", toUserId);
                dismiss();
            }
        });

        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((getContext().getString(R.string.quxiaolahei_4ebba2f4efd0b503365e9b0ce09df19c)).equals(tvBlack.getText() + ""))
                    postRelation("7");
                else
                    postRelation("4");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public final void initViews(View root) {
        // The callback is built before the listeners are attached, because a click posts with
        // whatever netCallBack holds at that moment.
        initCallBack();

        initListeners();

        refreshBlackText();
    }

    public void setBlackStatus(String blackStatus) {
        this.blackStatus = blackStatus;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Only initViews calls this here, so a later setBlackStatus needs another call before the
     * label changes.
     */
    public final void refreshBlackText(){
        if ("1".equals(this.blackStatus)) {
            tvBlack.setText(getContext().getString(R.string.quxiaolahei_4ebba2f4efd0b503365e9b0ce09df19c));
        } else {
            tvBlack.setText(getContext().getString(R.string.lahei_76a66ca84c9a87b770051a66f95373f9));
        }
    }

    public void setGuardTimeCallBack(MGuardTimeCallBack guardTimeCallBack) {
        this.guardTimeCallBack = guardTimeCallBack;
    }

    public final void postRelation(String status){
        HashMap<String, String> params = CNetUtils.getParams(activity);

        CUserModel userModel = CMMKVUtils.getUserModel();
        // ct_id is omitted when no user model is stored, while to_ct_id and status are always put.
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
        }
        params.put("to_ct_id", toUserId);
        params.put("status", status);

        CNetUtils.post(activity, 140030, "https://app.service.example/api/user/setUserRelation", params, netCallBack);
    }
}
