/*
 * Chat row for a tip text message: inflates the tip layout, finds its text view, and on setup
 * colors the part of the message text from a language-specific guide marker to the end.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;

public class EaseChatRowTipText extends EaseChatRow {

    private TextView contentView;

    public EaseChatRowTipText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_sent_tip_message, this);
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_content);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    public void onSetUpView() {

        // The body must be a text body; this cast sits outside the try, so any other body type
        // throws.
        String str = ((EMTextMessageBody) message.getBody()).getMessage();
        try {

            String highStr ;
            if (isChinese()) {
                highStr = "防骗指南>>>";
            }else {
                highStr = "Scam Prevention Guide>>>";
            }

            SpannableStringBuilder spannableString = new SpannableStringBuilder(str);
            // indexOf gives -1 when the marker is absent, which makes setSpan throw and sends
            // control to the catch. Example: in "Read the Scam Prevention Guide>>>" the span runs
            // from index 9 to the end.
            int start = str.indexOf(highStr);
            int end = str.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#6DB4F8"));
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString, TextView.BufferType.SPANNABLE);
        }catch (Exception e){
            // Falls back to the plain, uncolored message text.
            contentView.setText(str);
        }

    }

}
