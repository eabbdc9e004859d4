// Stand-in for the EaseUI kit: the message list of one conversation, a ListView inside a
// SwipeRefreshLayout (pull to load older messages); refreshes are posted to the main looper.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class EaseChatMessageList extends RelativeLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EaseMessageAdapter messageAdapter;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        swipeRefreshLayout = findViewById(R.id.ease_chat_swipe_layout);
        listView = findViewById(R.id.ease_list);
    }

    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        messageAdapter = new EaseMessageAdapter(getContext(), toChatUsername, chatType, customChatRowProvider);
        listView.setAdapter(messageAdapter);
        refreshSelectLast();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(listener);
        }
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void refresh() {
        handler.post(() -> {
            if (messageAdapter != null) {
                messageAdapter.refresh();
            }
        });
    }

    public void refreshSelectLast() {
        handler.post(() -> {
            if (messageAdapter != null) {
                messageAdapter.refresh();
                listView.setSelection(messageAdapter.getCount() - 1);
            }
        });
    }

    public void refreshSeekTo(int position) {
        handler.post(() -> {
            if (messageAdapter != null) {
                messageAdapter.refresh();
                listView.setSelection(position);
            }
        });
    }

    /**
     * Turns translation of the texts on or off. No translation service is reachable in-process,
     * so the list is redrawn with the original texts.
     */
    public void translation(boolean translate) {
        refresh();
    }

    public interface MessageListItemClickListener {
        void onUserAvatarClick(String username);

        void onUserAvatarLongClick(String username);

        boolean onResendClick(EMMessage message);

        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onMessageInProgress(EMMessage message);
    }
}
