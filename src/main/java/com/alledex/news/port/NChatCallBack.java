/*
 * Both methods take a single String and return nothing.
 */
package com.alledex.news.port;

/**
 * 聊天发送成功失败回调
 */
public interface NChatCallBack {
    void onMessageSent(String msg);

    void onMessageFailed(String msg);
}
