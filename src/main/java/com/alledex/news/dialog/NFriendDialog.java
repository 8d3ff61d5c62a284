/*
 * Shows a dialog with a text field and cancel and OK buttons that passes the entered text to an
 * NChatCallBack. onCreate inflates the layout, binds the views, then attaches the click listeners.
 * The callback is read at click time, so it can be set before or after the dialog is shown. OK
 * sends the typed text, or a string resource when the field is empty, and then closes. Cancel only
 * closes.
 */
package com.alledex.news.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseDialog;
import com.alledex.news.R;
import com.alledex.news.R2;
import com.alledex.news.port.NChatCallBack;

public class NFriendDialog extends CBaseDialog {
    public FragmentActivity activity;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.et_info)
    public EditText etInfo;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_ok)
    public TextView tvOk;
    /**
     * When null, OK just closes the dialog without sending anything.
     */
    public NChatCallBack callBack;

    public NFriendDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_n_friend, null);
        // Binding must come before setListeners, which uses tvCancel and tvOk directly.
        ButterKnife.bind(this, view);

        setListeners(view);
        setContentView(view);
    }

    public final void setListeners(View view) {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    Editable editable = etInfo.getText();
                    if (editable != null && editable.length() > 0) {
                        // Concatenating with "" turns the Editable into a plain String of its
                        // current text.
                        callBack.onMessageSent(editable + "");
                    } else {
                        // Empty input falls back to a default greeting
                        callBack.onMessageSent(getContext().getString(R.string.renshinihenkaixinjia_c8ef6898b9ac41e5f5222a99b54f7ce0));
                    }
                }
                // The dialog closes whether or not a callback is set or text was entered.
                dismiss();
            }
        });
    }

    public void setCallBack(NChatCallBack callBack) {
        this.callBack = callBack;
    }
}
