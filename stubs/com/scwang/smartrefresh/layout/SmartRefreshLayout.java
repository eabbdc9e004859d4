// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-to-refresh / pull-to-load-more around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Dragging down while the content is at its top, or up while it is at its end, moves the content by
 * half the finger's travel; releasing it at least 60dp away starts a refresh (or a load-more) and
 * calls the listener, with a spinner in the uncovered space until finishRefresh/finishLoadMore.
 * Load-more needs a listener and stops after finishLoadMoreWithNoMoreData, until finishRefresh.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;
    private static final float DRAG_RATE = 0.5f;

    private final int mTouchSlop;
    private final int mSpinnerHeight;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mNoMoreData;
    private int mState = STATE_IDLE;
    private int mDrag = DRAG_NONE;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinnerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        addView(mHeader);
        mFooter = new ProgressBar(context);
        mFooter.setVisibility(GONE);
        addView(mFooter);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mNoMoreData = false;
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // As with finishRefresh, the footer is hidden and the content snaps back with no
        // animation, unlike the library.
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_IDLE || !mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        setOffset(mSpinnerHeight);
        mHeader.setVisibility(VISIBLE);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        setOffset(-mSpinnerHeight);
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
    }

    private void settle() {
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        setOffset(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(float offset) {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    /**
     * The view whose scroll position decides whether the content is at its top or end: the content
     * itself or its first scrolling descendant.
     */
    private View scrollTarget() {
        View content = content();
        View target = findScrolling(content);
        return target != null ? target : content;
    }

    private static View findScrolling(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE) {
                    View found = findScrolling(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        return mState == STATE_IDLE && mEnableRefresh && mRefreshListener != null && !scrollTarget().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mState == STATE_IDLE && mLoadMoreListener != null && !mNoMoreData && !scrollTarget().canScrollVertically(1);
    }

    private void startDrag(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDrag = DRAG_DOWN;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDrag = DRAG_UP;
            mDownY -= mTouchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    startDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == DRAG_NONE) {
                    startDrag(ev.getY());
                    if (mDrag == DRAG_NONE) {
                        return true;
                    }
                }
                setOffset(dragOffset(ev.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != DRAG_NONE) {
                    float offset = ev.getActionMasked() == MotionEvent.ACTION_UP ? dragOffset(ev.getY()) : 0;
                    if (mDrag == DRAG_DOWN && offset >= mSpinnerHeight) {
                        startRefresh();
                    } else if (mDrag == DRAG_UP && -offset >= mSpinnerHeight) {
                        startLoadMore();
                    } else {
                        settle();
                    }
                }
                mDrag = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private float dragOffset(float y) {
        float offset = (y - mDownY) * DRAG_RATE;
        return mDrag == DRAG_DOWN ? Math.max(0, offset) : Math.min(0, offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child != mHeader && child != mFooter) {
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mHeader) {
                int x = (width - w) / 2;
                int y = getPaddingTop() + (mSpinnerHeight - h) / 2;
                child.layout(x, y, x + w, y + h);
            } else if (child == mFooter) {
                int x = (width - w) / 2;
                int y = height - getPaddingBottom() - (mSpinnerHeight + h) / 2;
                child.layout(x, y, x + w, y + h);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
            }
        }
    }
}
