/*
 * Pairs a conversation id with a Hyphenate EMMessage; the public fields are set independently, so
 * either may be null until its setter is called.
 */
package com.alledex.news.model;

import com.hyphenate.chat.EMMessage;

/**
 * 消息内容变化回调model
 */
public class NChatEvent {
    public String conversationId;
    public EMMessage message;

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversationId() {

        return conversationId;
    }

    public EMMessage getMessage() {
        return message;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }
}
