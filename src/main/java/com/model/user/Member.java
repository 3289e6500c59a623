/*
 * Holds a user's account data, mapped by xUtils annotations to the Member table and by Gson to
 * JSON. Status and Message are marked @Transient, so they carry a response's error code and text
 * without becoming table columns. The password hash is read from the JSON key UserPassword into
 * PasswordMD5.
 */
package com.model.user;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

@Table(name = "Member")
public class Member implements Serializable{

    /**
     * 错误状态码
     */
    @Transient
    private int Status;
    /**
     * 错误信息
     */
    @Transient
    private String Message;
    /**
     *用户id
     */
    @Id(column = "id")
    @NoAutoIncrement
    private int UserId;
    /**
     * 站点ID
     */
    private int StationId;
    /**
     * 用户账号
     */
    private String UserAccount;

    /**
     * 用户名称
     */
    private String UserNickName;
    /**
     * 用户电话
     */
    private String UserTelephone;
    /**
     * 用户头像地址
     */
    private String UserPhoto;
    /**
     * 等级名称
     */
    private String UserLevel;
    /**
     * 积分
     */
    private int UserIntegral;
    /**
     * 账户金额
     */
    private double UserMoney;
    /**
     * 用户密码MD5
     */
    @SerializedName("UserPassword")
    private String PasswordMD5;
    /**
     * 持有优惠券数量
     */
    private int UserCouponsCount;


    /**
     * Sets every stored field; Status and Message keep their defaults of 0 and null because they
     * belong to a response, not to the saved user.
     */
    public Member(int userId, int stationId, String userAccount, String userNickName, String userTelephone, String userPhoto, String userLevel, int userIntegral, double userMoney, String passwordMD5, int userCouponsCount) {
        UserId = userId;
        StationId = stationId;
        UserAccount = userAccount;
        UserNickName = userNickName;
        UserTelephone = userTelephone;
        UserPhoto = userPhoto;
        UserLevel = userLevel;
        UserIntegral = userIntegral;
        UserMoney = userMoney;
        PasswordMD5 = passwordMD5;
        UserCouponsCount = userCouponsCount;
    }

    public Member() {
    }

    public void setStatus(int status) {
        this.Status = status;
    }
    public void setMessage(String messge){
        Message =messge ;
    }
    /**
     * Changing UserId changes the primary key, so a later save is keyed under the new id.
     */
    public void setUserId(int userId) {
        UserId = userId;
    }
    public void setUserAccount(String userAccount) {
        UserAccount=userAccount;
    }
    public void setUserNickName(String userNickName) {
        UserNickName=userNickName;
    }
    public void setUserTelephone(String userTelephone) {
        UserTelephone=userTelephone;
    }
    public void setUserPhoto(String userPhoto) {
        UserPhoto=userPhoto;
    }
    public void setUserLevel(String userLevel) {
        UserLevel=userLevel;
    }
    public void setUserIntegral(int UserIntegral){
        this.UserIntegral=UserIntegral;
    }
    /**
     * Stores the amount as a double, with no rounding applied here.
     */
    public void setUserMoney(double UserMoney){
        this.UserMoney=UserMoney;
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
    public double getUserMoney() {
        return UserMoney;
    }

    /**
     * StationId ties the user to a station; this class does not check it against the Region table.
     */
    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    /**
     * Returns the hash exactly as received from the UserPassword JSON key or the constructor;
     * nothing here computes an MD5.
     */
    public String getPasswordMD5() {
        return PasswordMD5;
    }

    /**
     * Takes an already hashed value; this setter does no hashing of its own.
     */
    public void setPasswordMD5(String passwordMD5) {
        PasswordMD5 = passwordMD5;
    }

    public int getUserCouponsCount() {
        return UserCouponsCount;
    }

    public void setUserCouponsCount(int userCouponsCount) {
        UserCouponsCount = userCouponsCount;
    }
}
