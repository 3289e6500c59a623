/*
 * Parcelable pair of a time string and an int tId, with an empty constructor, a two-value
 * constructor and one that reads from a Parcel.
 */
package com.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用作解析获取当前周时间存储
 */
public class OrderSelectTime implements Parcelable {
    public String timeStr;
    public int tId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is timeStr then tId; the Parcel constructor reads in the same order, and
        // swapping either side would misread the data.
        dest.writeString(this.timeStr);
        dest.writeInt(this.tId);
    }

    public OrderSelectTime(String timeStr, int tId) {
        this.timeStr = timeStr;
        this.tId = tId;
    }

    /**
     * Leaves timeStr null and tId 0; a null string survives the round trip, because writeString
     * accepts null and readString returns it.
     */
    public OrderSelectTime() {
    }

    protected OrderSelectTime(Parcel in) {
        this.timeStr = in.readString();
        this.tId = in.readInt();
    }

    public static final Parcelable.Creator<OrderSelectTime> CREATOR = new Parcelable.Creator<OrderSelectTime>() {
        @Override
        public OrderSelectTime createFromParcel(Parcel source) {
            return new OrderSelectTime(source);
        }

        @Override
        public OrderSelectTime[] newArray(int size) {
            return new OrderSelectTime[size];
        }
    };
}
