// Stand-in for the Hyphenate IM SDK (not served by any registry here): one account's messages with
// one other user, oldest first, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    /**
     * Adds the message in time order (after others of the same time); one with a stored id
     * replaces it.
     */
    public synchronized void insertMessage(EMMessage message) {
        if (replace(message)) {
            return;
        }
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) {
            i--;
        }
        messages.add(i, message);
    }

    /**
     * Up to pageSize messages just before startMsgId, oldest first; an empty startMsgId gives the
     * newest page, an unknown one gives none.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        boolean newest = startMsgId == null || startMsgId.isEmpty();
        int end = newest ? messages.size() : indexOf(startMsgId);
        if (end < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized void markMessageAsRead(String msgId) {
        int i = indexOf(msgId);
        if (i >= 0) {
            messages.get(i).unread = false;
        }
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    synchronized int unreadCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    /** Puts the message in place of the stored one with its id; false if there is none. */
    synchronized boolean replace(EMMessage message) {
        int i = indexOf(message.getMsgId());
        if (i >= 0) {
            messages.set(i, message);
        }
        return i >= 0;
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
