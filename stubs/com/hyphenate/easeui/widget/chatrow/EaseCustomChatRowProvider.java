// Stand-in for the EaseUI kit: supplies the message list with rows of the app's own kinds.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    /** 0 for the kit's own rows, 1..getCustomChatRowTypeCount() for a custom one. */
    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
