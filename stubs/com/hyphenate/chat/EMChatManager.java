// Stand-in for the Hyphenate chat SDK: the conversations of the logged-in user, message sending
// through the in-process service, and the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a per-client cache of conversations that wrap the in-process store's message lists for the
 * current user, filled lazily by getConversation and loadAllConversations. Sending appends to the
 * sender's conversation, then a posted task hands a copy to the store, which passes it into
 * onMessageReceived of each receiving client. All of this happens inside the process with no
 * server, unlike the real SDK, which sends messages through Hyphenate's servers.
 */
public class EMChatManager {

    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Null when the logged-in user has no such conversation. */
    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                if (user == null) {
                    // Not logged in: a conversation that is not stored anywhere.
                    if (createIfNotExists) {
                        conversation = new EMConversation(id, type, new ArrayList<>());
                        conversations.put(id, conversation);
                    }
                } else if (createIfNotExists || EMChatStore.INSTANCE.hasConversation(user, id)) {
                    conversation = new EMConversation(id, type, EMChatStore.INSTANCE.messages(user, id));
                    conversations.put(id, conversation);
                }
            }
            return conversation;
        }
    }

    public void loadAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return;
        }
        for (String id : EMChatStore.INSTANCE.conversationIds(user)) {
            getConversation(id);
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        loadAllConversations();
        synchronized (conversations) {
            return new LinkedHashMap<>(conversations);
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation removed;
        synchronized (conversations) {
            removed = conversations.remove(id);
        }
        String user = client.getCurrentUser();
        if (deleteMessages && user != null) {
            EMChatStore.INSTANCE.removeConversation(user, id);
        }
        return removed != null;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Puts the message into the sender's conversation at once (INPROGRESS), then, on the main
     * looper, delivers a copy to the receiver and ends with SUCCESS and onSuccess of the message's
     * status callback, or with FAIL and onError when no user is logged in.
     */
    public void sendMessage(final EMMessage message) {
        final String user = client.getCurrentUser();
        if (user != null) {
            message.setFrom(user);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.getTo(), conversationType(message.getChatType()), true).appendMessage(message);
        client.post(() -> {
            EMCallBack callback = message.getMessageStatusCallback();
            if (user == null) {
                message.setStatus(EMMessage.Status.FAIL);
                if (callback != null) {
                    callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
                }
                return;
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            EMChatStore.INSTANCE.deliver(message.copyForReceiver());
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    void onMessageReceived(EMMessage message) {
        getConversation(message.conversationId(), conversationType(message.getChatType()), true).appendMessage(message);
        for (EMMessageListener listener : listeners) {
            List<EMMessage> messages = new ArrayList<>();
            messages.add(message);
            listener.onMessageReceived(messages);
        }
    }

    void reset() {
        synchronized (conversations) {
            conversations.clear();
        }
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
