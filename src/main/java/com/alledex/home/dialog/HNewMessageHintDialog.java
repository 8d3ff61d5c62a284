package com.alledex.home.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.alledex.home.R;
import com.alledex.home.port.HNewMessageHintCallBack;

/**
 * 新消息提示弹框
 */
public class HNewMessageHintDialog extends Dialog {

    public FragmentActivity activity;
    public HNewMessageHintCallBack callBack;
    public int messageType;
    public View contentView;

    public FragmentActivity getHostActivity() {
        return activity;
    }

    /**
     * The callback may be null; both click handlers check it before use.
     */
    public HNewMessageHintDialog(@NonNull FragmentActivity context, HNewMessageHintCallBack go) {
        super(context, R.style.dialog_transparent);
        this.activity = context;
        this.callBack = go;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestFeature only works before content is added, so this must stay ahead of
            // setContentView below.
            Window window = getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the window behind, so
                // the screen stays usable while the hint shows.
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentView = (View) LayoutInflater.from(getContext()).inflate(R.layout.dialog_h_messge_hint_layout, null);

        setContentView(contentView);

        // Neither back nor an outside tap closes it, and the close icon does not dismiss it
        // either, so closing is left to whoever handles onCancel.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlParams = window.getAttributes();
                if (wlParams != null) {
                    wlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    wlParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    wlParams.gravity = Gravity.BOTTOM;

                    // With BOTTOM gravity, y is the distance from the bottom edge; the value comes
                    // from SizeUtils.dp2px(100.0f).
                    wlParams.y = SizeUtils.dp2px(100.0f);

                    window.setAttributes(wlParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示 2未读视频 3未读语音 其他未读消息
     */
    public void showWithType(int messageType) {
        this.messageType = messageType;
        // show() must come first: contentView is created in onCreate, which runs on the first
        // show(), so binding earlier would hit a null view.
        show();
        bindViews(contentView);
    }

    public final void bindViews(View contentView) {
        LinearLayout llBottom = contentView.findViewById(R.id.ll_h_home_msg_bottom);
        TextView tvBottom = contentView.findViewById(R.id.tv_h_home_msg_bottom);
        ImageView ivClose = contentView.findViewById(R.id.iv_h_home_msg_close);
        // Types 2 and 3 pick their own text; every other value, including 0 or negative, gets the
        // generic message.
        switch (messageType) {
            case 2: {
                tvBottom.setText(activity.getString(R.string.ninyouyitiaoshipin_0ab7b9263065a7acb17a0b6a6));
                break;
            }
            case 3: {
                tvBottom.setText(activity.getString(R.string.ninyouyitiaoyuyin_0ab7b9263065a7acb17a0b6a6aa3));
                break;
            }
            default: {
                tvBottom.setText(activity.getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
            }

        }
        llBottom.setOnClickListener(v -> {
            if (callBack != null) {
                // Passes the type that was shown, so the receiver knows which kind of unread item
                // was tapped.
                callBack.onNewMessageCount(messageType);
            }
        });
        ivClose.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onCancel();
            }

        });
    }
}
