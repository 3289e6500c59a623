/*
 * Receives integral record pages from IntroduceDetailPresenter, with loadType echoed back on both
 * success and failure.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;
import com.model.center.IntegralDetailJson;

public interface IntroduceDetailView extends BaseMvpView {
    void getIntegralSuccess(IntegralDetailJson json,int loadType);
    void getIntegralFailure(int loadType);
}
