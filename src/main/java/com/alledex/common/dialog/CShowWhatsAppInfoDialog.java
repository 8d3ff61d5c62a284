/*
 * Simple dialog that shows the text held in message and closes when the confirm view is tapped.
 * onCreate inflates the layout before it fills the text and wires the button, and onStart reports
 * each showing to CEventUtils.
 */
package com.alledex.common.dialog;

import android.os.Bundle;
import android.view.View;

import com.alledex.common.base.CBaseDialog;
import com.alledex.common.databinding.DialogWhatsAppShowLayoutBinding;
import com.alledex.common.three.CEventUtils;

public class CShowWhatsAppInfoDialog extends CBaseDialog {
    public String message;
    public DialogWhatsAppShowLayoutBinding binding;

    public final void setupListeners() {
        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * message is read only here, once during onCreate, so it must be set before creation; a later
     * change needs another call.
     */
    public final void showMessage() {
        binding.contentText.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogWhatsAppShowLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showMessage();
        setupListeners();

    }

    @Override
    public void onStart() {
        super.onStart();
        CEventUtils.onDialogStart(this);
    }

    protected CShowWhatsAppInfoDialog() {
        super(null);
    }
}
