package com.model.common;

/**
 * The plain reply of an update call: Status 0 is success, Message says why otherwise.
 */
public class CommonModel {
    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
