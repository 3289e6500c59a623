// Stand-in for TakePhoto's TakePhotoImpl (not on Maven Central): starts the system picker (ACTION_PICK), camera
// (ACTION_IMAGE_CAPTURE into the given Uri) and crop (com.android.camera.action.CROP) activities, and in
// onActivityResult hands the listener a TResult holding the image's file path. A picked content Uri is copied into
// the given file (or one in the cache dir); when no crop activity exists the image is handed back uncropped.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int PICK = 0x5101, CAPTURE = 0x5102, CROP = 0x5103;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        onPickFromGalleryWithCrop(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        onPickFromCaptureWithCrop(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        File dir = new File(outPutUri.getPath()).getParentFile();
        if (dir != null) dir.mkdirs();
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri), CAPTURE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outUri = savedInstanceState.getParcelable("takephoto_out");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto_crop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out", outUri);
        outState.putSerializable("takephoto_crop", cropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE && requestCode != CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == PICK ? (data == null ? null : data.getData()) : outUri;
        if (source == null) {
            listener.takeFail(null, "没有获取到图片");
            return;
        }
        if (requestCode != CROP && cropOptions != null) {
            Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                    .putExtra("crop", "true").putExtra("aspectX", cropOptions.getAspectX())
                    .putExtra("aspectY", cropOptions.getAspectY()).putExtra("return-data", false)
                    .putExtra(MediaStore.EXTRA_OUTPUT, outUri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (crop.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivityForResult(crop, CROP);
                return;
            }
        }
        String path = toFile(source);
        if (path == null) listener.takeFail(null, "图片读取失败");
        else listener.takeSuccess(new TResult(new TImage(path)));
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可用的应用");
        }
    }

    /** The file path of the image: a file Uri as it is, other Uris copied into outUri's file or the cache dir. */
    private String toFile(Uri source) {
        if ("file".equals(source.getScheme())) {
            return new File(source.getPath()).exists() ? source.getPath() : null;
        }
        File file = outUri != null ? new File(outUri.getPath())
                : new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try {
            InputStream in = activity.getContentResolver().openInputStream(source);
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            out.close();
            if (in != null) in.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
