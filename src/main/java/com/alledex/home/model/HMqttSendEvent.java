package com.alledex.home.model;

/**
 * Carries the same three routing values as HMqttSendModel in camelCase, plus the topic to publish
 * them on. All four are null until set.
 */
public class HMqttSendEvent {
    public String msgType;
    public String sendCtId;
    public String toCtId;
    public String topic;

    public String getToCtId() {
        return toCtId;
    }
    public String getMsgType() {
        return msgType;
    }
    public String getTopic() {
        return topic;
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
    public void setTopic(String topic) {
        this.topic = topic;
    }
    public void setSendCtId(String sendCtId) {
        this.sendCtId = sendCtId;
    }
}
