/*
 * Shows a short notice dialog that closes itself after two seconds. onCreate starts a dedicated
 * HandlerThread and posts the closing task to its looper. dismiss, whether called by that task or
 * elsewhere, removes pending tasks from that handler and quits its looper so the thread can end.
 */
package com.alledex.news.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.base.CBaseDialog;
import com.alledex.news.R;

/**
 * 短时提示对话框
 */
public class NShortDialog extends CBaseDialog {
    public FragmentActivity activity;
    public Handler handler;

    public NShortDialog(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (handler != null) {
                // Removing pending tasks drops the timed close when the dialog was closed earlier
                // by other code.
                handler.removeCallbacksAndMessages(null);
                // quitSafely stops the looper after messages already due are handled, letting the
                // background thread finish.
                handler.getLooper().quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_n_short, null);
        setContentView(view);
        try {
            HandlerThread handlerThread = new HandlerThread("handler-n-chat-short");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            handler = new Handler(looper);
            // Close automatically after two seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        // This task runs on the background thread. The isShowing check skips
                        // dismissing a dialog that is already closed.
                        if (isShowing()) {
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
