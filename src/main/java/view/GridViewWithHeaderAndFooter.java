package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import view.pull.pulltorefresh.PullToRefreshGridView;

/**
 * A pull-to-refresh grid with header and footer views. The header sits above the grid and the
 * footer below it, outside the adapter, so item positions index the adapter's data directly.
 */
public class GridViewWithHeaderAndFooter extends PullToRefreshGridView {

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v) {
		// Child 0 is the pull header, child 1 the grid's frame: headers go just above the frame.
		addView(v, indexOfChild((View) getRefreshableView().getParent()), lp());
	}

	private static LinearLayout.LayoutParams lp() {
		return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
}
