package com.activity.center.presenter;

import com.activity.center.view.CommentListView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.center.CommentGoodsListJson;

public class CommentListPresenter extends BasePresent<CommentListView> {

    public void getCommentGoodsList(int UserId, final int PageSize, final int PageIndex, boolean isDialog) {
        addSubscription(apiStores.getCommentGoodsList(UserId, PageSize, PageIndex), new ApiCallback<CommentGoodsListJson>(getView(), isDialog) {
            @Override
            public void mSuccess(CommentGoodsListJson model) {
                if (model == null || model.Status != 0) {
                    getView().showNoInfo(PageIndex);
                    return;
                }


                if (PageIndex == 1) {
                    getView().refreshData(model.DataList);
                } else {
                    getView().loadMoreData(model.DataList);
                }
            }

            @Override
            public void mFailure(String msg) {
                getView().showNoInfo(PageIndex);
            }

            @Override
            public void mFinish() {
                super.mFinish();
                getView().onLoadFinish();
            }
        });
    }
}
