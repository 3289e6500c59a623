/*
 * Supplies one account variant to GrabMyAccountGetBaseFragment. setArguments copies the
 * SevenPayAccount, the real name and the available balance out of the "GrabMyAccountGet"
 * parcelable into fields. The overridden getters then give those values back to the base class,
 * along with a string resource, an app icon and the fixed method code 2.
 */
package com.activity.grab.fragment;

import android.os.Bundle;

import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabMyAccountGet;

public class GrabMyAccountGetFragment1 extends GrabMyAccountGetBaseFragment {
    private String mPhone;
    private String mRealName;
    private float AvailableBalance;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        GrabMyAccountGet mGrabMyAccountGet = bundle.getParcelable("GrabMyAccountGet");
        // If the bundle has no such parcelable, the fields keep their defaults, so getPhone and
        // getBaseRealName return null and getAvailableBalance returns 0.
        if (mGrabMyAccountGet != null) {
            mPhone = mGrabMyAccountGet.SevenPayAccount;
            mRealName = mGrabMyAccountGet.UserRealName;
            AvailableBalance = mGrabMyAccountGet.AvailableBalance;
        }
    }

    @Override
    public String getInfo() {
        return mContext.getString(R.string.grab_get);
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getBaseRealName() {
        return mRealName;
    }

    @Override
    public int getIcon() {
        return R.drawable.seven_app_icon;
    }

    @Override
    public int getMethod() {
        return 2;
    }

    @Override
    public float getAvailableBalance() {
        return AvailableBalance;
    }
}
