/*
 * Lets the user pick a building for a station and hands the choice back over EventBus. initView
 * titles the shared list layout, sets the item click handler and calls getData, which reads the
 * StationId extra and posts it to the building-list endpoint. A successful reply with entries is
 * kept in mAddressEditBuild, and its BuildText values are shown as plain rows. Tapping a row posts
 * an AddressEditBuildEvent with that entry's id and text, then closes the screen.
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
import com.model.order.AddressEditBuild;
import com.model.order.AddressEditBuildEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

/**
 * Address_Edit里的选择楼宇
 */
public class AddressEditBuildActivity extends BaseActivity {
    @Bind(com.jph.takephoto.R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;
    /**
     * Holds the parsed reply. Row positions index straight into its DataList, which mList mirrors
     * one-to-one.
     */
    private AddressEditBuild mAddressEditBuild;
    private List<String> mList;
    @Bind(R.id.back)
    Button mBack;

    @Override
    protected int getLayoutId() {
        // Reuses the time-picker layout, which supplies the title, back button and list views
        // bound above.
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("选择楼宇");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position equals the DataList index because mList was filled from DataList in the
                // same order.
                int BuildId = mAddressEditBuild.getDataList().get(position).getBuildId();
                String BuildText = mAddressEditBuild.getDataList().get(position).getBuildText();
                EventBus.getDefault().post(new AddressEditBuildEvent(BuildId, BuildText));
                finish();
            }
        });
        getData();
    }

    private void getData() {
        int StationId = getIntent().getIntExtra("StationId", -1);
        // -1 is the default when no StationId extra was sent, so the screen closes instead of
        // sending a request.
        if (StationId == -1) {
            finish();
        } else {
            String url = "/GetStationBuildList";
            MyParams params = new MyParams();
            params.addBodyParameter("StationId", StationId + "");
            new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    mAddressEditBuild = new JSONUtil<AddressEditBuild>().JsonStrToObject(mResult, AddressEditBuild.class);
                    // The list stays empty when the reply fails to parse, has a nonzero Status or
                    // has no entries, and none of these cases shows a message.
                    if (mAddressEditBuild != null && mAddressEditBuild.getStatus() == 0 && mAddressEditBuild.getDataList().size() != 0) {
                        mList = new ArrayList<>();
                        for (int i = 0; i < mAddressEditBuild.getDataList().size(); i++) {
                            mList.add(mAddressEditBuild.getDataList().get(i).getBuildText());
                        }
                        // The adapter is given only the building names as plain strings; the ids
                        // are read back from DataList on click.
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
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
