/*
 * Submits one goods comment for an order, with its rating level, text and image value, through
 * apiStores. Success is judged by the status.
 */
package com.activity.center.presenter;

import com.activity.center.view.CommentDetailView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.common.CommonModel;

public class CommentDetailPresenter extends BasePresent<CommentDetailView> {

    public void addGoodsComment(int UserId, String OrderNumber, int GoodsId, int CommentLevel, String CommentContent, String CommentImage) {
        addSubscription(apiStores.addGoodsComment(UserId, OrderNumber, GoodsId, CommentLevel, CommentContent, CommentImage), new ApiCallback<CommonModel>(getView()) {
            @Override
            public void mSuccess(CommonModel model) {
                // Only status 0 shows the success message and tells the view to finish; any other
                // status shows the network message.
                if (model.getStatus() == 0) {
                    getView().toast("评论成功~");
                    getView().commentFinish();
                } else {
                    getView().toast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }
        });
    }
}
