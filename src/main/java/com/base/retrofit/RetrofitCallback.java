package com.base.retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit Callback split into success (a 2xx reply's body), failure and finish, which runs after either.
 */
public abstract class RetrofitCallback<T> implements Callback<T> {

    public abstract void mSuccess(T response);

    public abstract void mFailure(int code, String msg);

    public abstract void mFinish();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            mSuccess(response.body());
        } else {
            mFailure(response.code(), response.message());
        }
        mFinish();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!call.isCanceled()) {
            mFailure(-1, "网络连接失败");
            mFinish();
        }
    }
}
