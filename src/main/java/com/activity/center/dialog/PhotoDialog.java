/*
 * Offers camera, gallery or cancel as the source of a photo and reports the choice to an
 * ICameraDialogClick listener. All three text rows share one click handler, which first dismisses
 * the dialog and then dispatches on the view id.
 */
package com.activity.center.dialog;

import android.app.Activity;
import android.view.View;

import com.base.BaseDialog;
import com.solrirel.qianjidaojia.a1.R;

/**
 * Asks where the new head photo comes from: fromCamera takes one with the camera, fromGallery picks one from the gallery.
 */
public class PhotoDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private ICameraDialogClick mClick;

    public interface ICameraDialogClick {
        void fromCamera();

        void fromGallery();
    }

    public PhotoDialog(Activity context, ICameraDialogClick click) {
        super(context);
        this.activity = context;
        this.mClick = click;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo;
    }

    @Override
    protected Activity getActivityContext() {
        return activity;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_gallery).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs for every tapped row, so cancel needs no case of its own: tapping tv_cancel
        // only closes the dialog.
        dismiss();
        switch (v.getId()) {
            // A switch on the id means each tap triggers at most one callback, and an unlisted id
            // triggers none.
            case R.id.tv_camera:
                mClick.fromCamera();
                break;
            case R.id.tv_gallery:
                mClick.fromGallery();
                break;
        }
    }
}
