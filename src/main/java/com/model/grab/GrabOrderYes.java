/*
 * A grabbed order as shown in lists: grab number, state, addresses, coordinates, tag, amounts,
 * time limit, pickup code and payout state. It does not extend GrabOrder, so its Parcel layout is
 * its own. writeToParcel and the Parcel constructor walk fifteen fields in one fixed order, with
 * the addresses and tag placed before the coordinates. CREATOR is how Android rebuilds it.
 */
package com.model.grab;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已抢单
 */
public class GrabOrderYes implements Parcelable {
    //    抢单单号
    public String GrabNumber;
    /**
     * 订单列表
     * 0：未抢单
     * 1：已抢单
     * 2：已完成
     */
    public int OrderState;
    //    start address
    public String FromAddr;
    //    end address
    public String ToAddr;
    //    订单标签
    public String OrderTag;
    //    start address lng
    public double FromLongitude;
    //    start address lat
    public double FromLatitude;
    //    end address lng
    public double ToLongitude;
    //    end address lat
    public double ToLatitude;
    //    订单支付金额
    public double OrderPayAmount;
    //    基础佣金
    public String OrderCommonIncome;
    //    奖励佣金
    public String OrderRewardIncome;
    //订单抢单限制时间
    public int OrderTimer;
    //收货码
    public String OrderPickupCode;

    //    0：未打款
//    1：已打款
    public int OrderRewardState;

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, and writeString and readString carry null through. The value types
        // must pair write and read calls exactly; for example, the four writeDouble calls for the
        // coordinates are matched by four readDouble calls.
        dest.writeString(this.GrabNumber);
        dest.writeInt(this.OrderState);
        dest.writeString(this.FromAddr);
        dest.writeString(this.ToAddr);
        dest.writeString(this.OrderTag);
        dest.writeDouble(this.FromLongitude);
        dest.writeDouble(this.FromLatitude);
        dest.writeDouble(this.ToLongitude);
        dest.writeDouble(this.ToLatitude);
        dest.writeDouble(this.OrderPayAmount);
        dest.writeString(this.OrderCommonIncome);
        dest.writeString(this.OrderRewardIncome);
        dest.writeInt(this.OrderTimer);
        dest.writeString(this.OrderPickupCode);
        dest.writeInt(this.OrderRewardState);
    }

    public GrabOrderYes() {
    }

    /**
     * Reading must follow writeToParcel field by field. Swapping two adjacent doubles here would
     * give swapped coordinates with no error.
     */
    protected GrabOrderYes(Parcel in) {
        this.GrabNumber = in.readString();
        this.OrderState = in.readInt();
        this.FromAddr = in.readString();
        this.ToAddr = in.readString();
        this.OrderTag = in.readString();
        this.FromLongitude = in.readDouble();
        this.FromLatitude = in.readDouble();
        this.ToLongitude = in.readDouble();
        this.ToLatitude = in.readDouble();
        this.OrderPayAmount = in.readDouble();
        this.OrderCommonIncome = in.readString();
        this.OrderRewardIncome = in.readString();
        this.OrderTimer = in.readInt();
        this.OrderPickupCode = in.readString();
        this.OrderRewardState = in.readInt();
    }

    /**
     * Must remain a public static field named CREATOR for unparceling.
     */
    public static final Creator<GrabOrderYes> CREATOR = new Creator<GrabOrderYes>() {
        @Override
        public GrabOrderYes createFromParcel(Parcel source) {
            return new GrabOrderYes(source);
        }

        @Override
        public GrabOrderYes[] newArray(int size) {
            return new GrabOrderYes[size];
        }
    };
}
