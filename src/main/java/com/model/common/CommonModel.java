package com.model.common;

/**
 * The plain reply of an update call: Status 0 is success, Message says why otherwise.
 */
public class CommonModel {
    public int Status;
    public String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
