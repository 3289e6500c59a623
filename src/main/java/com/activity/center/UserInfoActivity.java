/*
 * Shows the signed-in user's profile, lets them change parts of it, and logs them out. The profile
 * is fetched from /GetUserInfo each time the activity resumes and written into the bound views by
 * setUserInfo, which also keeps the last response in mUserInfo. Row clicks in onClick open an edit
 * activity, show a date picker that posts /UpdateUserBirthday and then reloads, or open a photo
 * dialog whose picked image is posted to /UpdateUserPhoto from takeSuccess. When no member is
 * stored locally, initView, reGetUserInfo and updateBirthday close the screen instead of
 * continuing.
 */
package com.activity.center;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.dialog.PhotoDialog;
import com.base.BasePhotoActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.jph.takephoto.model.CropOptions;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserInfo;
import com.model.center.UserLogout;
import com.model.common.CommonModel;
import com.model.user.Member;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tools.BitmapMgr;
import tools.FileUtils;
import tools.ImageUtils;
import tools.Utils;

import view.CircularImage;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class UserInfoActivity extends BasePhotoActivity {


    /**
     * These fields are filled by UserInfoActivity$$ViewBinder.bind and nulled by its unbind; they
     * stay package-private so that class can assign them, and each id here must match the one it
     * looks up.
     */
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightImg)
    ImageView mTopRightImg;
    @Bind(R.id.lyt_head)
    LinearLayout mLytHead;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.lyt_user_name)
    LinearLayout mLytUserName;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.lyt_nick_name)
    LinearLayout mLytNickName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.lyt_sex)
    LinearLayout mLytSex;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.lyt_birthday)
    LinearLayout mLytBirthday;
    @Bind(R.id.tv_study)
    TextView mTvStudy;
    @Bind(R.id.lyt_study)
    LinearLayout mLytStudy;
    @Bind(R.id.tv_work)
    TextView mTvWork;
    @Bind(R.id.lyt_work)
    LinearLayout mLytWork;
    @Bind(R.id.tv_family)
    TextView mTvFamily;
    @Bind(R.id.lyt_family)
    LinearLayout mLytFamily;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    @Bind(R.id.lyt_tel)
    LinearLayout mLytTel;
    @Bind(R.id.tv_seven)
    TextView mTvSeven;
    @Bind(R.id.lyt_seven)
    LinearLayout mLytSeven;
    @Bind(R.id.lyt_password)
    LinearLayout mLytPassword;
    @Bind(R.id.btn_logout)
    Button mBtnLogout;
    @Bind(R.id.img_head)
    CircularImage mImgHead;

    /**
     * Member read once in initView; uploadPhoto relies on it, while the other requests read
     * LoginHelper again each time.
     */
    private Member mMember;

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above.
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // With no stored member the screen is closed and the title is left unset.
        mMember = LoginHelper.getMember(mContext);
        if (mMember == null) {
            finish();
            return;
        }
        mTitle.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the fields are refreshed from the server when the user
        // returns from one of the edit screens opened in onClick.
        reGetUserInfo();
    }

    private void reGetUserInfo() {
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            finish();
            return;
        }
        int uid = member.getUserId();
        String url = "/GetUserInfo?UserId=" + uid;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                UserInfo userInfo = new JSONUtil<UserInfo>().JsonStrToObject(mResult, UserInfo.class);
                // A Status of 0 means success; a body that fails to parse (null) and a non-zero
                // Status both end in the same toast, leaving the views as they were.
                if (userInfo == null || userInfo.Status!=0){
                    Utils.MyToast("网络不给力呀~");
                }else{
                    setUserInfo(userInfo);
                }
            }

            @Override
            public void mFailure(Exception ex, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }
    /**
     * Last profile loaded; null until the first successful fetch, which the nickname row checks
     * for.
     */
    private UserInfo mUserInfo;
    private void setUserInfo(UserInfo userInfo){
        mUserInfo = userInfo;
        ImageUtils.setImg(mContext,mImgHead,userInfo.UserPhoto);
        mTvUserName.setText(Utils.getPhoneStr(userInfo.UserAccount));
        mTvNickName.setText(userInfo.UserNickName);
        mTvSex.setText(userInfo.UserSex);
        mTvBirthday.setText(userInfo.UserBirthday);
        mTvStudy.setText(userInfo.UserEducation);
        mTvWork.setText(userInfo.UserOccupation);
        // Concatenating with "" turns each value into a String whatever its field type, so setText
        // is always given text.
        mTvFamily.setText(""+userInfo.UserFamilyMemberCount);
        mTvTel.setText(""+userInfo.UserTelephone);
        mTvSeven.setText(""+userInfo.UserSevenPay);
    }

    @OnClick({R.id.btn_logout, R.id.back, R.id.topRightImg,
            R.id.lyt_head, R.id.lyt_user_name, R.id.lyt_nick_name,
            R.id.lyt_sex, R.id.lyt_birthday, R.id.lyt_study, R.id.lyt_work,
            R.id.lyt_family, R.id.lyt_tel, R.id.lyt_seven,
            R.id.lyt_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_logout:
                logOut();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.lyt_head://更换头像
                // The dialog and its callbacks are built on the first tap and reused after that.
                // Both callbacks target the same temp.jpg in the app's storage folder and crop to
                // a 1:1 ratio through getTakePhoto(). When FileUtils.getQJDJPath returns null they
                // only toast.
                if (photoDialog==null){
                    photoDialog = new PhotoDialog(UserInfoActivity.this, new PhotoDialog.ICameraDialogClick() {
                        @Override
                        public void fromCamera() {
                            String path = FileUtils.getQJDJPath();
                            if (path == null) {
                                toast(FileUtils.NO_STORAGE);
                            } else {
                                File file = new File(FileUtils.getQJDJPath(),"temp.jpg");
                                Uri imageUri = Uri.fromFile(file);
                                CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri,cropOptions);
                            }

                        }

                        @Override
                        public void fromGallery() {
                            String path = FileUtils.getQJDJPath();
                            if (path == null) {
                                toast(FileUtils.NO_STORAGE);
                            } else {
                                File file = new File(FileUtils.getQJDJPath(),"temp.jpg");
                                Uri imageUri = Uri.fromFile(file);
                                CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
                                getTakePhoto().onPickFromGalleryWithCrop(imageUri,cropOptions);
                            }
                        }
                    });
                }
                photoDialog.show();
                break;
            case R.id.lyt_user_name:
                Utils.MyToast("用户名不能更改哦~");
                break;
            case R.id.lyt_nick_name://昵称
                // Passes the current nickname to the editor, falling back to an empty string both
                // before the profile has loaded and when the server sent none.
                String nickName = "";
                if (mUserInfo!=null){
                    nickName = mUserInfo.UserNickName;
                }
                if (nickName==null){
                    nickName ="";
                }
                startActivity(new Intent(this,AccountEditActivity.class)
                .putExtra("BeforeNickName",nickName));
                break;
            case R.id.lyt_sex:
                startActivity(new Intent(this,AccountEditSexActivity.class));
                break;
            case R.id.lyt_birthday://出生年月
                // The picker opens on dateAndTime, which is today on first use and the last picked
                // date afterwards; it is not seeded from the stored birthday.
                DatePickerDialog dateDlg = new DatePickerDialog(UserInfoActivity.this, dateSetListener, dateAndTime.get(Calendar.YEAR), dateAndTime.get(Calendar.MONTH), dateAndTime.get(Calendar.DAY_OF_MONTH));
                dateDlg.show();
                break;
            case R.id.lyt_study://文化程度
                startActivity(new Intent(this,AccountEditStudyActivity.class));
                break;
            case R.id.lyt_work://工作
                startActivity(new Intent(this,AccountEditWorkActivity.class));
                break;
            case R.id.lyt_family://家庭成员
                startActivity(new Intent(this,AccountEditFamilyActivity.class));
                break;
            case R.id.lyt_tel://联系方式
                break;
            case R.id.lyt_seven:
                break;
            case R.id.lyt_password:
                startActivity(new Intent(this,AccountEditPwdActivity.class));
                break;
        }
    }
    /**
     * Holds the date last chosen in the picker; starts at the current date in the CHINA locale.
     */
    Calendar dateAndTime = Calendar.getInstance(Locale.CHINA);

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth) {
            dateAndTime.set(Calendar.YEAR, year);
            dateAndTime.set(Calendar.MONTH, monthOfYear);
            dateAndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // monthOfYear is zero-based
            toast(year+"-"+(monthOfYear + 1)+"-"+dayOfMonth);
            updateBirthday(year+"-"+(monthOfYear + 1)+"-"+dayOfMonth);
        }
    };
    /**
     * Posts the new birthday keyed by the stored account rather than the user id, and on Status 0
     * reloads the whole profile so the text view shows what the server kept. A failed request
     * shows the error text passed to mFailure rather than the generic toast.
     */
    private void updateBirthday(String strBirthday){
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            finish();
            return;
        }
        String url = "/UpdateUserBirthday";
        MyParams params = new MyParams();
        params.addBodyParameter("UserAccount",member.getUserAccount());
        params.addBodyParameter("UserBirthday",strBirthday);

        new MyHttp(url,true,mContext,params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                if (commonModel == null){
                    Utils.MyToast("网络不给力呀~");
                }else if (commonModel.getStatus()==0){
                    reGetUserInfo();
                }else{
                    Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception ex, String error_msg) {
                Utils.MyToast(error_msg);
            }
        });
    }
    /////////////////////////////////      拍照开始        /////////////////////////////////
    private PhotoDialog photoDialog;

    /**
     * Receives the uri of the picked image and hands it straight to the upload.
     */
    @Override
    public void takeSuccess(String uri) {
        uploadPhoto(uri);
    }
    private void uploadPhoto(String uri){
        // Uses mMember from initView; the image at uri is turned into a string by
        // BitmapMgr.imgToString and posted along with the user id.
        int uid = mMember.getUserId();
        String base64Str = BitmapMgr.imgToString(uri);
        String url = "/UpdateUserPhoto";
        MyParams params = new MyParams();
        params.addBodyParameter("UserPhoto",base64Str);
        params.addBodyParameter("UserId",uid+"");

        new MyHttp(url,true,mContext,params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                try {
                    JSONObject object = new JSONObject(mResult);
                    // Reading Message and UserPhoto makes both keys required: if either is
                    // missing, the JSONException skips the avatar update with only a stack trace,
                    // even when Status is 0.
                    int Status = object.getInt("Status");
                    object.getString("Message");
                    String UserPhoto = object.getString("UserPhoto");
                    if (Status != 0){
                        Utils.MyToast("网络不给力呀~");
                    }
                    else{
                        // Only the avatar is refreshed, from the returned UserPhoto; the other
                        // fields are not reloaded.
                        ImageUtils.setImg(mContext,mImgHead,UserPhoto);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void mFailure(Exception ex, String error_msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    /**
     * 注销登录
     */
    private void logOut() {
        // Asks for confirmation first; choosing no does nothing.
        new DialogUtils(mContext).showTwoBtn("确定退出登录吗？", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                try {
                    // Clears the stored login, posts a UserLogout event to EventBus subscribers,
                    // signs the analytics profile off, then closes this screen. If any step
                    // throws, the rest are skipped, a failure toast appears and the screen stays
                    // open.
                    LoginHelper.loginOut(mContext);
                    EventBus.getDefault().post(new UserLogout());
                    MobclickAgent.onProfileSignOff();
                    finish();
                } catch (Exception e) {
                    Utils.MyToast("退出登录失败！");
                    e.printStackTrace();
                }
            }

            @Override
            public void no() {
            }
        });
    }
}
