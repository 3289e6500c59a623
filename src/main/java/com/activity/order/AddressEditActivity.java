/*
 * Loads one saved address for editing and sends the changed values back to the server. initView
 * lets the base class build the form, then getAddressDetail reads the AddrId extra, fetches that
 * address and fills the shared form fields through setAddressDetail. verifyInfo builds an update
 * request from the values it is given plus the AddrId kept from the load. On a zero Status it
 * posts the loaded AddressDetail on the default EventBus and closes. Every failure path shows the
 * same network toast and leaves the screen open.
 */
package com.activity.order;

import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.order.AddressDetail;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class AddressEditActivity extends AddressBaseActivity {
    /**
     * Holds the server's answer once the load succeeds and stays null until then, which getCityId
     * relies on.
     */
    private AddressDetail addressDetail;
    /**
     * -1 means no id was passed. It is set from the intent in getAddressDetail and reused as
     * AddrId in the update URL.
     */
    private int AddrId = -1;

    @Override
    protected void initView() {
        // The base setup runs first, so the form views exist before the request's callback writes
        // into them.
        super.initView();
        getAddressDetail();
    }

    @Override
    public String getTitleStr() {
        return "修改地址";
    }

    public void getAddressDetail() {
        final Member member = LoginHelper.getMember(mContext);
        AddrId = getIntent().getIntExtra("AddrId", -1);
        // Without a logged-in member or an id there is nothing to edit, so the screen closes
        // without sending a request.
        if (member == null || AddrId == -1) {
            finish();
        } else {
            final String url = "/GetSingleUserAddress?AddrId=" + AddrId;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    addressDetail = new JSONUtil<AddressDetail>().JsonStrToObject(mResult, AddressDetail.class);
                    if (addressDetail == null) {
                        toast("网络不给力呀~");
                    } else {
                        // A reply that parses but carries a nonzero Status gets the same toast as
                        // a failed call.
                        if (addressDetail.Status != 0) {
                            toast("网络不给力呀~");
                        } else {
                            setAddressDetail();
                        }
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    toast("网络不给力呀~");
                }
            });
        }
    }

    public void setAddressDetail() {
        // AddrIsDefault is an int flag: only 1 checks the box, and 0 or any other value leaves it
        // unchecked.
        mCbDefault.setChecked(addressDetail.AddrIsDefault == 1);
        mEditLabel.setText(addressDetail.AddrTag);
        mEditName.setText(addressDetail.AddrUserName);
        mEditPhone.setText(addressDetail.AddrUserTel);
        mEditDetail.setText(addressDetail.AddrDetail);
        mTvStation.setText(addressDetail.AddrStationText);
        mTvCity.setText(addressDetail.AddrCityText);
        // Copies the station id into the shared base-class field, alongside the station text shown
        // in mTvStation.
        AddrStationId = addressDetail.AddrStationId;
    }

    @Override
    public String getCityId() {
        // Returns an empty string until the detail has loaded, so this never returns null before
        // the load.
        return addressDetail == null ? "" : addressDetail.AddrCityId;
    }

    @Override
    public boolean isEdit() {
        return true;
    }

    @Override
    public void verifyInfo(Member member, String strLabel, String strName, String strPhone, String strDetail, String CityId, int AddrStationId, int isDefault) {
        // Free-text values go through MyHttp.encode, while the numeric ids and CityId are appended
        // as they are. For example, AddrId 12 and isDefault 1 give
        // "...&AddrId=12&AddrIsDefault=1...".
        String url = "/UpdateUserAddress2?UserId=" + member.getUserId()
                + "&AddrId=" + AddrId
                + "&AddrIsDefault=" + isDefault
                + "&AddrUserName=" + MyHttp.encode(strName)
                + "&AddrUserTel=" + MyHttp.encode(strPhone)
                + "&AddrTag=" + MyHttp.encode(strLabel)
                + "&AddrStationId=" + AddrStationId
                + "&AddrDetail=" + MyHttp.encode(strDetail)
                + "&AddrCityId=" + CityId;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // Starts at -1, so a reply that is not JSON or lacks Status keeps this value and
                // takes the toast branch.
                int Status = -1;
                try {
                    JSONObject jsonObject = new JSONObject(mResult);
                    Status = jsonObject.getInt("Status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Status == -1 || Status != 0) {
                    toast("网络不给力呀~");
                } else {
                    // Posts the AddressDetail held since the load, which reaches subscribers to
                    // that type such as AddressListActivity; the screen then closes.
                    EventBus.getDefault().post(addressDetail);
                    finish();
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }
}
