/*
 * Pickup-by-code screen. It sends the typed code to the GrabOrderPickup endpoint by GET, together
 * with the grab order number from the starting intent and the logged-in user id. Any parsed reply
 * toasts its Message. Status 0 also posts GrabScanGetEvent on the default EventBus and closes the
 * screen. A null parse result or a network failure shows the generic network toast.
 */
package com.activity.grab;

import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.common.CommonModel;
import com.model.grab.event.GrabScanGetEvent;

import de.greenrobot.event.EventBus;

public class GrabHandGetActivity extends GrabHandBaseActivity {
    @Override
    protected String getHandTitle() {
        return "输码取货";
    }

    @Override
    protected String getEditHide() {
        return "请输入对应编号";
    }

    @Override
    protected void submitHandCode(String handCode) {
        final String GrabNumber = getIntent().getStringExtra("GrabNumber");

        // Without the "GrabNumber" extra no request can be built, so the screen closes instead.
        if (GrabNumber == null) {
            toast("数据异常:抢单号为空");
            finish();
            return;
        }

        // For example, order G1, code 1234 and user 7 give
        // /GrabOrderPickup?GrabNumber=G1&OrderPickupCode=1234&UserId=7.
        String url = "/GrabOrderPickup?GrabNumber=" + GrabNumber
                + "&OrderPickupCode=" + handCode
                + "&UserId=" + LoginHelper.getUId(this);

        MyHttp myHttp = new MyHttp(url, true, this);

        myHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().
                        JsonStrToObject(mResult,CommonModel.class);

                if (commonModel == null) {
                    toast("网络不给力呀~");
                } else {
                    toast(commonModel.Message);
                    // Only status 0 counts as success. Other statuses leave the screen open so the
                    // user can retype.
                    if (commonModel.Status == 0) {
                        EventBus.getDefault().post(new GrabScanGetEvent());
                        finish();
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
