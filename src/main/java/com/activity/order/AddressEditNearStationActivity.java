/*
 * Looks up stations near a typed address and returns the chosen one. getData sends the AddrDetail
 * extra to the near-station endpoint and keeps the parsed reply. When the reply has entries they
 * go to AddressEditNearStationAdapter, and a tap posts that DataList entry itself on the default
 * EventBus. When the reply succeeds but holds no stations, the server message is toasted and
 * posted inside an AddressEditNearStationEvent with id 0 before the screen closes.
 */
package com.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.order.adapter.AddressEditNearStationAdapter;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.AddressEditNearStation;
import com.model.order.AddressEditNearStationEvent;

import de.greenrobot.event.EventBus;

import tools.Utils;

public class AddressEditNearStationActivity extends BaseActivity {
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.back)
    Button mBack;
    /**
     * Holds the parsed reply. Its DataList feeds both the adapter and the click handler, so
     * positions line up.
     */
    private AddressEditNearStation mAddressEditNearStation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("附近站点");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the DataList element as it is, unlike the empty case below, which wraps
                // its message in an AddressEditNearStationEvent.
                EventBus.getDefault().post(mAddressEditNearStation.getDataList().get(position));
                finish();
            }
        });
        getData();
    }

    private void getData() {
        // Null if the extra was not sent. It is passed to the body parameter unchanged.
        String AddrDetail = getIntent().getStringExtra("AddrDetail");
        String url = "/GetNearStationByAddr";
        MyParams params = new MyParams();
        params.addBodyParameter("AddrDetail", AddrDetail);
        new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                mAddressEditNearStation = new JSONUtil<AddressEditNearStation>().JsonStrToObject(mResult, AddressEditNearStation.class);
                if (mAddressEditNearStation != null && mAddressEditNearStation.getStatus() == 0) {
                    // Status 0 with DataCount 0 means the server answered but found no station.
                    if (mAddressEditNearStation.getDataCount() == 0) {
                        String str = mAddressEditNearStation.getMessage();
                        toast(str);
                        // The same message fills all three text arguments and 0 fills the numeric
                        // one.
                        EventBus.getDefault().post(new AddressEditNearStationEvent(0, str, str, str));
                        finish();
                    } else {
                        AddressEditNearStationAdapter adapter = new AddressEditNearStationAdapter(mContext, mAddressEditNearStation.getDataList());
                        mListView.setAdapter(adapter);
                    }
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
