/*
 * Builds a confirm dialog from values set before it is first shown. onCreate reads them once, when
 * the dialog is first shown, so setters called after that do not change the views. Each button
 * dismisses the dialog and then reports the choice to the callback, if one is set.
 */
package com.alledex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alledex.common.databinding.DialogCBaseEditBinding;
import com.alledex.common.port.CInfoCallBack;

/**
 * A question with OK and cancel, or, with type 1, a notice with OK alone.
 */
public class CBaseInfoDialog extends CBaseDialog {
    /**
     * 1 hides the cancel button; every other value, 0 included, shows both buttons.
     */
    private int type;
    private String info;
    private String okText;
    private String cancelText;
    private CInfoCallBack callBack;

    public CBaseInfoDialog(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCallBack(CInfoCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCBaseEditBinding binding = DialogCBaseEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The shared edit layout is reused, so its input box and counter are hidden.
        binding.editInfo.setVisibility(View.GONE);
        binding.numText.setVisibility(View.GONE);
        binding.titleText.setText(info);
        // A null text keeps the label the layout defines.
        if (okText != null) {
            binding.okText.setText(okText);
        }
        if (cancelText != null) {
            binding.cancelText.setText(cancelText);
        }
        binding.cancelText.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        binding.okText.setOnClickListener(v -> {
            // Dismisses first, so the dialog closes whatever the callback does; with a null
            // callback the button only closes the dialog.
            dismiss();
            if (callBack != null) {
                callBack.onConfirm();
            }
        });
        binding.cancelText.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.onCancel();
            }
        });
    }
}
