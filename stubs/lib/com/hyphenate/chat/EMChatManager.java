// Stand-in for the Hyphenate IM SDK (not served by any registry here): sending and storing
// messages. Every account on this device has its conversations here; a sent message is stored
// with the sender and, as an unread received copy, with the addressee, whose message listeners
// hear of it on the main thread once the addressee is the logged-in user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Owner, then the other user, to their conversation. */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** Received messages (commands too) that the addressee's listeners have not been told of. */
    private final Map<String, List<EMMessage>> undelivered = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** Conversations live in memory already. */
    public void loadAllConversations() {
    }

    /** The current user's conversation with this user, or null if they have exchanged nothing. */
    public EMConversation getConversation(String id) {
        String me = EMClient.getInstance().getCurrentUser();
        return me == null || id == null ? null : conversation(me, id, false);
    }

    /**
     * Stores the message with its sender (the current user) and delivers a copy to the addressee.
     * Commands are delivered only. The status callback hears the outcome.
     */
    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || message.to == null || message.to.isEmpty()) {
            report(message, 201, me == null ? "not logged in" : "no addressee");
            return;
        }
        message.from = me;
        message.direct = EMMessage.Direct.SEND;
        message.unread = false;
        EMMessage copy = message.copy();
        copy.direct = EMMessage.Direct.RECEIVE;
        if (message.type != EMMessage.Type.CMD) {
            copy.unread = true;
            conversation(me, message.to, true).insertMessage(message);
            conversation(message.to, me, true).insertMessage(copy);
        }
        synchronized (undelivered) {
            List<EMMessage> list = undelivered.get(message.to);
            if (list == null) {
                list = new ArrayList<>();
                undelivered.put(message.to, list);
            }
            list.add(copy);
        }
        flush(message.to);
        report(message, 0, null);
    }

    /** Puts a changed message in place of the stored one with its id. */
    public void updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(peer(message));
        if (conversation != null) {
            conversation.replace(message);
        }
    }

    /** Stores a message in the current user's conversation without sending it. */
    public void saveMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        String peer = peer(message);
        if (me != null && peer != null) {
            conversation(me, peer, true).insertMessage(message);
        }
    }

    public void importMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            saveMessage(message);
        }
    }

    /** Attachments are local files: succeeds if the message's file can be read. */
    public void downloadAttachment(EMMessage message) {
        EMMessageBody body = message.getBody();
        String path = body instanceof EMFileMessageBody ? ((EMFileMessageBody) body).localUrl : null;
        reportFile(message, path);
    }

    public void downloadThumbnail(EMMessage message) {
        EMMessageBody body = message.getBody();
        String path = null;
        if (body instanceof EMImageMessageBody) {
            path = ((EMImageMessageBody) body).thumbnailLocalPath();
        } else if (body instanceof EMVideoMessageBody) {
            path = ((EMVideoMessageBody) body).getLocalThumb();
        } else if (body instanceof EMFileMessageBody) {
            path = ((EMFileMessageBody) body).localUrl;
        }
        reportFile(message, path);
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : mine()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** The current user's conversations, keyed by the other user's id. */
    public Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        synchronized (conversations) {
            Map<String, EMConversation> owned = me == null ? null : conversations.get(me);
            return owned == null ? new HashMap<String, EMConversation>() : new HashMap<>(owned);
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : mine()) {
            count += conversation.unreadCount();
        }
        return count;
    }

    /** A listener added while messages wait for the current user hears of them. */
    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
        String me = EMClient.getInstance().getCurrentUser();
        if (me != null) {
            flush(me);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tells the listeners, on the main thread, of the messages waiting for this user, if that user
     * is still logged in then and someone listens; otherwise they keep waiting.
     */
    void flush(final String user) {
        EMClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> batch;
                synchronized (undelivered) {
                    if (listeners.isEmpty() || !user.equals(EMClient.getInstance().getCurrentUser())
                            || !undelivered.containsKey(user)) {
                        return;
                    }
                    batch = undelivered.remove(user);
                }
                List<EMMessage> messages = new ArrayList<>();
                List<EMMessage> commands = new ArrayList<>();
                for (EMMessage message : batch) {
                    (message.type == EMMessage.Type.CMD ? commands : messages).add(message);
                }
                for (EMMessageListener listener : listeners) {
                    if (!messages.isEmpty()) {
                        listener.onMessageReceived(messages);
                    }
                    if (!commands.isEmpty()) {
                        listener.onCmdMessageReceived(commands);
                    }
                }
            }
        });
    }

    private EMConversation conversation(String owner, String peer, boolean create) {
        synchronized (conversations) {
            Map<String, EMConversation> owned = conversations.get(owner);
            if (owned == null) {
                if (!create) {
                    return null;
                }
                owned = new HashMap<>();
                conversations.put(owner, owned);
            }
            EMConversation conversation = owned.get(peer);
            if (conversation == null && create) {
                conversation = new EMConversation();
                owned.put(peer, conversation);
            }
            return conversation;
        }
    }

    private List<EMConversation> mine() {
        String me = EMClient.getInstance().getCurrentUser();
        synchronized (conversations) {
            Map<String, EMConversation> owned = me == null ? null : conversations.get(me);
            return owned == null ? new ArrayList<EMConversation>()
                    : new ArrayList<>(owned.values());
        }
    }

    private static String peer(EMMessage message) {
        return message.direct == EMMessage.Direct.SEND ? message.to : message.from;
    }

    private static void reportFile(EMMessage message, String path) {
        if (path != null && new File(path).canRead()) {
            report(message, 0, null);
        } else {
            report(message, 400, "file not found: " + path);
        }
    }

    private static void report(EMMessage message, int code, String error) {
        EMCallBack callback = message.callback;
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }
}
