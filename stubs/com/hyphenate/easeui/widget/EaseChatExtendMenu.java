// Stand-in for the EaseUI kit: the input menu's extend menu, a row of items (icon + name) that
// report their item id when clicked.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseChatExtendMenu extends LinearLayout {

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void registerMenuItem(int nameRes, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        // The item is added at once to one horizontal row, unlike EaseUI's extend menu, which
        // keeps the items and lays them out in a grid when init() is called.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.ease_chat_menu_item, this, false);
        ((ImageView) item.findViewById(R.id.ease_menu_item_image)).setImageResource(drawableRes);
        ((TextView) item.findViewById(R.id.ease_menu_item_name)).setText(nameRes);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(itemId, v);
            }
        });
        addView(item);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }
}
