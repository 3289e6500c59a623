/*
 * View contract with a single callback signalling that an account edit succeeded.
 */
package com.activity.center.view;

import com.base.mvp.BaseMvpView;

public interface AccountEditView extends BaseMvpView {
    void editSuccess();
}
