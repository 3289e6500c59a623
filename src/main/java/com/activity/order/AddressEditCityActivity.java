/*
 * Shows the cities that have stations and reports the one the user taps. getData posts an empty
 * parameter set to the city endpoint, keeps the parsed reply in mAddressEditCity and fills the
 * list with each entry's CityText in order. A tap posts an AddressEditCityEvent with the CityId
 * and CityText at that position on the default EventBus, then closes. The back button just closes
 * the screen.
 */
package com.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.adapter.AccountEditSexAdapter;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.AddressEditCity;
import com.model.order.AddressEditCityEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

public class AddressEditCityActivity extends BaseActivity {
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.listview)
    ListView mListView;
    /**
     * Stays null until the first good reply. The click handler reads the same DataList that the
     * rows were built from.
     */
    private AddressEditCity mAddressEditCity;
    private List<String> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("选择城市");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position maps straight to DataList because mList copies CityText in DataList
                // order. For example, the third row posts the id and text of DataList item 2.
                EventBus.getDefault().post(new AddressEditCityEvent(mAddressEditCity.getDataList().get(position).getCityId(), mAddressEditCity.getDataList().get(position).getCityText()));
                finish();
            }
        });
        getData();
    }

    private void getData() {
        String url = "/GetStationCity";
        // No body fields are added, so the endpoint is called with an empty parameter set.
        MyParams params = new MyParams();
        new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                mAddressEditCity = new JSONUtil<AddressEditCity>().JsonStrToObject(mResult, AddressEditCity.class);
                // Nothing is shown for a null parse, a nonzero Status or an empty DataList. Only
                // transport failures reach the toast in mFailure.
                if (mAddressEditCity != null && mAddressEditCity.getStatus() == 0 && mAddressEditCity.getDataList().size() != 0) {
                    mList = new ArrayList<>();
                    for (int i = 0; i < mAddressEditCity.getDataList().size(); i++) {
                        mList.add(mAddressEditCity.getDataList().get(i).getCityText());
                    }
                    AccountEditSexAdapter adapter = new AccountEditSexAdapter(mContext, mList);
                    mListView.setAdapter(adapter);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast(msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
