// Stands in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not on Maven Central): only the
// pull-to-refresh part the app uses, with setOnRefreshListener and setRefreshing.
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a header (the child that is a {@link SwipeTrigger}) and a target (the other child).
 * Pulling the target down past its top brings the header out; released past the header's
 * height, or on setRefreshing(true), it refreshes and calls the listener until
 * setRefreshing(false).
 */
public class SwipeToLoadLayout extends FrameLayout {

    private View mHeader;
    private View mTarget;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private int mOffset;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Picks the header as the first child that implements SwipeTrigger and the target as
            // the first other child, unlike the library, which finds them by the ids
            // swipe_refresh_header and swipe_target.
            if (child instanceof SwipeTrigger && mHeader == null) mHeader = child;
            else if (mTarget == null) mTarget = child;
        }
        if (mHeader != null) mHeader.bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(mOffset);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == mRefreshing || mHeader == null) return;
        if (refreshing) {
            trigger().onPrepare();
            startRefresh(true);
        } else {
            mRefreshing = false;
            trigger().onComplete();
            animateTo(0, true, false);
        }
    }

    private SwipeTrigger trigger() {
        return (SwipeTrigger) mHeader;
    }

    private int headerHeight() {
        return mHeader.getMeasuredHeight();
    }

    private void startRefresh(boolean automatic) {
        mRefreshing = true;
        trigger().onRelease();
        animateTo(headerHeight(), false, automatic);
        if (mHeader instanceof SwipeRefreshTrigger) ((SwipeRefreshTrigger) mHeader).onRefresh();
        if (mListener != null) mListener.onRefresh();
    }

    private void setOffset(int y) {
        mOffset = y;
        if (mHeader != null) mHeader.setTranslationY(y - headerHeight());
        if (mTarget != null) mTarget.setTranslationY(y);
    }

    private void animateTo(final int y, final boolean complete, final boolean automatic) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mOffset, y).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                trigger().onMove(mOffset, complete, automatic);
                if (mOffset == 0 && y == 0) trigger().onReset();
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeader == null || mTarget == null || mRefreshing) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && ev.getY() - mDownY > mTouchSlop && !mTarget.canScrollVertically(-1)) {
            mDragging = true;
            mDownY = ev.getY();
            trigger().onPrepare();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // A touch that no child takes comes here directly: it may pull the header at once.
            if (ev.getActionMasked() != MotionEvent.ACTION_DOWN || mHeader == null || mRefreshing) return false;
            mDownY = ev.getY();
            mDragging = true;
            trigger().onPrepare();
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(Math.max(0, Math.round((ev.getY() - mDownY) / 2)));
                trigger().onMove(mOffset, false, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset >= headerHeight() && headerHeight() > 0) {
                    startRefresh(false);
                } else {
                    animateTo(0, false, false);
                }
                return true;
        }
        return true;
    }
}
