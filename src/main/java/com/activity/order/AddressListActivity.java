/*
 * Lists the member's saved addresses and, unless the screen was opened with fromCenter, lets a tap
 * choose one. The activity registers on the default EventBus in initView, unregisters in
 * onDestroy, and reloads the list on every onResume, so returning from the add screen refreshes
 * it. parseResult refills one shared mAddresses list and creates the adapter only on the first
 * load; later loads just notify it, and the adapter's update callback triggers another load. A
 * tapped row is fetched in full by getAddressDetail and posted as an AddressDetailFather with its
 * id, then the screen closes.
 */
package com.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.order.adapter.AddressListAdapter;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.Address;
import com.model.order.AddressDetail;
import com.model.order.AddressDetailFather;
import com.model.order.AddressJson;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.uncommon.ViewUtils;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity {
    private ListView mListView;
    private AddressListAdapter mAddressListAdapter;
    /**
     * This one list instance serves the adapter for its whole life. parseResult clears and refills
     * it rather than replacing it, so the adapter always sees the current data.
     */
    private List<Address> mAddresses;
    /**
     * Read from the fromCenter extra, which defaults to false. When it is true, row taps do
     * nothing.
     */
    private boolean isFromCenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        // Registering lets onEventMainThread below receive posted AddressDetail objects. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        isFromCenter = getIntent().getBooleanExtra("fromCenter", false);
        ((TextView) findViewById(com.jph.takephoto.R.id.title)).setText("地址管理");
        Button btnBack = (Button) findViewById(R.id.back);
        TextView tvRight = (TextView) findViewById(R.id.topRightTv);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent starter = new Intent(mContext, AddressAddActivity.class);
                mContext.startActivity(starter);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.pull_refresh_list);
        // Gives the list an empty-state view built from the empty_address drawable.
        ViewUtils.setEmptyView(mContext,mListView,R.drawable.empty_address);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isFromCenter) {
                    // mAddresses is filled before the adapter is set, so every visible position
                    // exists in it.
                    getAddressDetail(mAddresses.get(position).AddrId);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView also covers the first show, since onResume follows
        // creation.
        getAddressList();
    }

    /**
     * Has no body. It is the class's only onEvent method, and EventBus 2 register requires a
     * subscriber to have at least one.
     */
    public void onEventMainThread(AddressDetail addressDetail) {

    }

    private void getAddressDetail(final int AddrId) {
        final Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            finish();
        } else {
            // Uses the order-address endpoint, which differs from the single-address call used by
            // the edit screen.
            final String url = "/GetOrderUserAddress?AddrId=" + AddrId;
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    AddressDetail addressDetail = new JSONUtil<AddressDetail>().JsonStrToObject(mResult, AddressDetail.class);
                    if (addressDetail == null) {
                        toast("网络不给力呀~");
                    } else {
                        if (addressDetail.Status != 0) {
                            toast("网络不给力呀~");
                        } else {
                            // Bundles the detail with the AddrId that was requested, so
                            // subscribers get the id alongside the detail.
                            EventBus.getDefault().post(new AddressDetailFather(addressDetail, AddrId));
                            finish();
                        }
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    toast("网络不给力呀~");
                }
            });
        }
    }

    private void getAddressList() {
        final Member member = LoginHelper.getMember(mContext);
        // With no logged-in member the screen closes, and this check runs again on every resume.
        if (member == null) {
            finish();
        } else {
            final String url = "/GetUserAddressList?UserId=" + member.getUserId();
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    parseResult(mResult);
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    toast("网络不给力呀~");
                }
            });
        }
    }

    private void parseResult(String mResult) {
        AddressJson addressJson = new JSONUtil<AddressJson>().JsonStrToObject(mResult, AddressJson.class);
        // A missing DataList counts as failure. An empty one does not, and it clears the rows.
        if (addressJson == null || addressJson.Status != 0 || addressJson.DataList == null) {
            toast("网络不给力呀~");
        } else {
            if (mAddresses == null) {
                mAddresses = new ArrayList<>();
            } else {
                mAddresses.clear();
            }
            mAddresses.addAll(addressJson.DataList);
            // The adapter and its update callback are set up once; later loads only notify it of
            // the refilled list.
            if (mAddressListAdapter == null) {
                mAddressListAdapter = new AddressListAdapter(mContext, mAddresses);
                mAddressListAdapter.setOnUpdateI(new AddressListAdapter.OnUpdateI() {
                    @Override
                    public void back() {
                        // The adapter's update callback reloads the whole list from the server.
                        getAddressList();
                    }
                });
                mListView.setAdapter(mAddressListAdapter);
            } else {
                mAddressListAdapter.notifyDataSetChanged();
            }
        }
    }
}
