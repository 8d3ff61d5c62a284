/*
 * Bottom dialog offering a video call, a voice call or cancel. The constructor stores the two
 * prices, and when onCreate inflates the layout and calls initViews they are formatted into the
 * option labels. Each of the three options forwards its choice to the optional callback and then
 * dismisses the dialog.
 */
package com.alledex.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alledex.common.R;
import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.databinding.DialogCShowCallMenuBinding;
import com.alledex.common.port.CTelCallMenuCallBack;

public class CShowTelCallMenuDialog extends CBaseBottomDialog {
    public DialogCShowCallMenuBinding binding;
    public String videoPrice, voicePrice;

    /**
     * The click listeners read this field at click time, so a callback set before or after show is
     * used, and the latest one wins.
     */
    public void setCallBack(CTelCallMenuCallBack callBack) {
        this.callBack = callBack;
    }

    public CTelCallMenuCallBack callBack;


    public CShowTelCallMenuDialog(@NonNull Context context, String videoPrice, String voicePrice) {
        super(context);
        this.videoPrice = videoPrice;
        this.voicePrice = voicePrice;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after this inflation because it dereferences binding.
        binding = DialogCShowCallMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    public final void initViews() {
        // A null or empty price leaves the label with its layout text instead of the formatted
        // price string.
        if (!TextUtils.isEmpty(videoPrice)) {
            binding.callVideoText.setText(getContext().getString(R.string.text_tel_video_fenzhongjinbi, videoPrice));
        }
        if (!TextUtils.isEmpty(voicePrice)) {
            binding.callVoiceText.setText(getContext().getString(R.string.text_tel_voice_fenzhongjinbi, voicePrice));

        }

        binding.callVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; with none set, the tap still dismisses the dialog.
                if (callBack != null) {
                    callBack.onVideoCall();
                }
                dismiss();
            }
        });
        binding.callVoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onVoiceCall();
                }
                dismiss();

            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancel();
                }
                dismiss();
            }
        });
    }

}
