/*
 * Extends the grab order with a pickup code, times, numbers, contacts and payout state, and
 * carries it between Android components as a Parcelable. writeToParcel first lets GrabOrder write
 * its own fields, then appends this class's fields. The Parcel constructor mirrors that by calling
 * super(in) before reading the rest, so both sides must change together. CREATOR is what the
 * Android runtime calls to rebuild instances.
 */
package com.model.grab;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 抢单详情
 */
public class GrabDetail extends GrabOrder implements Serializable, Parcelable {
    //收货码
    public String OrderPickCode;
    //收货时间
    public String OrderArrive;
    //抢单单号
    public String GrabNumber;
    //订单备注
    public String OrderRemark;
    //订单取消限制时间
    public int GrabCancelLimit;
    //抢单时间
    public String GrabTime;
    //物流单号
    public String OrderLogisticsNumber;
    public int Status;
    public String Message;
    public String FromTelephone;
    public String ToUser;
    public String ToTelephone;
    //    0：未打款
//    1：已打款
    public int OrderRewardState;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The four coordinates and OrderTimer are written again here, after the parent's copy. The
        // constructor reads them back at the same position, so removing them on one side only
        // would shift every later field.
        dest.writeDouble(this.FromLongitude);
        dest.writeDouble(this.FromLatitude);
        dest.writeDouble(this.ToLongitude);
        dest.writeDouble(this.ToLatitude);
        dest.writeInt(this.OrderTimer);
        dest.writeString(this.OrderPickCode);
        dest.writeString(this.OrderArrive);
        dest.writeString(this.GrabNumber);
        dest.writeString(this.OrderRemark);
        dest.writeInt(this.GrabCancelLimit);
        dest.writeString(this.GrabTime);
        dest.writeString(this.OrderLogisticsNumber);
        dest.writeInt(this.Status);
        dest.writeString(this.Message);
        dest.writeString(this.FromTelephone);
        dest.writeString(this.ToUser);
        dest.writeString(this.ToTelephone);
        dest.writeInt(this.OrderRewardState);
    }

    public GrabDetail() {
    }

    /**
     * The reading order must match writeToParcel value for value. A Parcel carries no field names,
     * so a mismatch silently puts data into the wrong fields.
     */
    protected GrabDetail(Parcel in) {
        super(in);
        this.FromLongitude = in.readDouble();
        this.FromLatitude = in.readDouble();
        this.ToLongitude = in.readDouble();
        this.ToLatitude = in.readDouble();
        this.OrderTimer = in.readInt();
        this.OrderPickCode = in.readString();
        this.OrderArrive = in.readString();
        this.GrabNumber = in.readString();
        this.OrderRemark = in.readString();
        this.GrabCancelLimit = in.readInt();
        this.GrabTime = in.readString();
        this.OrderLogisticsNumber = in.readString();
        this.Status = in.readInt();
        this.Message = in.readString();
        this.FromTelephone = in.readString();
        this.ToUser = in.readString();
        this.ToTelephone = in.readString();
        this.OrderRewardState = in.readInt();
    }

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this type.
     */
    public static final Creator<GrabDetail> CREATOR = new Creator<GrabDetail>() {
        @Override
        public GrabDetail createFromParcel(Parcel source) {
            return new GrabDetail(source);
        }

        @Override
        public GrabDetail[] newArray(int size) {
            return new GrabDetail[size];
        }
    };
}
