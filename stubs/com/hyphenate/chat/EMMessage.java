// Stand-in for the Hyphenate chat SDK: a chat message (text, image or voice) with its attributes,
// status and status callback.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final long msgTime;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private volatile boolean unread;
    private volatile EMCallBack messageStatusCallback;

    private EMMessage(String msgId, Type type, EMMessageBody body, long msgTime) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.msgTime = msgTime;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        long time = System.currentTimeMillis();
        EMMessage message = new EMMessage(time + "" + SEQUENCE.incrementAndGet(), type, body, time);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.direct = Direct.SEND;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    /** No upload here, so the original-image choice changes nothing. */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(imageUri), to);
    }

    public static EMMessage createVoiceSendMessage(Uri voiceUri, int timeLength, String to) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(voiceUri, timeLength), to);
    }

    /** The receiver's copy: same id, body, time and attributes, unread. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(msgId, type, body, msgTime);
        copy.from = from;
        copy.to = to;
        copy.direct = Direct.RECEIVE;
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public String conversationId() {
        return direct == Direct.RECEIVE ? from : to;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public void setAttribute(String key, boolean value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    /** Null when the attribute is not set. */
    public String getStringAttribute(String key) {
        // A missing key gives null here, unlike the SDK, whose one-argument getStringAttribute
        // throws HyphenateException for it.
        synchronized (attributes) {
            Object value = attributes.get(key);
            return value == null ? null : value.toString();
        }
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = getStringAttribute(key);
        return value == null ? defaultValue : value;
    }

    public int getIntAttribute(String key, int defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(key);
            if (value instanceof Integer) {
                return (Integer) value;
            }
            if (value instanceof String) {
                try {
                    return Integer.parseInt((String) value);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            return defaultValue;
        }
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof String) {
                return Boolean.parseBoolean((String) value);
            }
            return defaultValue;
        }
    }
}
