/*
 * Loads pages of goods for a station into the find screen, keeping the current page in pageIndex
 * and one reusable MyHttp request. Each call cancels any request still running, so only the latest
 * request reports back. A failed request undoes its page step, or falls back to cached goods.
 */
package com.activity.main.presenter;

import com.activity.main.view.IFindView;
import com.base.MyApplication;
import com.base.mvp.BasePresent;
import com.http.MyHttp;
import com.http.MyRequest;

import tools.SPUtils;

public class FindPresenter extends BasePresent<IFindView> {
    private MyHttp myHttp;
    /**
     * Page last requested. Type 351 moves it forward before the request and back on failure, so
     * page 3, then a request for 4 that fails, leaves 3.
     */
    private int pageIndex = 1;

    /**
     * 获取全部所有商品
     */
    public void getFindGoods(final int type, int mStationId) {
        switch (type) {
            case 351:
                pageIndex++;
                break;
            case 517:
                pageIndex = 1;
                break;
        }
        String url = "/GetCategoryGoodsList?StationId=" + mStationId + "&CategoryId=0&KeyWord=&pageSize=20" +
                "&pageIndex=" + pageIndex + "&SortFlag=0";
        // The first call creates the request and registers it with addRequestQueue. Later calls
        // cancel the running one and reuse it with the new URL.
        if (myHttp == null) {
            myHttp = new MyHttp(url);
            addRequestQueue(myHttp);
        } else {
            myHttp.cancel();
            myHttp.reSetUrl(url);
        }
        myHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                if (getView() != null) {
                    getView().setFindGoods(mResult, type);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                if (getView() != null) getView().toast("网络不给力呀~");
                switch (type) {
                    case 351:
                        pageIndex--;
                        break;
                    case 517:
                        if (getView() != null) {
                            // A failed refresh shows the string stored under SET_FIND_GOODS, or an
                            // empty string if nothing is stored.
                            getView().setFindGoods((String) SPUtils.get(MyApplication.getInstance(),
                                    "SET_FIND_GOODS", ""), type);
                        }
                        break;
                }
            }

            @Override
            public void mFinish() {
                super.mFinish();
                if (getView() != null) getView().onLoadFinish();
            }
        });
    }
}
