/*
 * Event carrying one message string; LJumpUtils posts it for invitation-code jumps.
 */
package com.alledex.login.model;

public class LInvitationCodeEvent {
    public String msg;
    public LInvitationCodeEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
