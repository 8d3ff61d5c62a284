/*
 * Bottom dialog offering report, block and cancel actions for the user set through
 * setTargetUserId. Report opens the report screen with that id and closes. Block posts a relation
 * change with status "4", then on success posts HVideoRefreshEvent and closes. Cancel just closes.
 * Views are bound by ButterKnife, and the request uses one CNetCallBack.
 */
package com.alledex.home.dialog;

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
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.model.HVideoRefreshEvent;

import java.util.HashMap;

public class HReportDialog extends CBaseBottomDialog {

    @BindView(R2.id.tv_report)
    public TextView tvReport;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_black)
    public TextView tvBlack;
    public FragmentActivity activity;
    public CNetCallBack netCallBack;
    public String targetUserId;

    public HReportDialog(@NonNull FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = (View) LayoutInflater.from(getContext()).inflate(R.layout.dialog_h_report, null);
        // Binding must come before setupViews, which attaches listeners to the bound TextView
        // fields.
        ButterKnife.bind(this, view);
        setupViews(view);
        // The callback is needed only once block is tapped, so building it after the listeners
        // still works.
        initNetCallBack();
        setContentView(view);
    }

    public final void setupViews(View view) {
        setupClickListeners();
    }


    public final void setupClickListeners() {
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // targetUserId is read at click time, so setTargetUserId may be called any time
                // before the tap. If it is never called, null is passed.
                CRouterUtils.navigateWithString("/mine/activity/MReportActivity", "to_ct_id", targetUserId);
                dismiss();
            }
        });
        //拉黑
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss here. The dialog closes in onSuccess after the request
                // succeeds, and on failure it stays open and shows the server message.
                submitRelation("4");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int code, String response) {
                if (code == 140030) {
                    CEventUtils.post(new HVideoRefreshEvent());
                    HReportDialog.this.dismiss();
                }
            }

            @Override
            public void onFailure(int code, int status, String msg) {
                CToastUtils.showShortToast(activity, msg);
            }
        };
    }


    public final void submitRelation(String status) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        // ct_id is added only when a stored user exists. to_ct_id and status are always sent, and
        // to_ct_id may be null.
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (null != userModel) {
            params.put("ct_id", userModel.getUser_id());
        }
        params.put("to_ct_id", targetUserId);
        params.put("status", status);

        CNetUtils.sendRequestWithParams(activity, 140030, "https://server.example/api/user/setUserRelation", params, netCallBack);
    }

    /**
     * Must be called before the report or block action is used, and the value is not checked.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }
}
