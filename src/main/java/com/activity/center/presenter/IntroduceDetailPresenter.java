/*
 * Loads one page of a user's integral records for an IntroduceDetailView. The loadType argument is
 * passed back unchanged to both the success and failure callbacks, so the view can tell which kind
 * of load returned. On failure the view also gets a network-problem toast.
 */
package com.activity.center.presenter;

import com.activity.center.view.IntroduceDetailView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.model.center.IntegralDetailJson;

public class IntroduceDetailPresenter extends BasePresent<IntroduceDetailView> {

    public void getUserIntegralRecord(final int PageSize, final int PageIndex, int UserId, int Type, final int loadType){
        addSubscription(apiStores.getUserIntegralRecord(PageSize,PageIndex,UserId,Type), new ApiCallback<IntegralDetailJson>(getView()) {
            @Override
            public void mSuccess(IntegralDetailJson list) {
                getView().getIntegralSuccess(list,loadType);
            }

            @Override
            public void mFailure(String msg) {
                getView().getIntegralFailure(loadType);
                getView().toast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                // The base finish handling runs before the view's onLoadFinish is called.
                super.mFinish();
                getView().onLoadFinish();
            }
        });
    }
}
