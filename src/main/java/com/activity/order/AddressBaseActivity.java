/*
 * Shared form for entering an address: label, name, phone, city, detail and pickup station, plus a
 * default-address checkbox. City and station are chosen in separate activities that report back
 * through EventBus events. These arrive on the main thread while the activity is registered,
 * between initView and onDestroy. Tapping the top-right button runs baseVerifyInfo, which checks
 * the fields in order and hands them to the subclass's verifyInfo to submit. Changing the city or
 * the detail text clears the chosen station, because the station was matched to the old address.
 */
package com.activity.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseActivity;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.AddressEditCityEvent;
import com.model.order.AddressEditNearStationEvent;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public abstract class AddressBaseActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back)
    Button mBack;
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.topRightTv)
    TextView mTopRightTv;
    @Bind(R.id.cb_default)
    CheckBox mCbDefault;
    @Bind(R.id.edit_label)
    EditText mEditLabel;
    @Bind(R.id.edit_name)
    EditText mEditName;
    @Bind(R.id.edit_phone)
    EditText mEditPhone;
    @Bind(R.id.edit_detail)
    EditText mEditDetail;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_station)
    TextView mTvStation;
    /**
     * Last city and station picks from the chooser screens; each stays null until a pick arrives
     * in this session.
     */
    private AddressEditCityEvent addressEditCityEvent;
    private AddressEditNearStationEvent addressEditNearStationEvent;
    private String CityId;
    /**
     * Station id sent with the address. 0 means no station, which triggers a confirmation before
     * submitting.
     */
    public int AddrStationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new city invalidates any station matched under the old one, so the station is cleared.
     */
    public void onEventMainThread(AddressEditCityEvent event) {
        addressEditCityEvent = event;
        mTvCity.setText(event.CityText);
        clearStation();
    }

    private void clearStation() {
        addressEditNearStationEvent = null;
        AddrStationId = 0;
        mTvStation.setText("");
    }

    public void onEventMainThread(AddressEditNearStationEvent event) {
        addressEditNearStationEvent = event;
        mTvStation.setText(event.getStationName());
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitle.setText(getTitleStr());
        mTopRightTv.setText("确定");
        mTopRightTv.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        mTopRightTv.setOnClickListener(this);
        // Any change to the detail text clears the station so it must be matched again. This
        // includes a setText made after this listener is added.
        mEditDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearStation();
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_city, R.id.tv_station, R.id.back, R.id.topRightTv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                startActivity(new Intent(mContext, AddressEditCityActivity.class));
                break;
            case R.id.tv_station:
                // Station lookup needs a city. The search text passed on is the city text joined
                // directly to the detail, so city A and detail B give AB.
                String CityText = mTvCity.getText().toString();
                if (CityText.equals("")) {
                    toast("请选择城市");
                    break;
                }
                String AddrDetail = CityText + Utils.editTextToString(mEditDetail);
                startActivity(new Intent(mContext, AddressEditNearStationActivity.class).putExtra("AddrDetail",
                        AddrDetail));

                break;
            case R.id.back:
                finish();
                break;
            case R.id.topRightTv:
                baseVerifyInfo();
                break;
        }
    }

    private void baseVerifyInfo() {
        final Member member = LoginHelper.getMember(mContext);
        final String strLabel = Utils.editTextToString(mEditLabel);
        final String strName = Utils.editTextToString(mEditName);
        final String strPhone = Utils.editTextToString(mEditPhone);
        final String strDetail = Utils.editTextToString(mEditDetail);
        String strCity = mTvCity.getText().toString();
        String strStation = mTvStation.getText().toString();
        final int isDefault = mCbDefault.isChecked() ? 1 : 0;
        // With no logged-in member, this returns silently with no toast.
        if (member == null) return;
        // The checks run in this order and stop at the first failure, each with its own toast.
        if (strLabel.equals("")) {
            toast("想一个好的标签吧");
            return;
        }

        if (strName.equals("")) {
            toast("请填写您的姓名");
            return;
        }

        if (strPhone.equals("")) {
            toast("电话不能为空");
            return;
        }

        if (Utils.isNulls(strCity)) {
            toast("请选择城市");
            return;
        }

        // A city picked in this session wins. Otherwise getCityId supplies it, which returns an
        // empty string here and so fails the next check unless a subclass overrides it.
        if (addressEditCityEvent != null) {
            CityId = addressEditCityEvent.CityId;
        } else {
            CityId = getCityId();
        }

        if (CityId.equals("")) {
            toast("请选择城市");
            return;
        }

        if (strDetail.equals("")) {
            toast("请填写您的详细地址");
            return;
        }

        // Without a new station pick, AddrStationId keeps whatever value it already holds.
        if (addressEditNearStationEvent != null) {
            AddrStationId = addressEditNearStationEvent.getStationId();
        }

        // A blank station is accepted only when isEdit returns true. In that case a zero station
        // id leads to the confirmation dialog below.
        if (strStation.equals("") && !isEdit()) {
            toast("请匹配站点");
            return;
        }

        if (AddrStationId == 0) {
            // Only yes submits; no does nothing.
            new DialogUtils(mContext).showTwoBtn("修改成该地址只能送货上门，无法自提，确定提交？", new CustomDialog
                    .OnTwoBtnOnClick() {
                @Override
                public void yes() {
                    uploadAddress(member, strLabel, strName, strPhone,
                            strDetail, CityId, isDefault);
                }

                @Override
                public void no() {

                }
            });
            return;
        }

        uploadAddress(member, strLabel, strName, strPhone,
                strDetail, CityId, isDefault);
    }

    private void uploadAddress(Member member, String strLabel, String strName, String strPhone,
                               String strDetail, String CityId, int isDefault) {
        // AddrStationId is read here, when submission happens, so a yes pressed later sends the
        // field's value at that moment.
        verifyInfo(member, strLabel, strName, strPhone,
                strDetail, CityId, AddrStationId, isDefault);
    }

    /**
     * Hooks for subclasses: the default city id is empty and editing is off.
     */
    public String getCityId() {
        return "";
    }

    public boolean isEdit() {
        return false;
    }

    public abstract String getTitleStr();

    public abstract void verifyInfo(Member member, String strLabel, String strName, String strPhone, String strDetail,
                                    String cityId, int addrStationId, int isDefault);
}
