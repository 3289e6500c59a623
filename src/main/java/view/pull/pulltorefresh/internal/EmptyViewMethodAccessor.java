package view.pull.pulltorefresh.internal;

import android.view.View;

/**
 * This class allows advanced tricks with AdapterViews. You should implement
 * this class in an AdapterView subclass if the AdapterView supports setting the
 * EmptyView in a non-standard way.
 * 
 */
public interface EmptyViewMethodAccessor {

	/**
	 * setEmptyView should be called on the underlying AdapterView. All this
	 * method needs to do is in turn call setEmptyViewInternal.
	 * 
	 * Caveat: you probably want to keep a reference to the Empty View so you
	 * can show and hide it. You can get this from any subview of the empty
	 * view's parent, e.g:
	 * 
	 * <pre>
	 * mEmptyViewContainer = mEmptyView.getParent();
	 * </pre>
	 * 
	 * @param emptyView
	 *            - Empty View to set
	 */
	void setEmptyView(View emptyView);

	/**
	 * This should be called by the underlying AdapterView with whatever view is
	 * being shown as the Empty View, normally this will be the view you passed
	 * into setEmptyView()
	 * 
	 * @param emptyView
	 *            - Empty View that is currently being shown.
	 */
	void setEmptyViewInternal(View emptyView);

}
