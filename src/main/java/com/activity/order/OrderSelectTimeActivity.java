/*
 * Lets the user pick a time slot from those returned by /GetOrderRecDateTime and returns the
 * choice through EventBus. getTime posts the request, optionally scoped by station, and binds
 * OrderSelectAdapter only to a reply that parses, has Status 0 and is non-empty. A row click then
 * posts an OrderSelectTime event with that slot's text and number and closes the screen.
 */
package com.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.order.adapter.OrderSelectAdapter;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderSelectTime;
import com.model.order.OrderSelectTimeJson;

import de.greenrobot.event.EventBus;

import tools.Utils;

/******************************************************
 * ============选择时间===============
 *****************************************************
 */

public class OrderSelectTimeActivity extends BaseActivity {


    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;
    /**
     * Kept from the reply so item clicks can read the slot at the clicked position; it is null
     * until a reply parses.
     */
    private OrderSelectTimeJson orderSelectTimeJson;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_select_time;
    }

    @Override
    protected void initView() {
        mTitle.setText("选择时间");
        mListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes DataList directly because this list has no header rows. Rows
                // exist only after an adapter was set, which happens only when this JSON is
                // non-null.
                String recordText=orderSelectTimeJson.getDataList().get(position).getRecordText();
                int recordNum=orderSelectTimeJson.getDataList().get(position).getRecordNum();
                // Posted on the default EventBus; finish() then returns to the previous screen.
                EventBus.getDefault().post(new OrderSelectTime(recordText,recordNum));
                finish();
                
            }
        });
        getTime();
    }

    private void getTime() {
        // -1 marks a missing extra, in which case StationId is left out of the POST body.
        int stationId = getIntent().getIntExtra("stationId", -1);
        String url = "/GetOrderRecDateTime";
        MyParams params = new MyParams();
        if (stationId != -1) {
            params.addBodyParameter("StationId", stationId + "");
            Utils.Logs("StationId=" + stationId);
        }
        new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                orderSelectTimeJson = new JSONUtil<OrderSelectTimeJson>().JsonStrToObject(mResult, OrderSelectTimeJson.class);
                // A null reply, a non-zero Status or an empty DataList returns without setting an
                // adapter, so the list stays empty and unclickable.
                if (orderSelectTimeJson==null||orderSelectTimeJson.getStatus()!=0||orderSelectTimeJson.getDataList().size()==0){
                    return;
                }
                OrderSelectAdapter adapter=new OrderSelectAdapter(mContext,orderSelectTimeJson);
                mListView.setAdapter(adapter);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // Shows the message from the request layer as it is.
                Utils.MyToast(msg);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
