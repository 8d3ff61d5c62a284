/*
 * Holds one chat EMMessage by reference, null until setMessage is called.
 */
package com.alledex.home.model;

import com.hyphenate.chat.EMMessage;

public class HShowMsgBottomEvent {

    public EMMessage message;

    public EMMessage getMessage() {
        return message;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }
}
