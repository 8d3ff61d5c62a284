/*
 * Shows a bottom input dialog that raises the soft keyboard on creation and passes non-empty text
 * to an SInputCallBack when send is tapped. initViews finds the send button and edit field, then
 * wires the click and a watcher that keeps the button's selected state matched to whether text is
 * present. It then sets the window to resize for the keyboard and schedules the keyboard. dismiss
 * hides the keyboard before closing, using the inputMethodManager obtained in initViews.
 */
package com.alledex.small.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.three.CToastUtils;
import com.alledex.small.R;
import com.alledex.small.port.SInputCallBack;

public class SInputDialog extends CBaseBottomDialog {
    public FragmentActivity activity;
    public SInputCallBack callBack;

    public InputMethodManager inputMethodManager;
    public TextView sendView;
    public EditText inputEdit;

    public SInputDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_s_input, null);
        initViews(view);
        setContentView(view);
    }

    @Override
    public void dismiss() {
        // Hiding first, while the edit field is still attached, gives hideSoftInputFromWindow a
        // live window token.
        hideKeyboard();
        super.dismiss();
    }

    public final void initViews(View view) {
        sendView = (TextView) view.findViewById(R.id.tv_s_input_send);
        inputEdit = (EditText) view.findViewById(R.id.et_s_input_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable edit = inputEdit.getText();
                // Empty input keeps the dialog open and shows a prompt. Non-empty input is sent
                // untrimmed, and the dialog closes even when no callback is set.
                if (edit != null && edit.length() > 0) {
                    if (callBack != null) {
                        callBack.send("" + edit);
                    }
                    dismiss();
                } else {
                    CToastUtils.showShortToast(activity, getContext().getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447));
                }
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field back to zero characters deselects the button, and typing one
                // character selects it again.
                if (s != null && s.length() > 0) {
                    sendView.setSelected(true);
                } else {
                    sendView.setSelected(false);
                }
            }
        });
        try {
            Window window = getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // inputMethodManager is assigned only when a window exists. If it stays null,
                // hideKeyboard's call throws inside its try and is only logged.
                inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                showKeyboard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    public final void showKeyboard() {
        try {
            // The 300 ms delay lets the dialog be shown and laid out before focus is requested,
            // since showSoftInput on a view that is not yet visible may do nothing.
            inputEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputEdit.requestFocus();
                    inputMethodManager.showSoftInput(inputEdit, 0);
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        try {
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallBack(SInputCallBack callBack) {
        this.callBack = callBack;
    }
}
