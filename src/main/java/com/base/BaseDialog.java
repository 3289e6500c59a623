package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * A dialog whose content is getLayoutId, with its views bound before initView. The content is
 * made when the dialog is first shown, after the subclass's constructor has set its fields.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), getLayoutId(), null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView(view);
    }

    protected abstract int getLayoutId();

    protected abstract Activity getActivityContext();

    protected abstract void initView(View view);
}
