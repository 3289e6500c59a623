/*
 * Activity base that forwards onCreate, onSaveInstanceState and onActivityResult to a
 * TakePhotoImpl made on first use, with this activity as both host and result listener. Subclasses
 * start a capture through getTakePhoto() and get the original image path in takeSuccess(String). A
 * failure shows the library's message as a toast, and a cancel is ignored.
 */
package com.base;

import android.content.Intent;
import android.os.Bundle;

import com.base.mvp.BasePresent;
import com.base.mvp.MvpActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * A screen that takes or picks a photo through TakePhoto (getTakePhoto) and receives its file path in takeSuccess(String).
 */
public abstract class BasePhotoActivity<P extends BasePresent> extends MvpActivity<P> implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so TakePhoto restores its saved state before initView, which
        // BaseActivity.onCreate calls, can use it.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the original path of result.getImage() is passed on; no other path in the result
        // reaches subclasses.
        takeSuccess(result.getImage().getOriginalPath());
    }

    /**
     * The path of the photo taken or picked.
     */
    public abstract void takeSuccess(String path);

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
