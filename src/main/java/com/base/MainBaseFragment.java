package com.base;

import com.base.mvp.BasePresent;
import com.base.mvp.MvpFragment;

/**
 * A tab of MainActivity or GrabMainActivity. isCreate is set once the view is made;
 * onMainResume is called by the host when the tab is shown.
 */
public abstract class MainBaseFragment<P extends BasePresent> extends MvpFragment<P> {
    public boolean isCreate;
    public boolean isActivityForGround;

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityForGround = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityForGround = false;
    }

    @Override
    public void onDestroyView() {
        isCreate = false;
        super.onDestroyView();
    }

    public void onMainResume() {
    }
}
