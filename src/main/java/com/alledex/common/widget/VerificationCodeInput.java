/*
 * A row of BOX_COUNT equal-width number boxes, each holding one character. Typing a digit moves
 * focus to the next box and checks whether every box is filled; if so, the listener gets the
 * joined digits. Delete in an empty box clears the previous box and focuses it. State lives only
 * in the boxes' text, so the listener can fire again after a box is cleared and retyped.
 */
package com.alledex.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码/密码输入：一排单个数字的输入框，输完一位跳到下一位，全部输完回调一次完整内容
 */
public class VerificationCodeInput extends LinearLayout {
    /** 输入框个数 */
    public static final int BOX_COUNT = 4;

    public Listener listener;

    public interface Listener {
        void onComplete(String content);
    }

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < BOX_COUNT; i++) {
            // Width 0 with weight 1 splits the row evenly among the boxes.
            addView(createBox(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public final EditText createBox(Context context) {
        final EditText box = new EditText(context);
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps at most one character per box, so moving focus is what carries
        // typing forward.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box also fires this watcher. The length check keeps deletes from
                // moving focus or committing.
                if (s.length() > 0) {
                    focusNext(box);
                    checkAndCommit();
                }
            }
        });
        // 空框按删除键回到上一位并清掉它
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one key press clears one box, not one on down
                // and another on up.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && box.getText().length() == 0) {
                    int index = indexOfChild(box);
                    if (index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        // Clearing the previous box fires its watcher with length 0, which does
                        // nothing.
                        previous.setText("");
                        previous.requestFocus();
                        // Returning true consumes the key. The first box has nothing before it and
                        // falls through to false.
                        return true;
                    }
                }
                return false;
            }
        });
        return box;
    }

    public final void focusNext(EditText box) {
        int index = indexOfChild(box);
        // The last box has no next box, so focus stays on it.
        if (index >= 0 && index < getChildCount() - 1) {
            getChildAt(index + 1).requestFocus();
        }
    }

    /**
     * 每个框都有数字时回调完整内容
     */
    public final void checkAndCommit() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            String digit = ((EditText) getChildAt(i)).getText().toString();
            // Any empty box ends the check without a callback. Boxes "1","2","","4" report
            // nothing; all four filled report "1234".
            if (digit.length() == 0) {
                return;
            }
            content.append(digit);
        }
        if (listener != null) {
            listener.onComplete(content.toString());
        }
    }
}
