/*
 * Carries one message count as an int, which stays 0 until setMsgNum is called.
 */
package com.alledex.home.model;

public class HMsgNumEvent {
    public int msgNum;

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }
}
