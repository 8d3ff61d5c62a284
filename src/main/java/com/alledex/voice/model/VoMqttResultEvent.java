/*
 * Wraps one raw payload string as is, without parsing it into VoMqttResultModel or any other type.
 */
package com.alledex.voice.model;

public class VoMqttResultEvent {
    public String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
