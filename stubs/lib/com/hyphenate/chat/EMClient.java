// Stand-in for the Hyphenate IM SDK (not served by any registry here): the client entry point.
// There is no IM server: accounts, conversations, contacts and user info are kept in this process
// and shared by every account that logs in on it, so a message sent by one account is waiting,
// unread, when the addressee logs in on this device.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static Handler mainHandler;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    EMOptions options = new EMOptions();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    /** This client writes no log, so the flag has nothing to switch. */
    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Any non-empty user name logs in (there is no server to check the password against); a login
     * as another user replaces the current one. Messages that reached the user while logged out are
     * then handed to the message listeners.
     */
    public void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.trim().isEmpty()) {
            callBack.onError(101, "user name is empty");
            return;
        }
        currentUser = userName;
        callBack.onSuccess();
        for (final EMConnectionListener listener : connectionListeners) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    listener.onConnected();
                }
            });
        }
        chatManager.flush(userName);
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        logout(unbindToken);
        callBack.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    static synchronized void runOnMain(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
