/*
 * Basic grab-order data: number, state, start and end addresses with coordinates, tag, payment
 * amount, commission texts and grab time limit. It is Parcelable so it can be put into Intents or
 * Bundles, and writeToParcel and the Parcel constructor process the thirteen fields in one fixed
 * order. GrabDetail builds on this layout by calling writeToParcel and the protected constructor
 * first, then appending its own fields.
 */
package com.model.grab;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单（抢单）
 */
public class GrabOrder implements Parcelable {
    /**
     * 订单列表
     * 0：未抢单
     * 1：已抢单
     * 2：已完成
     */
    public String OrderNumber;
    public int OrderState;
    //    start address
    public String FromAddr;
    //    start address lng
    public double FromLongitude;
    //    start address lat
    public double FromLatitude;

    //    end address
    public String ToAddr;
    //    end address lng
    public double ToLongitude;
    //    end address lat
    public double ToLatitude;
    //    订单标签
    public String OrderTag;
    //    订单支付金额
    public double OrderPayAmount;
    //    基础佣金
    public String OrderCommonIncome;
    //    奖励佣金
    public String OrderRewardIncome;
    //订单抢单限制时间
    public int OrderTimer;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read at the same spot in the Parcel constructor.
        // GrabDetail's appended fields then follow it automatically.
        dest.writeString(this.OrderNumber);
        dest.writeInt(this.OrderState);
        dest.writeString(this.FromAddr);
        dest.writeDouble(this.FromLongitude);
        dest.writeDouble(this.FromLatitude);
        dest.writeString(this.ToAddr);
        dest.writeDouble(this.ToLongitude);
        dest.writeDouble(this.ToLatitude);
        dest.writeString(this.OrderTag);
        dest.writeDouble(this.OrderPayAmount);
        dest.writeString(this.OrderCommonIncome);
        dest.writeString(this.OrderRewardIncome);
        dest.writeInt(this.OrderTimer);
    }

    public GrabOrder() {
    }

    /**
     * Protected so that the subclass can read the parent's part of the parcel before its own.
     */
    protected GrabOrder(Parcel in) {
        this.OrderNumber = in.readString();
        this.OrderState = in.readInt();
        this.FromAddr = in.readString();
        this.FromLongitude = in.readDouble();
        this.FromLatitude = in.readDouble();
        this.ToAddr = in.readString();
        this.ToLongitude = in.readDouble();
        this.ToLatitude = in.readDouble();
        this.OrderTag = in.readString();
        this.OrderPayAmount = in.readDouble();
        this.OrderCommonIncome = in.readString();
        this.OrderRewardIncome = in.readString();
        this.OrderTimer = in.readInt();
    }

    /**
     * Creates plain GrabOrder instances; GrabDetail declares its own CREATOR.
     */
    public static final Creator<GrabOrder> CREATOR = new Creator<GrabOrder>() {
        @Override
        public GrabOrder createFromParcel(Parcel source) {
            return new GrabOrder(source);
        }

        @Override
        public GrabOrder[] newArray(int size) {
            return new GrabOrder[size];
        }
    };
}
