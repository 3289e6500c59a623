/*
 * Find screen contract: receives the raw goods response together with its request type.
 */
package com.activity.main.view;

import com.base.mvp.BaseMvpView;

public interface IFindView extends BaseMvpView {
    void setFindGoods(String mResult, int type);
}
