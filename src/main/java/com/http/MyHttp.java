/*
 * Makes one OkHttp call per doGet or doPost on a shared client and keeps the latest Call so cancel
 * can stop it. send runs mStart on the caller's thread, may show a MyDialog, then enqueues the
 * call. OkHttp's callback thread reads the body and hands the outcome to deliver, which posts to
 * the main looper. There the dialog closes first; a cancelled call stops, and otherwise mSuccess
 * or mFailure runs, followed by mFinish.
 */
package com.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.MyApplication;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import tools.MyDialog;

/**
 * One request to the shop server: the path (with its query) is put after the base URL, the
 * resource string base_url. doGet sends the query; doPost also sends MyParams as form fields.
 * With showDialog a loading dialog shows on the context until the reply. The answer reaches the
 * MyRequest on the main thread; a cancelled request gets no callback.
 */
public class MyHttp {
    /**
     * Shared by all instances: one client for every call, and one main-thread handler that carries
     * every reply.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String url;
    private final boolean showDialog;
    private final Context context;
    private final MyParams params;
    /**
     * Holds only the most recent call; a second request on the same MyHttp means cancel stops just
     * the newer one.
     */
    private Call call;

    public MyHttp(String url) {
        this(url, false, null);
    }

    public MyHttp(String url, boolean showDialog, Context context) {
        this(url, showDialog, context, null);
    }

    public MyHttp(String url, boolean showDialog, Context context, MyParams params) {
        this.url = url;
        this.showDialog = showDialog;
        this.context = context;
        this.params = params;
    }

    public static String getBaseUrl() {
        return MyApplication.getInstance().getString(R.string.base_url);
    }

    /**
     * Affects later doGet or doPost calls only; a request already sent keeps the URL it was built
     * with.
     */
    public void reSetUrl(String url) {
        this.url = url;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public void doGet(MyRequest<String> request) {
        send(new Request.Builder().url(fullUrl()).build(), request);
    }

    public void doPost(MyRequest<String> request) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> field : params.getFields().entrySet()) {
                // A null value is sent as an empty field rather than dropped, so the name still
                // reaches the server.
                form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
        }
        send(new Request.Builder().url(fullUrl()).post(form.build()).build(), request);
    }

    private String fullUrl() {
        // Plain concatenation with no slash added or removed: a base ending in a slash plus
        // GetHomeTemplate?StationId=3 gives the base followed by that text.
        return getBaseUrl() + url;
    }

    /**
     * A typed value for a query put together by hand: "&", "+", "#", spaces and the like reach the
     * server as typed.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void send(Request httpRequest, final MyRequest<String> request) {
        request.mStart();
        final MyDialog dialog = showDialog && context != null ? new MyDialog() : null;
        if (dialog != null) {
            dialog.showDialog(context);
        }
        final Call thisCall = client.newCall(httpRequest);
        call = thisCall;
        thisCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // The body is read in both cases; on a non-2xx reply such as 404 it is
                    // discarded and an IOException "HTTP 404" goes to mFailure.
                    String body = response.body().string();
                    deliver(response.isSuccessful() ? body : null,
                            response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
                } catch (IOException e) {
                    deliver(null, e);
                } finally {
                    // In finally, so the response is closed even when reading the body throws.
                    response.close();
                }
            }

            private void deliver(final String body, final Exception error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.closeDialog();
                        }
                        // Checked after the dialog closes, so a cancelled request still loses its
                        // dialog but gets no MyRequest callback, not even mFinish.
                        if (thisCall.isCanceled()) {
                            return;
                        }
                        if (error == null) {
                            request.mSuccess(body);
                        } else {
                            request.mFailure(error, "网络连接失败");
                        }
                        request.mFinish();
                    }
                });
            }
        });
    }
}
