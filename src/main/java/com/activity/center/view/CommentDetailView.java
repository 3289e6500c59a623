/*
 * View contract with one callback, invoked when commenting has finished.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;

public interface CommentDetailView extends BaseMvpView {
	void commentFinish();
}
