/*
 * Shows the worker's badge, taking avatar, name and number from the "GrabUserInfo" serializable
 * extra. Tapping the avatar opens PhotoDialog. Either camera or gallery writes a 1:1 cropped image
 * to temp.jpg in the app storage folder. The base photo activity then calls takeSuccess with the
 * file path, which hands it to uploadPhoto. The upload posts the image string and user id to
 * GrabUpdateUserPhoto. On status 0 the avatar is reloaded from the UserPhoto value the server
 * returns.
 */
package com.activity.grab;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.dialog.PhotoDialog;
import com.base.BasePhotoActivity;
import com.db.LoginHelper;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.jph.takephoto.model.CropOptions;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabUserInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import tools.BitmapMgr;
import tools.FileUtils;
import tools.ImageUtils;

/**
 * 众包工作证
 */

public class GrabJobActivity extends BasePhotoActivity {

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.img_grab_head)
    ImageView mImgGrabHead;
    @Bind(R.id.tv_grab_job_name)
    TextView mTvGrabJobName;
    @Bind(R.id.tv_grab_job_no)
    TextView mTvGrabJobNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_job;
    }

    @Override
    protected void initView() {
        mTitle.setText("众包工作证");

        GrabUserInfo grabUserInfo = (GrabUserInfo) getIntent().
                getSerializableExtra("GrabUserInfo");

        // Without the extra, the avatar and text views keep their layout defaults.
        if (grabUserInfo != null) {
            ImageUtils.setImg(mContext, mImgGrabHead, grabUserInfo.UserImg);
            mTvGrabJobName.setText(grabUserInfo.UserName);
            // For example, UserNumber 1024 is shown as "编号:1024".
            mTvGrabJobNo.setText("编号:" + grabUserInfo.UserNumber);
        }
    }

    @OnClick({R.id.back, R.id.img_grab_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_grab_head:
                PhotoDialog cameraDialog = new PhotoDialog(this, new PhotoDialog.ICameraDialogClick() {
                    @Override
                    public void fromCamera() {
                        // A null storage path makes the screen toast FileUtils.NO_STORAGE and
                        // start no capture.
                        if (FileUtils.getQJDJPath() == null) {
                            toast(FileUtils.NO_STORAGE);
                        } else {
                            // Camera and gallery share one fixed temp.jpg, so each new pick
                            // overwrites the previous file.
                            File file = new File(FileUtils.getQJDJPath(), "temp.jpg");
                            Uri imageUri = Uri.fromFile(file);

                            // Aspect 1 by 1 forces a square crop for the avatar.
                            CropOptions options = new CropOptions.Builder().setAspectX(1).
                                    setAspectY(1).setWithOwnCrop(false).create();

                            getTakePhoto().onPickFromCaptureWithCrop(imageUri, options);
                        }
                    }

                    @Override
                    public void fromGallery() {
                        if (FileUtils.getQJDJPath() == null) {
                            toast(FileUtils.NO_STORAGE);
                        } else {
                            File file = new File(FileUtils.getQJDJPath(), "temp.jpg");
                            Uri imageUri = Uri.fromFile(file);
                            CropOptions options = new CropOptions.Builder().setAspectX(1).
                                    setAspectY(1).setWithOwnCrop(false).create();

                            // The gallery path applies the same target file and crop options as
                            // the camera path.
                            getTakePhoto().onPickFromGalleryWithCrop(imageUri, options);
                        }
                    }
                });

                cameraDialog.show();
                break;

            case R.id.back:
                finish();
                break;
            default:
        }
    }

    /**
     * Every successful take or pick is uploaded right away, without a confirmation step.
     */
    @Override
    public void takeSuccess(String filePath) {
        uploadPhoto(filePath);
    }

    private void uploadPhoto(String file) {
        int uId = LoginHelper.getUId(mContext);
        // BitmapMgr.imgToString turns the image file into the string that is sent as the UserPhoto
        // body parameter.
        String UserPhoto = BitmapMgr.imgToString(file);

        String url = "/GrabUpdateUserPhoto";

        MyParams params = new MyParams();
        params.addBodyParameter("UserPhoto", UserPhoto);
        // The numeric user id is sent as text by appending an empty string.
        params.addBodyParameter("UserId", uId + "");

        MyHttp myHttp = new MyHttp(url, true, mContext, params);

        myHttp.doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String s) {
                try {
                    // getInt and getString throw JSONException when a key is missing. That
                    // exception is only logged, so the avatar stays unchanged and no toast
                    // appears.
                    JSONObject jsonObject = new JSONObject(s);
                    int Status = jsonObject.getInt("Status");
                    String Message = jsonObject.getString("Message");
                    String UserPhoto = jsonObject.getString("UserPhoto");

                    // Any nonzero status shows the generic network toast rather than the server's
                    // Message.
                    if (Status != 0) {
                        toast("网络不给力呀~");
                    } else {
                        // On success the avatar reloads from the server's UserPhoto value, not
                        // from the local file.
                        ImageUtils.setImg(mContext, mImgGrabHead, UserPhoto);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // Request failures also leave the current avatar in place.
                toast("网络不给力呀~");
            }
        });
    }
}
