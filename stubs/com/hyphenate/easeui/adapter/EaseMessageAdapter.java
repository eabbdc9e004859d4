// Stand-in for the EaseUI kit: adapter of EaseChatMessageList over the messages in memory of one
// conversation; rows are EaseChatRowMessage, EaseChatRowTipText for "tip_text" messages, or the
// custom provider's rows.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTipText;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {

    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECEIVED = 1;
    private static final int TYPE_TIP_TEXT = 2;
    private static final int TYPE_COUNT = 3;

    private final Context context;
    private final EMConversation conversation;
    private final EaseCustomChatRowProvider customRowProvider;
    private List<EMMessage> messages = new ArrayList<>();
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseMessageAdapter(Context context, String toChatUsername, int chatType, EaseCustomChatRowProvider customRowProvider) {
        this.context = context;
        this.customRowProvider = customRowProvider;
        this.conversation = EMClient.getInstance().chatManager()
                .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void refresh() {
        // This refreshes at once and leaves the unread flags alone, unlike EaseUI's adapter, which
        // refreshes through a handler and also marks all the conversation's messages read.
        messages = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are only three built-in row types here, with one row class for every message kind,
        // unlike EaseUI's adapter, which has separate sent and received types for text, image,
        // voice and other kinds.
        return customRowProvider == null ? TYPE_COUNT : TYPE_COUNT + customRowProvider.getCustomChatRowTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
            return TYPE_COUNT - 1 + customRowProvider.getCustomChatRowType(message);
        }
        if (message.getType() == EMMessage.Type.TXT && message.getBooleanAttribute("tip_text", false)) {
            return TYPE_TIP_TEXT;
        }
        return message.direct() == EMMessage.Direct.RECEIVE ? TYPE_RECEIVED : TYPE_SENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row = (EaseChatRow) convertView;
        if (row == null) {
            int type = getItemViewType(position);
            if (type >= TYPE_COUNT) {
                row = customRowProvider.getCustomChatRow(message, position, this);
            } else if (type == TYPE_TIP_TEXT) {
                row = new EaseChatRowTipText(context, message, position, this);
            } else {
                row = new EaseChatRowMessage(context, message, position, this);
            }
        }
        row.setUpView(message, position, itemClickListener);
        return row;
    }
}
