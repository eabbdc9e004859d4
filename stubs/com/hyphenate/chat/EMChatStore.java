// Stand-in for the Hyphenate chat SDK: the in-process chat service shared by every EMClient of this
// process: accounts (a name is registered by its first login), each user's stored conversations,
// and the clients logged in, to which messages are delivered.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EMChatStore {

    static final EMChatStore INSTANCE = new EMChatStore();

    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, Map<String, List<EMMessage>>> messages = new HashMap<>();
    private final List<EMClient> clients = new ArrayList<>();

    synchronized boolean checkAccount(String username, String password) {
        String known = accounts.get(username);
        if (known == null) {
            accounts.put(username, password);
            return true;
        }
        return known.equals(password);
    }

    /** The stored messages of one conversation of a user, oldest first; callers lock on the list. */
    synchronized List<EMMessage> messages(String username, String conversationId) {
        Map<String, List<EMMessage>> conversations = messages.get(username);
        if (conversations == null) {
            conversations = new HashMap<>();
            messages.put(username, conversations);
        }
        List<EMMessage> list = conversations.get(conversationId);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(conversationId, list);
        }
        return list;
    }

    synchronized boolean hasConversation(String username, String conversationId) {
        Map<String, List<EMMessage>> conversations = messages.get(username);
        return conversations != null && conversations.containsKey(conversationId);
    }

    synchronized List<String> conversationIds(String username) {
        Map<String, List<EMMessage>> conversations = messages.get(username);
        return conversations == null ? new ArrayList<>() : new ArrayList<>(conversations.keySet());
    }

    synchronized void removeConversation(String username, String conversationId) {
        Map<String, List<EMMessage>> conversations = messages.get(username);
        if (conversations != null) {
            conversations.remove(conversationId);
        }
    }

    synchronized void online(EMClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    synchronized void offline(EMClient client) {
        clients.remove(client);
    }

    /** Hands a received copy to every client logged in as its receiver, or stores it for a later login. */
    void deliver(EMMessage received) {
        String username = received.getTo();
        List<EMClient> receivers = new ArrayList<>();
        synchronized (this) {
            for (EMClient client : clients) {
                if (username.equals(client.getCurrentUser())) {
                    receivers.add(client);
                }
            }
        }
        if (receivers.isEmpty()) {
            List<EMMessage> list = messages(username, received.conversationId());
            synchronized (list) {
                list.add(received);
            }
            return;
        }
        for (EMClient client : receivers) {
            client.chatManager().onMessageReceived(received);
        }
    }
}
