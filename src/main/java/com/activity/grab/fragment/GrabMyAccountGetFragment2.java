/*
 * Supplies the second account variant to GrabMyAccountGetBaseFragment. setArguments copies
 * QjdjAccount as the phone, plus the real name and the available balance, from the
 * "GrabMyAccountGet" parcelable. The getters return those values with their own string resource,
 * the map library's launcher icon and the fixed method code 1, where the first variant returns 2.
 */
package com.activity.grab.fragment;

import android.os.Bundle;

import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabMyAccountGet;

public class GrabMyAccountGetFragment2 extends GrabMyAccountGetBaseFragment {
    private String mPhone;
    private String mRealName;
    private float AvailableBalance;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        GrabMyAccountGet mGrabMyAccountGet = bundle.getParcelable("GrabMyAccountGet");
        // With no parcelable in the bundle, the phone and name stay null and the balance stays 0.
        if (mGrabMyAccountGet != null) {
            mPhone = mGrabMyAccountGet.QjdjAccount;
            mRealName = mGrabMyAccountGet.UserRealName;
            AvailableBalance = mGrabMyAccountGet.AvailableBalance;
        }
    }

    @Override
    public String getInfo() {
        return mContext.getString(R.string.grab_get1);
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
        return com.privezo.maplib.R.drawable.ic_launcher;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public float getAvailableBalance() {
        return AvailableBalance;
    }
}
