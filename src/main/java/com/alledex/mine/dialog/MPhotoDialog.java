/*
 * Bottom-sheet dialog with three action rows and a cancel row, where each action forwards to an
 * optional SHeadCallBack and then closes the dialog. onCreate inflates the layout, binds the
 * annotated TextView fields, attaches the click listeners, and only then sets the content view.
 */
package com.alledex.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.mine.R;
import com.alledex.mine.port.SHeadCallBack;

public class MPhotoDialog extends CBaseBottomDialog {

    @BindView(4254)
    public TextView tvPhoto;
    @BindView(4308)
    public TextView tvUpload;
    @BindView(4159)
    public TextView tvDel;
    @BindView(4142)
    public TextView tvCancel;

    /**
     * Read at click time, so it may be set before or after the dialog is shown; when it is null,
     * the action rows only dismiss.
     */
    public SHeadCallBack headCallBack;

    public MPhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_m_photo, null);
        // Must run before initListeners, which dereferences the bound fields and would otherwise
        // throw on nulls.
        ButterKnife.bind(this, root);

        initListeners(root);

        setContentView(root);
    }

    public final void initListeners(View root) {
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headCallBack != null) {
                    headCallBack.takePhoto();
                }
                // Dismiss runs whether or not a callback is attached, so every tap on an action
                // closes the dialog.
                dismiss();
            }
        });

        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headCallBack != null) {
                    headCallBack.chooseFromAlbum();
                }
                dismiss();
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headCallBack != null) {
                    headCallBack.deletePhoto();
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never touches the callback.
                dismiss();
            }
        });
    }

    public void setHeadCallBack(SHeadCallBack headCallBack) {
        this.headCallBack = headCallBack;
    }
}
