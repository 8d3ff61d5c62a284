/*
 * Shows a dialog with a title, a text field and cancel and OK buttons. OK sends the typed text to
 * NChatCallBack, or a default string resource when the field is empty, and then closes the dialog.
 * Cancel only closes it. The public chatCallBack field is read at click time, so it can be
 * assigned at any point before OK is pressed.
 */
package com.alledex.mine.dialog;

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
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.NChatCallBack;

public class NFriendDialog extends CBaseDialog {

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.et_info)
    public EditText etInfo;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_ok)
    public TextView tvOk;

    public FragmentActivity activity;
    public NChatCallBack chatCallBack;

    public NFriendDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated from the stored activity rather than getContext(); the views are bound before
        // setListeners so that both buttons are non-null.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_n_friend, null);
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
                    // The text is checked for null as well as for length, so a null or an empty
                    // Editable both fall back to the default text.
                    Editable string = etInfo.getText();
                    if (string != null && string.length() > 0) {
                        // Concatenating with "" turns the Editable into a plain String copy of its
                        // current contents.
                        chatCallBack.onResult("" + string);
                    } else {
                        chatCallBack.onResult(getContext().getString(R.string.renshinihenkaixinjia_c8ef6898b9ac41e5f5222a99b54f7ce0));
                    }
                }
                // The dialog closes even when no callback is set, so OK then acts like cancel.
                dismiss();
            }
        });
    }

}
