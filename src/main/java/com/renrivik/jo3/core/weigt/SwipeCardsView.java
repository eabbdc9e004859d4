/*
 * A plain FrameLayout with the two standard constructors, so it can be created in code or inflated
 * from XML.
 */
package com.renrivik.jo3.core.weigt;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a swipe-card stack (fragment_match).
 */
public class SwipeCardsView extends FrameLayout {

    public SwipeCardsView(Context context) {
        super(context);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
