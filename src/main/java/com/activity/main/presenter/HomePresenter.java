/*
 * Fetches home screen data for a station (banner, function entries, notices, category goods,
 * template) and passes each raw response body to the IHomeView as a string. Each fetch builds a
 * Retrofit Call from apiStores, enqueues it with a RetrofitCallback and then hands it to addCalls
 * from BasePresent. Sign-in instead goes through addSubscription with an ApiCallback. Only the
 * banner request reports failures and load completion to the view; the other fetches ignore both.
 */
package com.activity.main.presenter;

import com.activity.main.view.IHomeView;
import com.base.mvp.BasePresent;
import com.base.retrofit.ApiCallback;
import com.base.retrofit.RetrofitCallback;
import com.model.center.UserSexItem;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HomePresenter extends BasePresent<IHomeView> {


    /**
     * 根据StationId获取首页banner
     *
     * @param StationId 站点Id
     */
    public void getHomeBannerList(int StationId) {
        Call<ResponseBody> call = apiStores.getHomeBannerList(StationId);
        call.enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void mSuccess(ResponseBody response) {
                // Reading the body with string() can throw. The exception is printed and
                // swallowed, so the view receives nothing for that response.
                try {
                    // The banner result is always passed with show set to true.
                    getView().setHomeBannerList(response.string(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure shows the callback's message, and mFinish ends the view's loading state.
            @Override
            public void mFailure(int code, String msg) {
                getView().toast(msg);
            }

            @Override
            public void mFinish() {
                getView().onLoadFinish();
            }
        });
        // The call is handed to addCalls only after it has been enqueued, as in every fetch here.
        addCalls(call);
    }

    /**
     * 首页功能
     *
     * @param StationId
     */
    public void getHomeFunction(int StationId) {
        Call<ResponseBody> call = apiStores.getHomeFunction(StationId);
        call.enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void mSuccess(ResponseBody response) {
                try {
                    getView().setHomeFunction(response.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored here, so the view is never told that this request ended.
            @Override
            public void mFailure(int code, String msg) {

            }

            @Override
            public void mFinish() {

            }
        });
        addCalls(call);
    }

    /**
     * 获取公告
     *
     * @param StationId
     */
    public void getHomeNoticeList(int StationId) {
        Call<ResponseBody> call = apiStores.getHomeNoticeList(StationId);
        call.enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void mSuccess(ResponseBody response) {
                try {
                    getView().setHomeNoticeList(response.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void mFailure(int code, String msg) {

            }

            @Override
            public void mFinish() {

            }
        });
        addCalls(call);
    }

    /**
     * 根据站点或者商品分类获取商品列表
     */
    public void getCategoryGoodsList(int StationId, int goodsClassId, String goodsKey, int pageSize, int page, int sortFlag) {
        // Paging, keyword and sort values go to apiStores unchanged. setCategoryGoodsList receives
        // only the body string, not these parameters, so the view cannot tell which page arrived.
        Call<ResponseBody> call = apiStores.getCategoryGoodsList(StationId, goodsClassId, goodsKey, pageSize, page, sortFlag);
        call.enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void mSuccess(ResponseBody response) {
                try {
                    getView().setCategoryGoodsList(response.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void mFailure(int code, String msg) {

            }

            @Override
            public void mFinish() {

            }
        });
        addCalls(call);
    }

    /**
     * 根据StationId获取首页模板
     *
     * @param StationId 站点Id
     */
    public void getHomeTemplate(final int StationId) {
        Call<ResponseBody> call = apiStores.getHomeTemplate(StationId);
        call.enqueue(new RetrofitCallback<ResponseBody>() {
            @Override
            public void mSuccess(ResponseBody response) {
                try {
                    getView().setHomeTemplate(response.string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void mFailure(int code, String msg) {

            }

            @Override
            public void mFinish() {

            }
        });
        addCalls(call);
    }

    /**
     * 用户签到
     *
     * @param UserId 會員編號
     */
    public void userSignIn(int UserId) {
        // Sign-in passes the view to ApiCallback and delivers a parsed UserSexItem rather than a
        // raw string. Failures show a fixed toast instead of the error message.
        addSubscription(apiStores.userSignin(UserId), new ApiCallback<UserSexItem>(getView()) {
            @Override
            public void mSuccess(UserSexItem model) {
                getView().setSignIn(model);
            }

            @Override
            public void mFailure(String msg) {
                getView().toast("网络不给力呀~");
            }

        });
    }

}
