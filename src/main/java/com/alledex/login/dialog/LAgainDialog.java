/*
 * Shows a two-button dialog and passes the user's choice to an optional callback. onCreate
 * inflates dialog_l_again, lets ButterKnife fill tvAgree and tvCancel, and then wires the two
 * buttons. Each button reports to callback if one is set, and then closes the dialog.
 */
package com.alledex.login.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseDialog;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.login.R;
import com.alledex.login.R2;

/**
 * 确认取消
 */
public class LAgainDialog extends CBaseDialog {

    /**
     * Read at click time, so it may be assigned any time before the user taps. If it is left null,
     * the buttons only dismiss.
     */
    public CInfoCallBack callback;
    @BindView(R2.id.tv_agree)
    public TextView tvAgree;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    protected LAgainDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog does not close it, so that tap never reaches callback.
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_l_again, null);
        // Must run before initViews, because setListeners dereferences tvAgree and tvCancel, which
        // stay null until they are bound.
        ButterKnife.bind(this, view);
        initViews(view);
        setContentView(view);
    }

    public final void initViews(View root) {
        setListeners();
    }

    public final void setListeners() {
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    callback.onConfirm();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }
}
