/*
 * Shows a bottom sheet with five rows. Four of them each call one SHeadCallBack method and then
 * close the dialog, and the cancel row only closes it. onCreate inflates the layout, binds the
 * annotated TextViews and wires the clicks before setting the content view. Each listener reads
 * callBack when tapped, so setCallBack may be called any time before a tap.
 */
package com.alledex.small.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.small.R;
import com.alledex.small.R2;
import com.alledex.small.port.SHeadCallBack;

public class SPhotoDialog extends CBaseBottomDialog {
    @BindView(R2.id.tv_home)
    public TextView tvHome;
    @BindView(R2.id.tv_photo)
    public TextView tvPhoto;
    @BindView(R2.id.tv_upload)
    public TextView tvUpload;
    @BindView(R2.id.tv_del)
    public TextView tvDel;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    public SHeadCallBack callBack;

    public SPhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_s_photo, null);
        // Binding must precede initClicks, which dereferences every bound field.
        ButterKnife.bind(this, view);
        initClicks(view);
        setContentView(view);
    }

    /**
     * tvHome calls onHeadDismiss, tvPhoto calls onHeadClick, tvUpload calls onHeadRefresh and
     * tvDel calls onHeadLongClick. With no callback set, each row still dismisses the dialog.
     */
    public final void initClicks(View view) {
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onHeadDismiss();
                }
                dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onHeadClick();
                }
                dismiss();
            }
        });
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onHeadRefresh();
                }
                dismiss();
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onHeadLongClick();
                }
                dismiss();
            }
        });
        // Cancel never touches the callback, so the caller gets no notice when the sheet closes
        // this way.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallBack(SHeadCallBack callBack) {
        this.callBack = callBack;
    }
}
