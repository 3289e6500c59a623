/*
 * Confirms delivery of one grab order by sending the scanned confirm code to the server. As a
 * ScanBaseActivity subclass it supplies getScanTitle and handles each scanned code in resultCode,
 * reading the grab number from the "GrabNumber" extra each time. The request sends the code as
 * OrderConfirmCode with the current user id. Parse failures, network failures and rejections all
 * restart mScanCamera so another scan can follow.
 */
package com.activity.grab;

import com.activity.main.ScanBaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.model.common.CommonModel;
import com.model.grab.event.GrabScanWtEvent;

import de.greenrobot.event.EventBus;

import tools.Utils;

/**
 * 送达
 */
public class GrabScanTtActivity extends ScanBaseActivity {

    @Override
    protected String getScanTitle() {
        return "扫码送达";
    }

    @Override
    protected void resultCode(String code) {
        final String GrabNumber = getIntent().getStringExtra("GrabNumber");
        // A missing grab number closes the screen before any request, so the caller must always
        // supply the extra.
        if (GrabNumber == null) {
            Utils.MyToast("数据异常:抢单号为空");
            finish();
        } else {
            String addUrl = "/GrabOrderFinish?GrabNumber=" + GrabNumber +
                    "&OrderConfirmCode=" + code + "&UserId=" + LoginHelper.getUId(this);
            // Each scan builds its own MyHttp; mFailure below shows a notice and restarts the
            // camera, just as a body that does not parse does.
            new MyHttp(addUrl, true, this).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String result) {
                    CommonModel mInfo = new JSONUtil<CommonModel>().JsonStrToObject(result, CommonModel.class);
                    if (mInfo == null) {
                        Utils.MyToast("网络不给力呀~");
                        mScanCamera.start();
                    } else {
                        Utils.MyToast(mInfo.Message);
                        // Only status 0 closes; the event carries the grab number so subscribers
                        // can tell which order was delivered. Other statuses leave the screen
                        // open, scanning again.
                        if (mInfo.Status == 0) {//扫码送货成功
                            EventBus.getDefault().post(new GrabScanWtEvent(GrabNumber));
                            finish();
                        } else {
                            mScanCamera.start();
                        }
                    }
                }

                @Override
                public void mFailure(Exception error, String msg) {
                    Utils.MyToast("网络不给力呀~");
                    mScanCamera.start();
                }
            });
        }
    }
}
