// Stand-in for the EaseUI kit: the chat input bar (text box, send button, hold-to-talk voice mode,
// emoji panel, extend menu) reporting to a ChatInputMenuListener.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

public class EaseChatInputMenu extends LinearLayout {

    /**
     * The default group here is a set of plain Unicode characters inserted into the text, unlike
     * EaseUI, whose default emojis are images.
     */
    private static final int[] DEFAULT_EMOJIS = {
            0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F622,
            0x1F62D, 0x1F620, 0x1F631, 0x1F44D, 0x1F44F, 0x1F64F, 0x2764, 0x1F339
    };

    private final EditText editText;
    private final View buttonSetModeVoice;
    private final View buttonSetModeKeyboard;
    private final View buttonPressToSpeak;
    private final View buttonFace;
    private final View buttonMore;
    private final View buttonSend;
    private final View extendMenuContainer;
    private final GridView emojiconMenu;
    private final EaseChatExtendMenu extendMenu;
    private final List<EaseEmojicon> emojicons = new ArrayList<>();
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_input_menu, this);
        editText = findViewById(R.id.ease_et_sendmessage);
        buttonSetModeVoice = findViewById(R.id.ease_btn_set_mode_voice);
        buttonSetModeKeyboard = findViewById(R.id.ease_btn_set_mode_keyboard);
        buttonPressToSpeak = findViewById(R.id.ease_btn_press_to_speak);
        buttonFace = findViewById(R.id.ease_btn_face);
        buttonMore = findViewById(R.id.ease_btn_more);
        buttonSend = findViewById(R.id.ease_btn_send);
        extendMenuContainer = findViewById(R.id.ease_extend_menu_container);
        emojiconMenu = findViewById(R.id.ease_emojicon_menu);
        extendMenu = findViewById(R.id.ease_extend_menu);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                buttonSend.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                buttonMore.setVisibility(TextUtils.isEmpty(s) ? VISIBLE : GONE);
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnClickListener(v -> hideExtendMenuContainer());
        buttonSend.setOnClickListener(v -> {
            String content = editText.getText().toString();
            editText.setText("");
            if (listener != null) {
                listener.onSendMessage(content);
            }
        });
        buttonSetModeVoice.setOnClickListener(v -> {
            hideKeyboard();
            hideExtendMenuContainer();
            buttonSetModeVoice.setVisibility(GONE);
            buttonSetModeKeyboard.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            buttonFace.setVisibility(GONE);
            buttonSend.setVisibility(GONE);
            buttonMore.setVisibility(VISIBLE);
            buttonPressToSpeak.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onToggleVoiceBtnClicked();
            }
        });
        buttonSetModeKeyboard.setOnClickListener(v -> {
            buttonSetModeKeyboard.setVisibility(GONE);
            buttonSetModeVoice.setVisibility(VISIBLE);
            buttonPressToSpeak.setVisibility(GONE);
            editText.setVisibility(VISIBLE);
            buttonFace.setVisibility(VISIBLE);
            editText.requestFocus();
            buttonSend.setVisibility(TextUtils.isEmpty(editText.getText()) ? GONE : VISIBLE);
            buttonMore.setVisibility(TextUtils.isEmpty(editText.getText()) ? VISIBLE : GONE);
        });
        buttonPressToSpeak.setOnTouchListener((v, event) ->
                listener != null && listener.onPressToSpeakBtnTouch(v, event));
        buttonFace.setOnClickListener(v -> toggleContainer(emojiconMenu, extendMenu));
        buttonMore.setOnClickListener(v -> toggleContainer(extendMenu, emojiconMenu));
        emojiconMenu.setOnItemClickListener((parent, view, position, id) -> {
            EaseEmojicon emojicon = emojicons.get(position);
            if (emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION) {
                if (listener != null) {
                    listener.onBigExpressionClicked(emojicon);
                }
            } else {
                int cursor = Math.max(editText.getSelectionStart(), 0);
                editText.getText().insert(cursor, emojicon.getEmojiText());
            }
        });
    }

    /** The default emoji group, then the given groups (null: the default only). */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        emojicons.clear();
        for (int codePoint : DEFAULT_EMOJIS) {
            String text = new String(Character.toChars(codePoint));
            emojicons.add(new EaseEmojicon(text, text, null, EaseEmojicon.Type.NORMAL));
        }
        if (emojiconGroupList != null) {
            for (EaseEmojiconGroupEntity group : emojiconGroupList) {
                emojicons.addAll(group.getEmojiconList());
            }
        }
        emojiconMenu.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emojicons.size();
            }

            @Override
            public Object getItem(int position) {
                return emojicons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                EaseEmojicon emojicon = emojicons.get(position);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                // Each cell is text only, so a big expression shows its name, where EaseUI shows
                // the expression's icon image.
                view.setText(emojicon.getType() == EaseEmojicon.Type.BIG_EXPRESSION ? emojicon.getName() : emojicon.getEmojiText());
                return view;
            }
        });
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
    }

    private void toggleContainer(View show, View other) {
        if (extendMenuContainer.getVisibility() == VISIBLE && show.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return;
        }
        hideKeyboard();
        extendMenuContainer.setVisibility(VISIBLE);
        other.setVisibility(GONE);
        show.setVisibility(VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onTyping(CharSequence s, int start, int before, int count);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        void onToggleVoiceBtnClicked();
    }
}
