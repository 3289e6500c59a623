/*
 * The pickup-problem version of the error screen: it supplies the title and the endpoints that
 * list pickup reasons and receive the report.
 */
package com.activity.grab;

public class GrabWaitErrorGetActivity extends GrabWaitErrorBaseActivity {
    @Override
    protected String getErrorTitle() {
        return "取货异常";
    }

    @Override
    protected String getErrorInfoMethods() {
        return "GetGrabPickupExceptionItem";
    }

    @Override
    protected String getMethods() {
        return "GrabOrderPickupException";
    }
}
