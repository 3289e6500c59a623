/*
 * Supplies a GridView built from this view's own attributes, so the layout's grid attributes
 * apply. It takes the id android.R.id.list. The base classes handle the pulling.
 */
package view.pull.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A pull-to-refresh GridView; its columns and spacing come from the layout's attributes. */
public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView gv = new GridView(context, attrs);
		gv.setId(android.R.id.list);
		return gv;
	}
}
