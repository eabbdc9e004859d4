// Stand-in for the Hyphenate chat SDK: one conversation of the logged-in user. The stored messages
// play the local database; the loaded ones are the page kept in memory (getAllMessages).
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> stored;
    private final List<EMMessage> loaded = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type, List<EMMessage> stored) {
        this.conversationId = conversationId;
        this.type = type;
        this.stored = stored;
        synchronized (stored) {
            if (!stored.isEmpty()) {
                loaded.add(stored.get(stored.size() - 1));
            }
        }
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public List<EMMessage> getAllMessages() {
        synchronized (stored) {
            return new ArrayList<>(loaded);
        }
    }

    public int getAllMsgCount() {
        synchronized (stored) {
            return stored.size();
        }
    }

    /**
     * Loads up to pageSize stored messages older than startMsgId (the newest ones when it is empty)
     * into memory, in front of the loaded ones, and returns them oldest first.
     */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (stored) {
            int end = stored.size();
            if (!TextUtils.isEmpty(startMsgId)) {
                end = indexOf(startMsgId);
                if (end < 0) {
                    return new ArrayList<>();
                }
            }
            List<EMMessage> page = new ArrayList<>(stored.subList(Math.max(0, end - pageSize), end));
            List<EMMessage> added = new ArrayList<>();
            for (EMMessage message : page) {
                if (!loaded.contains(message)) {
                    added.add(message);
                }
            }
            loaded.addAll(0, added);
            return page;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (stored) {
            for (EMMessage message : stored) {
                message.setUnread(false);
            }
        }
    }

    public void markMessageAsRead(String msgId) {
        synchronized (stored) {
            int index = indexOf(msgId);
            if (index >= 0) {
                stored.get(index).setUnread(false);
            }
        }
    }

    public int getUnreadMsgCount() {
        synchronized (stored) {
            int count = 0;
            for (EMMessage message : stored) {
                if (message.isUnread()) {
                    count++;
                }
            }
            return count;
        }
    }

    public EMMessage getLastMessage() {
        synchronized (stored) {
            return stored.isEmpty() ? null : stored.get(stored.size() - 1);
        }
    }

    /** Empties the messages in memory; the stored ones stay (deleteConversation removes them). */
    public void clearAllMessages() {
        synchronized (stored) {
            loaded.clear();
        }
    }

    void appendMessage(EMMessage message) {
        synchronized (stored) {
            if (!stored.contains(message)) {
                stored.add(message);
            }
            if (!loaded.contains(message)) {
                loaded.add(message);
            }
        }
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < stored.size(); i++) {
            if (stored.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
