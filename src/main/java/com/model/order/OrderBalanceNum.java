/*
 * Wraps one double, cutPrice, as an Android Parcelable so it can be written to a Parcel and
 * rebuilt from one.
 */
package com.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 余额为0使用使用余额计算
 */

public class OrderBalanceNum implements Parcelable {
    public double cutPrice;// 实际需要付款金额

    public OrderBalanceNum(double cutPrice) {
        this.cutPrice = cutPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below must read fields in this same order; a new field needs
        // matching write and read steps.
        dest.writeDouble(this.cutPrice);
    }

    protected OrderBalanceNum(Parcel in) {
        this.cutPrice = in.readDouble();
    }

    public static final Creator<OrderBalanceNum> CREATOR = new Creator<OrderBalanceNum>() {
        @Override
        public OrderBalanceNum createFromParcel(Parcel source) {
            return new OrderBalanceNum(source);
        }

        @Override
        public OrderBalanceNum[] newArray(int size) {
            return new OrderBalanceNum[size];
        }
    };
}
