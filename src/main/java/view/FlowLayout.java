/*
 * Places children in rows that wrap at the available width, with an 8dp gap between children and
 * between rows. Both onMeasure and onLayout run the same wrapping walk over the non-GONE children,
 * so the layout matches the measured size. Only onMeasure skips wrapping, and it does so when the
 * width is unspecified.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when one doesn't fit, leaving a small
 * gap between children (tags, attributes).
 */
public class FlowLayout extends ViewGroup {

	private final int mGap;

	public FlowLayout(Context context) {
		this(context, null);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The gap is 8dp in pixels, for example 16 at density 2.
		mGap = (int) (8 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		int maxRight = getPaddingLeft() + getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) continue;
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			// A child wraps only if it is not already first in its row. A child wider than the row
			// therefore takes a row of its own instead of leaving an empty one.
			if (!unbounded && x > getPaddingLeft() && x + w > width - getPaddingRight()) {
				x = getPaddingLeft();
				y += rowHeight + mGap;
				rowHeight = 0;
			}
			x += w + mGap;
			// Subtracting mGap drops the trailing gap. With no padding, a gap of 8 and children 50
			// and 40 wide, x becomes 58 and then 106, and maxRight becomes 98.
			maxRight = Math.max(maxRight, x - mGap + getPaddingRight());
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// resolveSize limits the wanted width and height to the parent's spec.
		setMeasuredDimension(resolveSize(maxRight, widthMeasureSpec),
				resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) continue;
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
				x = getPaddingLeft();
				y += rowHeight + mGap;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + mGap;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
