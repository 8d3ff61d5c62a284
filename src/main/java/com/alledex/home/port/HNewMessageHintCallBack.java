/*
 * Two callbacks: one receives an int count, the other takes nothing.
 */
package com.alledex.home.port;

public interface HNewMessageHintCallBack {
    void onNewMessageCount(int count);
    void onCancel();
}
