/*
 * Serializable member record persisted by xUtils to table Member and keyed by UserId, which is
 * stored in column id. Status and Message are @Transient, so they stay out of the table. The other
 * fields, password included, are persisted, and all access goes through the getters and setters.
 */
package com.model.a1;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

@Table(name = "Member")
public class Member implements Serializable {

    @Transient
    private int Status;
    @Transient
    private String Message;
    // 会员Id
    @Id(column = "id")
    @NoAutoIncrement
    private int UserId;
    private int AgentId;
    // 会员账号
    private String UserAccount;
    private String UserPassword;
    // 会员别名
    private String UserNickName;
    // 会员手机号码
    private String UserTelephone;
    // 会员头像
    private String UserPhoto;
    // 会员级别
    private String UserLevel;
    // 积分
    private int UserIntegral;
    private int UserMoney;

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * The parameter is spelled Messge but still sets Message.
     */
    public void setMessage(String Messge) {
        this.Message = Messge;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setAgentId(int AgentId) {
        this.AgentId = AgentId;
    }

    public void setUserAccount(String UserAccount) {
        this.UserAccount = UserAccount;
    }

    public void setUserNickName(String UserNickName) {
        this.UserNickName = UserNickName;
    }

    public void setUserTelephone(String UserTelephone) {
        this.UserTelephone = UserTelephone;
    }

    public void setUserPhoto(String UserPhoto) {
        this.UserPhoto = UserPhoto;
    }

    public void setUserLevel(String UserLevel) {
        this.UserLevel = UserLevel;
    }

    public void setUserIntegral(int UserIntegral) {
        this.UserIntegral = UserIntegral;
    }

    public void setUserMoney(int UserMoney) {
        this.UserMoney = UserMoney;
    }

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public int getUserId() {
        return UserId;
    }

    public int getAgentId() {
        return AgentId;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public String getUserNickName() {
        return UserNickName;
    }

    public String getUserTelephone() {
        return UserTelephone;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public String getUserLevel() {
        return UserLevel;
    }

    public int getUserIntegral() {
        return UserIntegral;
    }

    public int getUserMoney() {
        return UserMoney;
    }
}
