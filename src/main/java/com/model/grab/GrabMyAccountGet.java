/*
 * Withdrawal-account query result: status, message, availability flag, per-withdrawal limit,
 * account details and available balance, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed sequence, and
 * CREATOR rebuilds an instance from it.
 */
package com.model.grab;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询账户信息
 */
public class GrabMyAccountGet implements Parcelable {

    /**
     * 账户提交信息
     */
    public int Status;
    public String Message;
    //账户提现信息
    /**
     * 账户是否可用
     * 0:false,1:true
     */
    public int IsAvailable;
    /**
     * 单笔最大提现金额
     */
    public float MaxLimit;
    /**
     * 提现账户
     */
    public String SevenPayAccount;
    /**
     * 提现账户名称
     */
    public String QjdjAccount;
    /**
     * 提现人
     */
    public String UserRealName;

    /**
     * 可提现金额
     */
    public float AvailableBalance;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both amounts go through the parcel as float, and the order here must match the Parcel
        // constructor exactly, since values are read back purely by position.
        dest.writeInt(this.Status);
        dest.writeString(this.Message);
        dest.writeInt(this.IsAvailable);
        dest.writeFloat(this.MaxLimit);
        dest.writeString(this.SevenPayAccount);
        dest.writeString(this.QjdjAccount);
        dest.writeString(this.UserRealName);
        dest.writeFloat(this.AvailableBalance);
    }

    public GrabMyAccountGet() {
    }

    protected GrabMyAccountGet(Parcel in) {
        this.Status = in.readInt();
        this.Message = in.readString();
        this.IsAvailable = in.readInt();
        this.MaxLimit = in.readFloat();
        this.SevenPayAccount = in.readString();
        this.QjdjAccount = in.readString();
        this.UserRealName = in.readString();
        this.AvailableBalance = in.readFloat();
    }

    /**
     * Android locates this field by name to recreate the object; newArray returns an array of null
     * slots.
     */
    public static final Parcelable.Creator<GrabMyAccountGet> CREATOR = new Parcelable.Creator<GrabMyAccountGet>() {
        @Override
        public GrabMyAccountGet createFromParcel(Parcel source) {
            return new GrabMyAccountGet(source);
        }

        @Override
        public GrabMyAccountGet[] newArray(int size) {
            return new GrabMyAccountGet[size];
        }
    };
}
