/*
 * Bottom-sheet dialog that shows and changes a two-state setting stored under the MMKV key
 * "mpush". initViews reads the stored value into pushStatus, shows the check image for the
 * matching row, and installs listeners. Tapping the other row writes the new value, swaps the
 * images, and reports a string to the optional MChargeCallBack before closing.
 */
package com.alledex.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.mine.R;
import com.alledex.mine.port.MChargeCallBack;

public class MPushDialog extends CBaseBottomDialog {

    @BindView(4109)
    public TextView tvAll;
    @BindView(3562)
    public ImageView ivAll;
    @BindView(3879)
    public RelativeLayout rlAll;

    @BindView(4230)
    public TextView tvNo;
    @BindView(3622)
    public ImageView ivNo;
    @BindView(3897)
    public RelativeLayout rlNo;

    @BindView(4142)
    public TextView tvCancel;

    public MChargeCallBack chargeCallBack;
    /**
     * Only "1" counts as the second state; null, an empty value or any other string is treated
     * like "0".
     */
    public String pushStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_m_push, null);
        // The fields are null until this binding runs, and initViews uses them right after it.
        ButterKnife.bind(this, root);

        initViews(root);

        setContentView(root);
    }

    public final void initViews(View root) {

        pushStatus = CMMKVUtils.getString("mpush");
        // Example: a stored "1" hides ivAll and shows ivNo, while a missing key falls to the else
        // branch and shows ivAll.
        if ("1".equals(pushStatus)) {
            ivAll.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);
        } else {
            ivAll.setVisibility(View.VISIBLE);
            ivNo.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes and notifies only on an actual change; tapping the row that is already
                // selected just dismisses.
                if ("1".equals(pushStatus)) {
                    pushStatus = "0";
                    CMMKVUtils.putString("mpush", pushStatus);

                    ivAll.setVisibility(View.VISIBLE);
                    ivNo.setVisibility(View.GONE);

                    if (chargeCallBack != null) {
                        // The callback receives the localized text of a string resource rather
                        // than the status value.
                        chargeCallBack.onCharge(getContext().getString(R.string.jieshousuoyouxiaoxit_f1dca7b2b76910a22250303487a70573));
                    }
                }

                dismiss();
            }
        });

        rlNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the rlAll handler: switching from any value other than "1" stores "1".
                if (!"1".equals(pushStatus)) {
                    pushStatus = "1";
                    CMMKVUtils.putString("mpush", pushStatus);

                    ivAll.setVisibility(View.GONE);
                    ivNo.setVisibility(View.VISIBLE);

                    if (chargeCallBack != null) {
                        chargeCallBack.onCharge(getContext().getString(R.string.bujieshouxiaoxituiso_05ad9d6ff56b1e8bcad4e8bafcadaeec));
                    }
                }

                dismiss();
            }
        });
    }

    protected MPushDialog() {
        super(null);
    }

    public MPushDialog(Context context) {
        super(context);
    }
}
