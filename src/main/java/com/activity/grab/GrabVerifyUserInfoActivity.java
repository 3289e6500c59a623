/*
 * Gathers a user's verification profile and posts it to "/GrabAddUserInfo": three text inputs, up
 * to three service stations, a portrait photo and a card photo. Tapping an area label opens
 * AddressSelectDialog, whose callback stores a station id in that slot, and a long press clears
 * the slot. A photo tap first records in code which image is wanted, then shows PhotoDialog; later
 * takeSuccess hands back the cropped file, and saveUri encodes it and shows a preview in that
 * slot. GrabAddUserInfo checks the inputs in a fixed order, drops empty station slots, rejects
 * duplicates and sends the rest comma-joined.
 */
package com.activity.grab;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.activity.center.dialog.PhotoDialog;
import com.activity.order.dialog.AddressSelectDialog;
import com.base.BasePhotoActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.jph.takephoto.model.CropOptions;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import tools.BitmapMgr;
import tools.FileUtils;
import tools.ImageUtils;
import tools.Utils;

public class GrabVerifyUserInfoActivity extends BasePhotoActivity {
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.edit_qf)
    EditText mEditQf;
    @Bind(R.id.edit_real_name)
    EditText mEditRealName;
    @Bind(R.id.edit_card)
    EditText mEditCard;
    @Bind(R.id.sp_area1)
    TextView mSpArea1;
    @Bind(R.id.sp_area2)
    TextView mSpArea2;
    @Bind(R.id.sp_area3)
    TextView mSpArea3;
    @Bind(R.id.img_my_photo)
    ImageView mImgMyPhoto;
    @Bind(R.id.btn_check)
    CheckBox mBtnCheck;
    @Bind(R.id.tv_user_pact)
    TextView mTvUserPact;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.img_my_card)
    ImageView mImgMyCard;

    /**
     * Encoded portrait image from saveUri, used when code is 0. It stays null until a photo is
     * picked, and submit is refused while it is null.
     */
    private String base64Str1;
    /**
     * Encoded card image from saveUri, used when code is 1, and likewise required before submit.
     */
    private String base64Str2;
    /**
     * Shared between showPhotoDialog and saveUri across the asynchronous pick: 0 is the portrait,
     * 1 is the card, and any other value makes saveUri ignore the result.
     */
    private int code;   //判断点击上传的照片

    //所选服务站点，0为未选择
    private int addr1;
    /**
     * Slots two and three follow addr1. selectDialog fills them, onLongClick resets them to 0, and
     * GrabAddUserInfo reads all three together, so duplicates are allowed here and only caught on
     * submit.
     */
    private int addr2;
    private int addr3;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_verify_user_info;
    }

    @Override
    protected void initView() {
        mTitle.setText("我的资料");
    }

    /**
     * One handler serves every tappable view and dispatches by id. The portrait image maps to
     * photo code 0 and the card image to photo code 1.
     */
    @OnClick({R.id.btn_submit, R.id.sp_area1, R.id.sp_area2, R.id.sp_area3, R.id.img_my_photo, R.id.img_my_card, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                GrabAddUserInfo();
                break;
            case R.id.sp_area1:
                selectDialog(1);
                break;
            case R.id.sp_area2:
                selectDialog(2);
                break;
            case R.id.sp_area3:
                selectDialog(3);
                break;
            case R.id.img_my_photo:
                showPhotoDialog(0);
                break;
            case R.id.img_my_card:
                showPhotoDialog(1);
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    /**
     * Empties both the stored id and the label of the pressed slot. Returning true consumes the
     * press, so the click handler, which would reopen the picker, does not also run.
     */
    @OnLongClick({R.id.sp_area1, R.id.sp_area2, R.id.sp_area3})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.sp_area1:
                addr1 = 0;
                mSpArea1.setText("");
                break;
            case R.id.sp_area2:
                addr2 = 0;
                mSpArea2.setText("");
                break;
            case R.id.sp_area3:
                addr3 = 0;
                mSpArea3.setText("");
                break;
        }
        return true;
    }

    /**
     * area, from 1 to 3, picks which slot the callback fills. It is final so the anonymous
     * callback can still read it when the dialog answers later.
     */
    private void selectDialog(final int area) {
        new AddressSelectDialog(this).setOnBackI(new AddressSelectDialog.OnBackI() {
            @Override
            public void back(String address, int AddrStationId) {
                // An empty address, or one that does not split into exactly three space-separated
                // parts, leaves the slot unchanged. Otherwise only the third part is shown, e.g.
                // "A B C" shows "C", while the station id is stored.
                if (Utils.isNulls(address)) return;
                String[] strings = address.split(" ");
                if (strings.length != 3) return;
                switch (area) {
                    case 1:
                        mSpArea1.setText(strings[2]);
                        addr1 = AddrStationId;
                        break;
                    case 2:
                        mSpArea2.setText(strings[2]);
                        addr2 = AddrStationId;
                        break;
                    case 3:
                        mSpArea3.setText(strings[2]);
                        addr3 = AddrStationId;
                        break;
                }
            }
        }).show();
    }

    private void showPhotoDialog(final int getCode) {
        // code must be set before the dialog opens, because the result comes back later through
        // takeSuccess without saying which image it belongs to.
        code = getCode;
        PhotoDialog cameraDialog = new PhotoDialog(this, new PhotoDialog.ICameraDialogClick() {

            @Override
            public void fromCamera() {
                // 拍照
                if (FileUtils.getQJDJPath() == null)
                    toast(FileUtils.NO_STORAGE);
                else {
                    // The camera and gallery paths write the same temp.jpg, so each pick
                    // overwrites the last file. saveUri reads it right away, before another pick
                    // can replace it.
                    File file = new File(FileUtils.getQJDJPath(), "temp.jpg");
                    Uri imageUri = Uri.fromFile(file);
                    // Asks for a square crop with a 1:1 aspect ratio.
                    CropOptions cropOptions=new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
                }
            }

            @Override
            public void fromGallery() {
                //打开相册
                if (FileUtils.getQJDJPath() == null)
                    toast(FileUtils.NO_STORAGE);
                else {
                    File file = new File(FileUtils.getQJDJPath(), "temp.jpg");
                    Uri imageUri = Uri.fromFile(file);
                    CropOptions cropOptions=new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri,cropOptions);
                }
            }
        });
        cameraDialog.show();
    }

    @Override
    public void takeSuccess(String outFilePath) {
        saveUri(outFilePath);
    }

    /**
     * The parameter is a file path. It is encoded for upload and also decoded into a bitmap for
     * the preview chosen by code.
     */
    private void saveUri(String uri) {
        String romteBase64Str = BitmapMgr.imgToString(uri);
        if (code == 0) {
            base64Str1 = romteBase64Str;
            mImgMyPhoto.setImageBitmap(ImageUtils.getBitmapFromPath(uri));
        } else if (code == 1) {
            base64Str2 = romteBase64Str;
            mImgMyCard.setImageBitmap(ImageUtils.getBitmapFromPath(uri));
        }

    }

    //提交信息，若为true则提交失败
    private boolean isRepeat(List<Integer> arrs) {
        // A duplicate shows up as a set smaller than the list. For [5, 7, 5] the set is {5, 7},
        // and 2 < 3 gives true. An empty list gives 0 < 0, which is false.
        Set<Integer> set = new HashSet<>();
        for (Integer i : arrs) {
            set.add(i);
        }
        if (set.size() < arrs.size()) {
            return true;
        }

        return false;
    }

    private void GrabAddUserInfo() {
        int UserId = LoginHelper.getUId(mContext);
        String UserSevenPay = Utils.editTextToString(mEditQf);
        String UserRealName = Utils.editTextToString(mEditRealName);
        String UserIdCard = Utils.editTextToString(mEditCard);
        // Each check returns after its toast, so only the first rule that fails is reported:
        // missing input, then the unchecked agreement, then no station, then duplicates.
        if (Utils.isNulls(UserSevenPay, UserRealName, UserIdCard, base64Str1, base64Str2)) {
            toast("请把信息填写完整");
            return;
        }

        if (!mBtnCheck.isChecked()) {
            toast("请先同意用户协议");
            return;
        }

        // At least one slot must be non-zero, in any position; only addr3 set is enough.
        if (addr1 == 0 && addr2 == 0 && addr3 == 0) {
            toast("请至少选择一个服务站点");
            return;
        }

        int[] addrs = new int[]{addr1, addr2, addr3};

        List<Integer> list = new LinkedList<>();

        // Zero slots are skipped. 0, 12, 12 gives [12, 12], which isRepeat rejects, while 12, 0, 9
        // gives [12, 9].
        for (int i : addrs) {
            if (i != 0) {
                list.add(i);
            }
        }
        if (isRepeat(list)) {
            toast("请不要选择重复的服务站点,长按可删除");
            return;
        }
        String url = "/GrabAddUserInfo";
        MyParams myParams = new MyParams();
        myParams.addBodyParameter("UserId", UserId + "");
        myParams.addBodyParameter("UserSevenPay", UserSevenPay);
        myParams.addBodyParameter("UserRealName", UserRealName);
        myParams.addBodyParameter("UserIdCard", UserIdCard);
        myParams.addBodyParameter("UserPhoto", base64Str1);
        myParams.addBodyParameter("UserCardPhoto", base64Str2);
        // Station ids are sent in slot order, e.g. [12, 9] becomes "12,9".
        myParams.addBodyParameter("UserStationIds", TextUtils.join(",", list));
        new MyHttp(url, true, this, myParams).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                // A reply that cannot be parsed is treated like a network failure. Otherwise the
                // server's message is always shown, and only status 0 closes the screen.
                if (commonModel == null) {
                    Utils.MyToast("网络不给力呀~");
                } else {
                    Utils.MyToast(commonModel.getMessage());
                    if (commonModel.getStatus() == 0) {
                        finish();
                    }
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

}
