/*
 * Carries one message String, readable as a field or through accessors.
 */
package com.alledex.home.model;

public class HChatPushEvent {
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
