/*
 * Shows a three-level region picker in a dialog and reports the chosen names and the third-level
 * id to a callback. initView loads the top level over HTTP into the first spinner, and a selection
 * there requests that entry's children for the second spinner. A selection in the second spinner
 * fills the third from the nested list already received, and a selection in the third records the
 * indices. The OK handler checks that all levels agree before it dismisses and calls back. The
 * index fields and regionChildes are the state shared across these asynchronous steps.
 */
package com.activity.order.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseDialog;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.user.Region;
import com.model.user.RegionChild;
import com.model.user.RegionChildJson;
import com.model.user.RegionChildListEntity;
import com.model.user.RegionJson;

import java.util.List;

import tools.Utils;

public class AddressSelectDialog extends BaseDialog {
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    @Bind(R.id.rel_ok)
    RelativeLayout mRelOk;
    @Bind(R.id.spinner1)
    Spinner mSpinner1;
    @Bind(R.id.spinner2)
    Spinner mSpinner2;
    @Bind(R.id.spinner3)
    Spinner mSpinner3;

    private Activity mContext;
    /**
     * Receives the address text and station id when OK is accepted.
     */
    private OnBackI mOnBackI;

    private List<Region> regions;
    /**
     * Each successful load for the current top-level selection replaces this list, and mPosition2
     * and mPosition3 index into it. mChildPosition1 is the top-level index it belongs to.
     */
    private List<RegionChild> regionChildes;
    /**
     * Starts at -1, so before any child list has loaded it never equals mPosition1 and OK is
     * ignored.
     */
    private int mChildPosition1 = -1;

    /**
     * These hold the selected indices. mPosition2 and mPosition3 are set together only when a
     * third-level item is chosen, so both always refer to the same second-level entry. mPosition3
     * is -1 while no third-level item is chosen.
     */
    private int mPosition1;
    private int mPosition2;
    private int mPosition3 = -1;

    public interface OnBackI {
        void back(String address, int stationId);
    }

    /**
     * Returns this so that the callback can be set in the same expression that creates the dialog.
     */
    public AddressSelectDialog setOnBackI(OnBackI onBackI) {
        this.mOnBackI = onBackI;
        return this;
    }

    public AddressSelectDialog(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_address_select;
    }

    @Override
    protected Activity getActivityContext() {
        return mContext;
    }

    @Override
    protected void initView(View view) {
        getStation();
    }

    private void getStation() {
        // A father id of 0 requests the entries that fill the first spinner.
        String url = "/GetStationList?StationFatherId=0";
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {

            @Override
            public void mSuccess(String mResult) {
                RegionJson regionJson = new JSONUtil<RegionJson>().JsonStrToObject(mResult, RegionJson.class);
                // A null parse result, a missing list or an empty list leaves regions unset and
                // only shows a toast, so the first spinner stays empty.
                if (regionJson != null && regionJson.DataList != null && regionJson.DataList.size() != 0) {
                    regions = regionJson.DataList;
                    String[] strings = new String[regions.size()];
                    for (int i = 0; i < regions.size(); i++) {
                        strings[i] = regions.get(i).StationName;
                    }

                    setSpinner1(strings);
                } else {
                    Utils.MyToast("获取数据错误");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    private void getChildStation(final int StationId) {
        String url = "/GetCityAllStationList?StationFatherId=" + StationId;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {

            @Override
            public void mSuccess(String mResult) {
                // Drops a response that no longer matches the first spinner. For example, if the
                // user picks the entry with id 7 and then the one with id 9 before 7's reply
                // arrives, this check sees 9 and discards the reply.
                if (regions.get(mPosition1).StationId != StationId) {
                    return;
                }
                RegionChildJson regionChildJson = new JSONUtil<RegionChildJson>().JsonStrToObject(mResult, RegionChildJson.class);
                // A non-zero Status or an empty list keeps the previous regionChildes and
                // mChildPosition1; because mPosition1 has moved on, onClick then refuses to
                // confirm.
                if (regionChildJson != null && regionChildJson.Status == 0 && regionChildJson.DataList != null && regionChildJson.DataList.size() != 0) {
                    regionChildes = regionChildJson.DataList;
                    mChildPosition1 = mPosition1;
                    // The third-level choice belonged to the list being replaced, so it is cleared
                    // before the second spinner is rebuilt.
                    mPosition3 = -1;
                    String[] strings = new String[regionChildes.size()];
                    for (int i = 0; i < regionChildes.size(); i++) {
                        strings[i] = regionChildes.get(i).StationName;
                    }
                    setSpinner2(strings);
                } else {
                    Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    private void setSpinner1(String[] strings) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.view_spinner, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner1.setAdapter(adapter);
        mSpinner1.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                mPosition1 = pos;
                // Each selection sends a new request, and only the response for the current
                // selection sets regionChildes.
                getChildStation(regions.get(pos).StationId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setSpinner2(String[] strings) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.view_spinner, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner2.setAdapter(adapter);
        mSpinner2.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Builds the third spinner from the nested list of the chosen second-level entry,
                // so no further request is made.
                List<RegionChildListEntity> regionChildListEntities = regionChildes.get(pos).StationChildrenList;
                mPosition3 = -1;
                // A null nested list gives an empty third spinner, so mPosition3 stays -1 and OK
                // does nothing for that entry.
                int count = regionChildListEntities == null ? 0 : regionChildListEntities.size();
                String[] strangs = new String[count];
                for (int i = 0; i < count; i++) {
                    strangs[i] = regionChildListEntities.get(i).StationName;
                }
                setSpinner3(strangs, pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * postion is the second-level index that this third-level list was built from; each call
     * installs a new listener that captures it.
     */
    private void setSpinner3(String[] strings, final int postion) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.view_spinner, strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner3.setAdapter(adapter);
        mSpinner3.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                mPosition2 = postion;
                mPosition3 = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.rel_ok)
    public void onClick() {
        // Ignores the click unless both lists exist, the second level was loaded for the current
        // first-level choice and a third-level item is chosen.
        if (regions == null || regionChildes == null || mChildPosition1 != mPosition1 || mPosition3 < 0) {
            return;
        }
        // The dialog is dismissed before the callback runs, whether or not a callback is set.
        dismiss();
        if (mOnBackI != null) {
            // Joins the three names with single spaces; the id sent back is the third-level
            // entry's StationId.
            String address = regions.get(mPosition1).StationName + " " + regionChildes.get(mPosition2).StationName + " " + regionChildes.get(mPosition2).StationChildrenList.get(mPosition3).StationName;
            int AddrStationId = regionChildes.get(mPosition2).StationChildrenList.get(mPosition3).StationId;
            mOnBackI.back(address, AddrStationId);
        }
    }
}
