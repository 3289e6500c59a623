/*
 * A ScrollView nested inside a scrolling parent, which hands the gesture to the parent once it
 * sits at its bottom and the finger moves up. On down it records the raw y and whether it is at
 * the bottom. On move it either keeps blocking parent interception or gives the gesture up and
 * returns false for the rest of it.
 */
package view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustScrollView extends ScrollView {
    //控制滚到底部时能否消耗 当前滑动事件
    boolean allowDragBottom = true;
    float downY = 0;
    //用来控制父控件的scrollView是否消耗滑动事件，禁止父控件在 嵌套的scrollView和父控件自己之间滑动切换
    boolean needConsumeTouch = true;
    public CustScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustScrollView(Context context) {
        this(context, null);
    }

    public CustScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            // Each gesture starts out consuming touches. The bottom test allows 2 px of slack:
            // scrollY 500 plus height 800 counts as the bottom for any range up to 1302.
            needConsumeTouch = true;
            //滑动到底部时
            if (getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2) {
                //允许滑动
                allowDragBottom = true;
            } else {
                allowDragBottom = false;
            }

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //不再消耗时，交给父控件处理
            if (!needConsumeTouch) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }

            //允许滑动理由
            if (allowDragBottom) {
                //offset >0 向上滑动    offset<0向下滑动
                float offset = downY - ev.getRawY();
                // The finger has moved more than 2 px upward since the down, for example 400 - 395
                // = 5.
                if (offset > 2) {
                    needConsumeTouch = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            }
        }
        // In all other cases, keep asking the parent not to intercept so this view scrolls itself.
        getParent().requestDisallowInterceptTouchEvent(needConsumeTouch);
        return super.dispatchTouchEvent(ev);
    }
}
