/*
 * Carries one VoMqttResultModel by reference, so changes made to that object later are visible
 * through getResult.
 */
package com.alledex.voice.model;

public class VoRefreshInviteEvent {
    public VoMqttResultModel result;

    public VoMqttResultModel getResult() {
        return result;
    }

    public void setResult(VoMqttResultModel result) {
        this.result = result;
    }
}
