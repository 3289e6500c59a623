package com.model.user;

/**
 * The server's answer to an account change: Status 0 is success, otherwise Message says why.
 */
public class ResultInfo {
    private int Status;
    private String Message;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
