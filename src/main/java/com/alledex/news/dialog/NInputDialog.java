/*
 * Runs a bottom chat input bar with a text field, an emoji panel, a send button and an optional
 * photo button, and reports to an NInputCallBack. onCreate inflates and binds the views, then
 * setupViews does four things. It sets the window to resize for the keyboard and wires every
 * listener. It picks the photo button's state from chatType or the stored user's identity. It
 * opens either the emoji panel or the keyboard, depending on initialMode. Showing the keyboard and
 * opening the emoji panel are swapped by the handlers, and dismiss hides the keyboard first.
 */
package com.alledex.news.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.velvaza.emoji.EmojiBean;
import com.velvaza.emoji.EmojiExpressLayout;
import com.velvaza.emoji.EmojiUtils;
import com.alledex.common.base.CBaseBottomDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.news.R;
import com.alledex.news.R2;
import com.alledex.news.port.NInputCallBack;

public class NInputDialog extends CBaseBottomDialog {
    public FragmentActivity activity;
    /**
     * Checked before each call. When it is null, the photo button only closes the dialog and send
     * only clears the field. Text changes then do nothing, not even update the send button's
     * selected state.
     */
    public NInputCallBack callBack;
    @BindView(R2.id.iv_photo)
    public TextView ivPhoto;
    @BindView(R2.id.iv_expression)
    public TextView ivExpression;
    @BindView(R2.id.tv_send)
    public TextView tvSend;
    @BindView(R2.id.et_info)
    public EditText etInfo;
    @BindView(R2.id.rl_chat)
    public RelativeLayout rlChat;
    @BindView(R2.id.rl_bottom)
    public LinearLayout rlBottom;
    @BindView(R2.id.rl_express)
    public EmojiExpressLayout rlExpress;

    public InputMethodManager imeManager;
    /**
     * When it equals "55", the photo button is shown selected with its own label, whatever the
     * stored user is.
     */
    public String chatType;
    public String initialMode; //初始输入框显示模式，1表情

    protected NInputDialog() {
        super(null);
    }

    /**
     * 收起输入框
     */
    @Override
    public void dismiss() {
        // The keyboard is hidden through etInfo's window token before the dialog itself is
        // dismissed.
        hideKeyboard();
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_n_input, null);
        ButterKnife.bind(this, view);

        setupViews(view);
        setContentView(view);
    }

    /**
     * 初始化View
     */
    public final void setupViews(View view) {
        try {

            Window w = getWindow();
            if (w != null) {
                // ADJUST_RESIZE makes the dialog window resize when the soft keyboard opens, so
                // the input bar stays visible above it.
                w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // Kept in a field because showKeyboard and hideKeyboard both use it.
            imeManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try block means a failure while setting up the window or input manager does
        // not stop the listeners from being attached.
        try {

            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // onInputEnd is reported before the dialog closes.
                        callBack.onInputEnd();
                    }
                    dismiss();
                }
            });

            //表情面板 切换
            ivExpression.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    rlExpress.setVisibility(View.VISIBLE);
                }
            });

            //发送
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //先提交现有消息
                    Editable editable = etInfo.getText();
                    // Send reports onInputStart and then empties the field. Clearing fires
                    // afterTextChanged with empty text, so a set callback then gets
                    // onTextChanged("", false) and the send button is deselected.
                    if (editable!=null&&editable.length()>0) {
                        if (callBack != null) {
                            callBack.onInputStart();
                        }
                        etInfo.setText("");
                    } else {
                        CToastUtils.showShortToast(activity, getContext().getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447));
                    }
                }
            });

            //点击输入框
            etInfo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Acts only on ACTION_UP, so one tap closes the emoji panel and requests the
                    // keyboard once.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        LogUtils.a("aaad---");
                        if (rlExpress.getVisibility() == View.VISIBLE) {
                            rlExpress.setVisibility(View.GONE);
                        }
                        showKeyboard();

                    }
                    // Returning false leaves the touch unconsumed, so the EditText still handles
                    // it and places the cursor.
                    return false;
                }
            });

            etInfo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (callBack != null) {

                        // The send button's selected state follows whether the field has text. For
                        // example, text "hi" gives the callback ("hi", true), and clearing gives
                        // ("", false).
                        if (s != null && s.length() > 0) {
                            callBack.onTextChanged(s + "", true);
                            tvSend.setSelected(true);
                        } else {
                            callBack.onTextChanged("", false);
                            tvSend.setSelected(false);
                        }
                    }
                }
            });

            rlExpress.setOnExpressSelListener(new EmojiExpressLayout.OnExpressSelListener() {
                @Override
                public void onEmojiSelect(EmojiBean emoji) {
                    try {
                        // 获取光标所在位置
                        int index = etInfo.getSelectionStart();
                        StringBuilder builder = new StringBuilder(etInfo.getText().toString());
                        // The emoji's name is inserted as plain text at the cursor. The whole text
                        // is then turned into emoji spans at the field's text size.
                        builder.insert(index, emoji.getEmojiName());

                        SpannableString spanEmoji = EmojiUtils.text2Emoji(getContext(), builder.toString(), etInfo.getTextSize());
                        etInfo.setText(spanEmoji);
                        // setText resets the cursor, so it is put back right after the inserted
                        // name. For example, cursor 1 and a name of length 4 give cursor 5.
                        etInfo.setSelection(index + emoji.getEmojiName().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onEmojiDelete() {
                    try {
                        // Sends a DEL key-down to the field, so deleting removes what a backspace
                        // press there would remove.
                        etInfo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // When chatType is "55", the photo button is shown selected with one label. Otherwise
            // it is shown unselected with another label only when a stored user model exists and
            // its identity is "55". In every other case it is hidden, including when there is no
            // stored user.
            if ("55".equals(chatType)) {
                ivPhoto.setVisibility(View.VISIBLE);
                ivPhoto.setSelected(true);
                ivPhoto.setText(getContext().getString(R.string.shipintonghua_140c1842cc01d9d090e6e1d88aa24148));
            } else {
                CUserModel userModel = CMMKVUtils.getUserModel();
                if (userModel == null || !"55".equals(userModel.getIdentity())) {
                    ivPhoto.setVisibility(View.GONE);
                } else {
                    ivPhoto.setVisibility(View.VISIBLE);
                    ivPhoto.setSelected(false);
                    ivPhoto.setText(getContext().getString(R.string.fasongtupian_8c65984bfa9a5305a22b83407a4dc7de));

                }
            }

            // Any value other than "1", null included, opens the keyboard instead of the emoji
            // panel.
            if ("1".equals(initialMode)) {
                rlExpress.setVisibility(View.VISIBLE);
            } else {
                showKeyboard();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showKeyboard() {
        try {
            // The focus and showSoftInput calls are posted through etInfo with a 300 ms delay.
            // They run on the UI thread after the current work, such as setupViews, has finished.
            etInfo.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("tag", "showSoftInput");
                    etInfo.setFocusable(true);
                    etInfo.requestFocus();
                    imeManager.showSoftInput(etInfo, 0);
                }
            }, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hideKeyboard() {
        try {
            // Any failure here, including a null imeManager, is printed and ignored.
            imeManager.hideSoftInputFromWindow(etInfo.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
