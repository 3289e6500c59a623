package com.model.user;

/**
 * The account and password of a user who has just registered, posted so the login screen signs in with them.
 */
public class UserInfo {
    private final String userName;
    private final String password;

    public UserInfo(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
