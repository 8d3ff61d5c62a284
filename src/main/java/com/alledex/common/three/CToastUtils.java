/*
 * Shows short or long Android toasts. It does nothing when the context is null or the message is
 * null or empty, and it prints rather than throws any exception from building or showing the
 * toast.
 */
package com.alledex.common.three;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;

/**
 * Toast
 */
public class CToastUtils {

    /**
     * 短时显示
     */
    public static void showShortToast(Context mContext, String msg) {
        try {
            // StringUtils.isEmpty covers both null and zero-length messages, so callers may pass
            // unchecked strings.
            if (mContext != null && !StringUtils.isEmpty(msg)) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 长时显示
     */
    public static void showLongToast(Context mContext, String msg) {
        try {
            if (mContext != null && !StringUtils.isEmpty(msg)) {
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
