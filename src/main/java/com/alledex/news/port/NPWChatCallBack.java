/*
 * Three argument-free callbacks: payment confirmed, payment failed, and cancel.
 */
package com.alledex.news.port;

public interface NPWChatCallBack {
    void onPayConfirmed();

    void onPayFailed();

    void cancel();

}
