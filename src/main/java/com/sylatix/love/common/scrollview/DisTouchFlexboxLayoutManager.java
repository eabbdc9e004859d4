package com.sylatix.love.common.scrollview;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * A FlexboxLayoutManager that does not scroll, for label lists inside a scrolling page.
 */
public class DisTouchFlexboxLayoutManager extends FlexboxLayoutManager {

    public DisTouchFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
