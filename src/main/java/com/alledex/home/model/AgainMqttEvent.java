package com.alledex.home.model;

/**
 * Fields are public and also have accessors; both paths reach the same field. The no-arg
 * constructor leaves the strings null and retryCount at 0.
 */
public class AgainMqttEvent {

    public String topic;
    public String payload;
    public String sessionId;
    public int retryCount;

    public AgainMqttEvent() {

    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
