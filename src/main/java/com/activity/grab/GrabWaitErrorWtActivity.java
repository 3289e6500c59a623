/*
 * The delivery-problem version of the error screen: it supplies the title and the endpoints that
 * list finish reasons and receive the report.
 */
package com.activity.grab;

public class GrabWaitErrorWtActivity extends GrabWaitErrorBaseActivity{
    @Override
    protected String getErrorTitle() {
        return "送达异常";
    }

    @Override
    protected String getErrorInfoMethods() {
        return "GetGrabFinishExceptionItem";
    }

    @Override
    protected String getMethods() {
        return "GrabOrderFinishException";
    }
}
