package com.alledex.video.model;

/**
 * Closes the invite of the call telId: the caller cancelled or the call ended elsewhere.
 */
public class VCloseInviteEvent {
    public String telId;

    public String getTelId() {
        return telId;
    }

    public void setTelId(String telId) {
        this.telId = telId;
    }
}
