/*
 * CBaseInfoDialog's answer: OK calls onConfirm, cancel calls onCancel, after dismissing.
 */
package com.alledex.common.port;

public interface CInfoCallBack {
    void onConfirm();

    void onCancel();
}
