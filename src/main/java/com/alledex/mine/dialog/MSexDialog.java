/*
 * Shows a dialog built on CBaseBottomDialog with two options and a cancel button. Each option
 * sends a different string resource to the optional MGuardTimeCallBack and then closes the dialog,
 * while cancel only closes it. onCreate inflates and binds the layout before attaching the
 * listeners. The callback is read at click time, so it can be set before or after the dialog is
 * shown.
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
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MGuardTimeCallBack;

public class MSexDialog extends CBaseBottomDialog {

    @BindView(R2.id.tv_report)
    public TextView tvReport;
    @BindView(R2.id.tv_black)
    public TextView tvBlack;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    /**
     * Optional receiver of the chosen option; while it is null, the two option rows only dismiss
     * the dialog.
     */
    public MGuardTimeCallBack guardTimeCallBack;

    public MSexDialog(@NonNull FragmentActivity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root view's own layout width and height attributes are
        // not applied; sizing comes from setContentView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_m_sex, null);
        // Binding must come before initViews, because setListeners dereferences all three bound
        // TextViews.
        ButterKnife.bind(this, view);
        initViews(view);
        setContentView(view);
    }

    public final void initViews(View view) {
        setListeners();
    }

    public final void setListeners() {
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guardTimeCallBack != null) {
                    // The callback receives the resolved resource text rather than an id; the
                    // second option sends a different resource through the same method.
                    guardTimeCallBack.onResult(getContext().getString(R.string.nan_36a4908a557796858a347c063a73ce60));
                }
                // The dialog is dismissed whether or not a callback is set.
                dismiss();
            }
        });

        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guardTimeCallBack != null) {
                    guardTimeCallBack.onResult(getContext().getString(R.string.nu_87c835a6b1749374a7524a596087b296));
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setGuardTimeCallBack(MGuardTimeCallBack guardTimeCallBack) {
        this.guardTimeCallBack = guardTimeCallBack;
    }
}
