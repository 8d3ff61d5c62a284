/*
 * Shows a dialog of four actions for one visitor entry. Two rows report the fixed codes "1" and
 * "2" through MGuardTimeCallBack and then close. One row sends a delete request and reports "3"
 * only after a successful reply to that request, and cancel only closes. onCreate inflates and
 * binds the layout, then builds the network listener before wiring the clicks. Callers supply the
 * target id with setDeleteCtId and the callback with setGuardTimeCallBack, and both are read when
 * a row is clicked.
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
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MGuardTimeCallBack;

import java.util.HashMap;

public class MVisitorMoreDialog extends CBaseBottomDialog {

    @BindView(R2.id.tv_send_message)
    public TextView tv_send_message;
    @BindView(R2.id.tv_send_video)
    public TextView tv_send_video;
    @BindView(R2.id.tv_del_friend)
    public TextView tv_del_friend;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    public MGuardTimeCallBack guardTimeCallBack;
    public CNetCallBack netCallBack;
    /**
     * Sent as delete_ct_id; it is read when the delete row is clicked, so it must be set before
     * then.
     */
    public String deleteCtId;

    /**
     * Stored because CNetUtils and CToastUtils are given the activity rather than the dialog's
     * context.
     */
    public FragmentActivity activity;

    public MVisitorMoreDialog(@NonNull FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_m_visitor, null);
        ButterKnife.bind(this, view);
        initViews(view);
        setContentView(view);
    }

    public final void initViews(View view) {
        // Builds netCallBack here, so it is non-null by the time the delete row can be clicked.
        initNetCallBack();
        setListeners();
    }

    public final void setListeners() {
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guardTimeCallBack != null) {
                    guardTimeCallBack.onResult("1");
                }
                dismiss();
            }
        });

        tv_send_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guardTimeCallBack != null) {
                    guardTimeCallBack.onResult("2");
                }
                dismiss();
            }
        });

        tv_del_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the shared common parameters, then adds the current user's ct_id
                // from the stored user info and the id of the entry to delete.
                HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
                params.put("ct_id", CMMKVUtils.getUserInfo().getCt_id());
                params.put("delete_ct_id", deleteCtId);
                // The dialog stays open while the request runs, and 140014 tags the request so
                // onSuccess can recognise its reply.
                CNetUtils.sendRequestWithParams(activity, 140014,
                        "https://app.example/api/user/deleteVisit", params, netCallBack);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public final void initNetCallBack() {
        this.netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String responeStr) {
                // Only the reply carrying the delete request's code reports "3" and closes the
                // dialog; other codes are ignored.
                if (requestCode == 140014) {
                    if (guardTimeCallBack != null) {
                        guardTimeCallBack.onResult("3");
                    }
                    dismiss();
                }
            }

            @Override
            public void onFailure(int requestCode, int fromPeople, String msg) {
                // On failure the dialog stays open and only shows the message, so the user can
                // press delete again or cancel.
                CToastUtils.showShortToast(activity, msg);
            }
        };
    }

    public void setDeleteCtId(String id) {
        this.deleteCtId = id;
    }

    public void setGuardTimeCallBack(MGuardTimeCallBack guardTimeCallBack) {
        this.guardTimeCallBack = guardTimeCallBack;
    }
}
