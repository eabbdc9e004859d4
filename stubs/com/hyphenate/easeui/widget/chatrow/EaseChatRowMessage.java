// Stand-in for the EaseUI kit: the list row of a text, image or voice message, sent or received
// (a voice bubble plays the recording when clicked).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;

import java.io.IOException;

public class EaseChatRowMessage extends EaseChatRow {

    private TextView contentView;
    private ImageView imageView;

    public EaseChatRowMessage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE
                ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.ease_tv_chatcontent);
        imageView = findViewById(R.id.ease_iv_chatimage);
    }

    @Override
    protected void onSetUpView() {
        if (message.getType() == EMMessage.Type.IMAGE) {
            contentView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(((EMImageMessageBody) message.getBody()).getLocalUri()).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            if (message.getType() == EMMessage.Type.VOICE) {
                contentView.setText(((EMVoiceMessageBody) message.getBody()).getLength() + "\"");
            } else {
                contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
    }

    @Override
    protected void onBubbleClick() {
        if (message.getType() != EMMessage.Type.VOICE) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, ((EMVoiceMessageBody) message.getBody()).getLocalUri());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }
}
