/*
 * Supplies an ExpandableListView built from this view's own attributes as the pulled view. The
 * base classes handle the pulling and the adapter calls.
 */
package view.pull.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** A pull-to-refresh ExpandableListView. */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
		ExpandableListView lv = new ExpandableListView(context, attrs);
		// Giving the list the id android.R.id.list lets code that looks for a list by that id find
		// it.
		lv.setId(android.R.id.list);
		return lv;
	}
}
