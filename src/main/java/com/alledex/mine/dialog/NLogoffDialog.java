/*
 * Shows a confirmation dialog with cancel and OK. OK calls NChatCallBack with an empty string as a
 * bare signal and then closes, and cancel only closes. Views are inflated from the stored activity
 * and bound in onCreate before the listeners are attached.
 */
package com.alledex.mine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseDialog;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.NChatCallBack;

public class NLogoffDialog extends CBaseDialog {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    /**
     * Bound as a TextView, so this layout's et_info need not be editable; the dialog never reads
     * its contents.
     */
    @BindView(R2.id.et_info)
    public TextView etInfo;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_ok)
    public TextView tvOk;

    public FragmentActivity activity;
    public NChatCallBack chatCallBack;

    public NLogoffDialog(FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_n_logoff, null);
        ButterKnife.bind(this, view);
        setListeners(view);
        setContentView(view);
    }


    public final void setListeners(View view) {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatCallBack != null) {
                    // The empty argument carries no data; the receiver learns only that OK was
                    // pressed.
                    chatCallBack.onResult("");
                }
                dismiss();
            }
        });
    }

    /**
     * Read at click time, so it may be set before or after the dialog is shown.
     */
    public void setChatCallBack(NChatCallBack chatCallBack) {
        this.chatCallBack = chatCallBack;
    }

}
