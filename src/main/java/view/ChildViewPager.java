/*
 * Keeps horizontal swipes for this pager when it sits inside another scrolling view. A touch down
 * stops the parent from intercepting, and the parent gets the gesture back when the drag pushes
 * past the first or last page or is cancelled.
 */
package view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ChildViewPager extends ViewPager {

    private float  mLastMotionX;
    private boolean onmove = false;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                onmove = true;
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (onmove) {
                    // The distance is measured from the down point: on page 0, a move from x 100
                    // to 110 gives +10, which is over 5, so the parent may take over. The flag
                    // makes this release happen only once per gesture.
                    if ((x - mLastMotionX < -5 && getCurrentItem() == getAdapter().getCount() - 1) || (x - mLastMotionX > 5 && getCurrentItem() == 0)) {
                        onmove = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
