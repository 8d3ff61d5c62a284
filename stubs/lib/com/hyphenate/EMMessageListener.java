// Stand-in for the Hyphenate IM SDK (not served by any registry here): messages that reach the
// logged-in account. Only onMessageReceived and onCmdMessageReceived are called by this stand-in
// (it keeps no delivery or read receipts and recalls nothing).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
