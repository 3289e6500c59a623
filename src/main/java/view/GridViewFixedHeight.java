package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView of fixed full height (all rows shown), e.g. the function buttons in a list header. */
public class GridViewFixedHeight extends GridView {

	public GridViewFixedHeight(Context context) {
		super(context);
	}

	public GridViewFixedHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
