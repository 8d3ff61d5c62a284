/*
 * Carries a secretId and a state string, each with a plain getter and setter.
 */
package com.alledex.small.model;

public class SUnLockEvent {

    public String secretId;
    public String state;

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }


    public void handleUnlock(String s) {


    }
}
