package com.http;

/**
 * The callbacks of one MyHttp request, all on the main thread: mStart before it is sent,
 * mSuccess with the reply text or mFailure, then mFinish after either.
 */
public abstract class MyRequest<T> {

    public void mStart() {
    }

    public abstract void mSuccess(T result);

    public abstract void mFailure(Exception e, String msg);

    public void mFinish() {
    }
}
