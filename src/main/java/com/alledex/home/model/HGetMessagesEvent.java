/*
 * Carries a list of EMMessage objects. The list reference is stored and returned as is and never
 * copied.
 */
package com.alledex.home.model;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 注释：主动获取消息后，通知页面
 */
public class HGetMessagesEvent {
    public List<EMMessage> messages;

    public List<EMMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<EMMessage> messages) {
        this.messages = messages;
    }
}
