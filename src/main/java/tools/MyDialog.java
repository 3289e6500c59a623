/*
 * Shows and hides one reusable, non-cancelable loading dialog with two animated images. showDialog
 * builds the dialog on first use, restarts a rotation on one image and an endless fade pulse on
 * the other, then shows it. closeDialog stops both animations and dismisses the dialog. The
 * isDialogShow flag links the two calls, so closeDialog does nothing unless showDialog has run
 * since the last close.
 */
package tools;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.solrirel.qianjidaojia.a1.R;

import view.anim.AnimationProvider;

//调用方式:
//showDialog(context);// 展示Dialog
//closeDialog(); // 关闭Dialog

public class MyDialog {

    private Dialog progressDialog = null;

    private ImageView mImgDialog, mImgDialogCenter;

    /**
     * 传递上下文
     */
    private Context mContext;

    /**
     * 判断dialog是否正在显示
     */
    private boolean isDialogShow = false;

    /**
     * 展示加载的Dialog
     */
    public void showDialog(Context context) {
        // The context is kept for startRotation, which loads its animation through it.
        mContext = context;
        // Later calls reuse the dialog built here, together with the context it was first created
        // with.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.dialog);
            // The back button cannot dismiss it, so only closeDialog hides it.
            progressDialog.setCancelable(false);
        }
        startRotation(progressDialog);
        startPulse(progressDialog);
        progressDialog.show();
        isDialogShow = true;
    }

    private void startRotation(Dialog d) {
        //在Dialog中找到imageView，并开始旋转动画
        mImgDialog = (ImageView) d.findViewById(R.id.img_dialog);
        // Clearing first means a repeated showDialog restarts the rotation instead of stacking a
        // second one.
        mImgDialog.clearAnimation();
        mImgDialog.startAnimation(AnimationProvider.getRotateAnimation(mContext));
    }

    private void startPulse(Dialog d) {
        mImgDialogCenter = (ImageView) d.findViewById(R.id.img_dialog_center);

        final Animation alphaAnimation  = new AlphaAnimation(1,0.1f);
        alphaAnimation .setDuration(1000);

        final Animation alphaAnimation1  = new AlphaAnimation(0.1f,1);
        alphaAnimation1 .setDuration(1000);


        // Each fade's end listener starts the other fade, so the center image alternates 1 → 0.1 →
        // 1, one second per direction, indefinitely.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                 mImgDialogCenter.clearAnimation();
                 mImgDialogCenter.startAnimation(alphaAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mImgDialogCenter.clearAnimation();
                mImgDialogCenter.startAnimation(alphaAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mImgDialogCenter.clearAnimation();
        mImgDialogCenter.startAnimation(alphaAnimation);

    }

    /**
     * 隐藏Dialog
     */
    public void closeDialog() {
        // Both checks stop a close before any show and a second close in a row.
        if (progressDialog != null && isDialogShow) {
            if (mImgDialog != null) {
                mImgDialog.clearAnimation();
            }
            if (mImgDialogCenter != null){
                mImgDialogCenter.clearAnimation();
            }
            progressDialog.dismiss();
            isDialogShow = false;
        }
    }

}
