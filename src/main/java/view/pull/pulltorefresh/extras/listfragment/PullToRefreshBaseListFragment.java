package view.pull.pulltorefresh.extras.listfragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import view.pull.pulltorefresh.PullToRefreshBase;

/**
 * A ListFragment whose list is the refreshable view of a pull-to-refresh view built by the
 * subclass (that list carries the id android.R.id.list, where ListFragment looks for it).
 */
public abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<?>> extends ListFragment {

	private T mPullToRefreshListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mPullToRefreshListView = onCreatePullToRefreshListView(inflater, savedInstanceState);
		return mPullToRefreshListView;
	}

	protected abstract T onCreatePullToRefreshListView(LayoutInflater inflater, Bundle savedInstanceState);
}
