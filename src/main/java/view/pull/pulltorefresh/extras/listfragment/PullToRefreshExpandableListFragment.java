package view.pull.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import view.pull.pulltorefresh.PullToRefreshExpandableListView;

/**
 * An easy way to use a {@link PullToRefreshExpandableListView} in a
 * list fragment.
 */
public class PullToRefreshExpandableListFragment extends
		PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {

	/**
	 * The view is built in code with the host activity as context, so this needs an attached
	 * fragment; inflater and state are unused.
	 */
	@Override
	protected PullToRefreshExpandableListView onCreatePullToRefreshListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		return new PullToRefreshExpandableListView(getActivity());
	}

}
