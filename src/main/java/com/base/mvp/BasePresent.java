/*
 * Presenter base: it keeps its view while attached and every request it was handed, whether an Rx
 * subscription, a Retrofit Call or a MyHttp. detachView drops the view and cancels all of them.
 * create builds the presenter named by a holder class's generic type. The apiStores service built
 * for each presenter delivers Retrofit callbacks and Rx results on the main thread.
 */
package com.base.mvp;

import android.os.Handler;
import android.os.Looper;

import com.base.retrofit.ApiCallback;
import com.base.retrofit.ApiStores;
import com.http.MyHttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter: holds its view while attached and the requests it started, which detachView cancels.
 */
public class BasePresent<V extends BaseMvpView> {
    /**
     * Posts each task to a main-looper Handler. It serves as Retrofit's callback executor and,
     * through MAIN_SCHEDULER, as the observeOn target.
     */
    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
    private static final Scheduler MAIN_SCHEDULER = Schedulers.from(MAIN);

    /**
     * Each presenter instance builds its own Retrofit and service. The trailing slash makes the
     * base URL end in "/", as Retrofit requires.
     */
    protected ApiStores apiStores = new Retrofit.Builder()
            .baseUrl(MyHttp.getBaseUrl() + "/")
            .callbackExecutor(MAIN)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(ApiStores.class);

    private V mView;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<Call<?>> calls = new ArrayList<>();
    private final List<MyHttp> requests = new ArrayList<>();

    /**
     * Makes the presenter named by the first type argument of holder's generic superclass, or null when it has none.
     */
    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> holder) {
        // Walks up from the holder class. Example: if A extends B and B extends MvpActivity<P1>,
        // A's generic superclass B is not parameterized, so the loop moves on to B, finds P1 and
        // creates it.
        for (Class<?> c = holder; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BasePresent.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // The presenter needs an accessible no-argument constructor. Otherwise the
                        // exception is rethrown unchecked and the holder's onCreate fails.
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // A raw holder, or a type variable as the argument, gives null, which MvpActivity and
        // MvpFragment check before use.
        return null;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later at once, so
        // Rx work started after detach does not run on.
        subscriptions.unsubscribe();
        for (Call<?> call : calls) {
            call.cancel();
        }
        for (MyHttp request : requests) {
            request.cancel();
        }
    }

    /**
     * Null after detachView, so a late callback must check it before touching the screen.
     */
    public V getView() {
        return mView;
    }

    public <T> void addSubscription(Observable<T> observable, ApiCallback<T> callback) {
        // Subscribes on the io scheduler and delivers on the main thread. The subscription is kept
        // so detachView can cancel it.
        subscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(MAIN_SCHEDULER).subscribe(callback));
    }

    public void addCalls(Call<?> call) {
        calls.add(call);
    }

    public void addRequestQueue(MyHttp request) {
        requests.add(request);
    }
}
