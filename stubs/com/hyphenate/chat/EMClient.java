// Stand-in for the Hyphenate chat SDK: the chat client. getInstance() is this device's client; a
// further client (new EMClient()) is another device of the same in-process service, e.g. the
// peer in a test. Results and callbacks are posted to the main looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private String fcmToken;

    public EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /** The in-process service needs no set-up. */
    public void init(Context context, EMOptions options) {
    }

    /** A name unknown to the service is registered with this password by its first login. */
    public void login(String username, String password, EMCallBack callback) {
        String user = currentUser;
        if (user != null && !user.equals(username)) {
            post(() -> callback.onError(EMError.USER_ALREADY_LOGIN, "User is already logged in"));
            return;
        }
        if (!EMChatStore.INSTANCE.checkAccount(username, password)) {
            post(() -> callback.onError(EMError.USER_AUTHENTICATION_FAILED, "Invalid username or password"));
            return;
        }
        if (user == null) {
            currentUser = username;
            chatManager.reset();
            chatManager.loadAllConversations();
            EMChatStore.INSTANCE.online(this);
        }
        post(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
            callback.onSuccess();
        });
    }

    public void logout(boolean unbindToken) {
        EMChatStore.INSTANCE.offline(this);
        currentUser = null;
        chatManager.reset();
        if (unbindToken) {
            fcmToken = null;
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        post(callback::onSuccess);
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    /** Kept for push; this in-process service pushes nothing. */
    public void sendFCMTokenToServer(String token) {
        fcmToken = token;
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
