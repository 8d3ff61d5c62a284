/*
 * Wraps one message String, which stays null until setMessage assigns it.
 */
package com.alledex.mine.model;

/********************
 * 送礼物成功
 */

public class MGiftResultEvent {

    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
