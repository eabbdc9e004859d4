package com.renrivik.jo3.core.weigt;

import android.view.View;

/**
 * Feeds a SwipeCardsView: how many cards, the layout of one card and how to bind it.
 */
public abstract class BaseCardAdapter {

    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview);

    /**
     * How many cards of the stack are drawn at once.
     */
    public int getVisibleCardCount() {
        return 3;
    }
}
