/*
 * Listener with four argument-free notifications, each delivered as its own method call.
 */
package com.alledex.small.port;

public interface SHeadCallBack {
    void onHeadClick();

    void onHeadLongClick();

    void onHeadRefresh();

    void onHeadDismiss();
}
