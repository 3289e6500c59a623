/*
 * Fetches pages of goods comments for a user and sends each page to the view, either replacing or
 * extending the list.
 */
package com.activity.center.presenter;

import com.activity.center.view.CommentListView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.center.CommentGoodsListJson;

public class CommentListPresenter extends BasePresent<CommentListView> {

    public void getCommentGoodsList(int UserId, final int PageSize, final int PageIndex, final int loadType) {
        // loadType == 0 is passed to ApiCallback as its flag, and loadType itself goes back to the
        // view in showNoInfo.
        addSubscription(apiStores.getCommentGoodsList(UserId, PageSize, PageIndex), new ApiCallback<CommentGoodsListJson>(getView(), loadType == 0) {
            @Override
            public void mSuccess(CommentGoodsListJson model) {
                if (model == null || model.Status != 0) {
                    getView().showNoInfo(loadType);
                    return;
                }


                // Page 1 replaces the list and later pages append, so for example PageIndex 2 goes
                // to loadMoreData.
                if (PageIndex == 1) {
                    getView().refreshData(model.DataList);
                } else {
                    getView().loadMoreData(model.DataList);
                }
            }

            @Override
            public void mFailure(String msg) {
                getView().showNoInfo(loadType);
            }

            @Override
            public void mFinish() {
                // Ends the view's loading state through onLoadFinish once the request finishes.
                super.mFinish();
                getView().onLoadFinish();
            }
        });
    }
}
