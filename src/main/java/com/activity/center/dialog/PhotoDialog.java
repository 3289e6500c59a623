package com.activity.center.dialog;

import android.app.Activity;
import android.view.View;

import com.base.BaseDialog;
import com.solrirel.qianjidaojia.a1.R;

/**
 * Asks where the new head photo comes from: camera1 takes one with the camera, camera2 picks one from the gallery.
 */
public class PhotoDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private ICameraDialogClick mClick;

    public interface ICameraDialogClick {
        void camera1();

        void camera2();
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
        dismiss();
        switch (v.getId()) {
            case R.id.tv_camera:
                mClick.camera1();
                break;
            case R.id.tv_gallery:
                mClick.camera2();
                break;
        }
    }
}
