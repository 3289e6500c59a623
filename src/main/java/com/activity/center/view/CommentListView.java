/*
 * View callbacks for a paged comment list: separate ones for refreshed and further-loaded
 * CommentGoodsList pages, plus an empty-state one keyed by load type.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.center.CommentGoodsList;

import java.util.List;

public interface CommentListView extends BaseMvpView {
    void showNoInfo(int loadType);
    void refreshData(List<CommentGoodsList> list);
    void loadMoreData(List<CommentGoodsList> list);
}
