package com.alledex.home.model;

/**
 * Carries the same three routing values as HMqttSendModel in camelCase, plus msgId. All four are
 * null until set.
 */
public class HMqttSendEvent {
    public String msgType;
    public String sendCtId;
    public String toCtId;
    public String msgId;

    public String getToCtId() {
        return toCtId;
    }
    public String getMsgType() {
        return msgType;
    }
    public String getMsgId() {
        return msgId;
    }
    public String getSendCtId() {
        return sendCtId;
    }

    public void setToCtId(String toCtId) {
        this.toCtId = toCtId;
    }
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
    public void setSendCtId(String sendCtId) {
        this.sendCtId = sendCtId;
    }
}
