// Stand-in for the Hyphenate IM SDK (not served by any registry here): client options.
package com.hyphenate.chat;

public class EMOptions {
    String appKey;
    boolean acceptInvitationAlways;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** When true, a contact request makes both users contacts at once. */
    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }
}
