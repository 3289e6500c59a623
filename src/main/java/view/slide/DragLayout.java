/*
 * Stacks the first two children one view-height apart and scrolls this view so that one page shows
 * at a time. onInterceptTouchEvent claims a vertical drag only when the current page, including
 * its nested children, cannot scroll further that way. onTouchEvent then follows the finger,
 * clamped between the two pages. On release it either flips the page or settles back, using a 250
 * ms animation. mOnSecond is the state that layout and touch handling share.
 */
package view.slide;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this view (goods detail: info, then the full
 * description). Dragging up past the end of page one moves to page two and tells the
 * {@link ShowNextPageNotifier}; dragging down past the top of page two moves back.
 */
public class DragLayout extends ViewGroup {

	public interface ShowNextPageNotifier {
		void onDragNext();
	}

	private final int mTouchSlop;
	/**
	 * A release flips the page only if the drag moved more than this distance from the page's rest
	 * position.
	 */
	private final int mTrigger;
	private ShowNextPageNotifier mNextPageListener;
	private boolean mOnSecond;
	private boolean mDragging;
	private float mDownY;

	public DragLayout(Context context) {
		this(context, null);
	}

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The trigger is 80dp, for example 240 px at density 3.
		mTrigger = (int) (80 * getResources().getDisplayMetrics().density);
	}

	public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
		mNextPageListener = nextPageListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// This view takes the spec sizes as they are. Each child's own height does not matter,
		// because onLayout forces every page to this view's height.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int h = b - t;
		// Any children after the second are never laid out.
		for (int i = 0; i < getChildCount() && i < 2; i++) {
			getChildAt(i).layout(0, i * h, r - l, (i + 1) * h);
		}
		// Re-applying the scroll after every layout keeps the current page aligned when the height
		// changes.
		scrollTo(0, mOnSecond ? h : 0);
	}

	/** True if v or a view inside it can still scroll in the direction (1 down, -1 up). */
	private static boolean canScroll(View v, int direction) {
		// The search recurses through visible descendants. A page that is a container holding a
		// scrollable list still counts as scrollable while that list can move.
		if (v.canScrollVertically(direction)) return true;
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (g.getChildAt(i).getVisibility() == VISIBLE && canScroll(g.getChildAt(i), direction)) return true;
			}
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With fewer than two children there is no second page, so touches are never taken.
		if (getChildCount() < 2) return false;
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
			mDragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - mDownY;
			// The && operators bind tighter than ||, so these are two separate cases. On page one
			// the finger moves up past the slop and nothing can scroll down. On page two it moves
			// down and nothing can scroll up.
			if (!mOnSecond && dy < -mTouchSlop && !canScroll(getChildAt(0), 1)
					|| mOnSecond && dy > mTouchSlop && !canScroll(getChildAt(1), -1)) {
				mDragging = true;
			}
		}
		// Once set, mDragging stays true until the next ACTION_DOWN or a release.
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int h = getHeight();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// Position = page rest position minus finger travel. For example, with h = 1000 on
				// page one, a 300 px upward move gives y = 300, which is then clamped to 0..h.
				int y = (mOnSecond ? h : 0) - Math.round(ev.getY() - mDownY);
				scrollTo(0, Math.max(0, Math.min(h, y)));
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mDragging = false;
				// For example, with h = 1000 and a trigger of 240, releasing at scroll 300 on page
				// one gives moved = 300. That flips to page two, and the animation runs to 1000.
				int moved = Math.abs(getScrollY() - (mOnSecond ? h : 0));
				if (moved > mTrigger) {
					mOnSecond = !mOnSecond;
					// The listener is told only when moving to the second page, not when going
					// back.
					if (mOnSecond && mNextPageListener != null) mNextPageListener.onDragNext();
				}
				ValueAnimator anim = ValueAnimator.ofInt(getScrollY(), mOnSecond ? h : 0).setDuration(250);
				anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						scrollTo(0, (Integer) animation.getAnimatedValue());
					}
				});
				anim.start();
				return true;
		}
		return false;
	}
}
