/*
 * Adds a new address. It supplies the form title, sends the fields validated by
 * AddressBaseActivity to the AddUserAddress2 endpoint, and closes the screen on success.
 */
package com.activity.order;

import com.http.MyHttp;
import com.http.MyRequest;
import com.model.user.Member;

import org.json.JSONObject;

public class AddressAddActivity extends AddressBaseActivity {
    @Override
    public String getTitleStr() {
        return "新增地址";
    }

    @Override
    public void verifyInfo(Member member, String strLabel, String strName, String strPhone, String strDetail, String
            CityId, int AddrStationId, int isDefault) {
        // Free-text fields are URL-encoded with MyHttp.encode. The user, station and city ids and
        // the default flag (1 or 0) are appended as they are.
        String url = "/AddUserAddress2?UserId=" + member.getUserId() + "&AddrIsDefault=" + isDefault +
                "&AddrUserName=" + MyHttp.encode(strName) + "&AddrUserTel=" + MyHttp.encode(strPhone) + "&AddrTag=" + MyHttp.encode(strLabel) +
                "&AddrStationId=" + AddrStationId + "&AddrDetail=" + MyHttp.encode(strDetail) + "&AddrCityId=" + CityId;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // Status stays -1 when the body is not JSON or lacks Status. Only Status 0 closes
                // the screen; any other value shows the network toast.
                int Status = -1;
                try {
                    Status = new JSONObject(mResult).getInt("Status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (Status != -1 && Status == 0) {
                    finish();
                } else {
                    toast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                toast("网络不给力呀~");
            }
        });
    }
}
