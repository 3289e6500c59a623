package view.pull.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * An easy way to use a {@link PullToRefreshListView} in a
 * list fragment.
 */
public class PullToRefreshListFragment extends
		PullToRefreshBaseListFragment<PullToRefreshListView> {

	/**
	 * The view is built in code from the host activity, so this needs an attached fragment;
	 * inflater and state are unused.
	 */
	@Override
	protected PullToRefreshListView onCreatePullToRefreshListView(LayoutInflater inflater,
			Bundle savedInstanceState) {
		return new PullToRefreshListView(getActivity());
	}

}
