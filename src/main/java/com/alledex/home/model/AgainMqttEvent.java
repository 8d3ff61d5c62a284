package com.alledex.home.model;

/**
 * Fields are public and also have accessors; both paths reach the same field. The no-arg
 * constructor leaves the strings null and callBackStatus at 0.
 */
public class AgainMqttEvent {

    public String toCtId;
    public String identityType;
    public String linkId;
    public int callBackStatus;

    public AgainMqttEvent() {

    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setToCtId(String toCtId) {
        this.toCtId = toCtId;
    }

    public String getToCtId() {
        return toCtId;
    }

    public int getCallBackStatus() {
        return callBackStatus;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setCallBackStatus(int callBackStatus) {
        this.callBackStatus = callBackStatus;
    }
}
