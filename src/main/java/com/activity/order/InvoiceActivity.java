/*
 * Lets the user pick an invoice content option for an order, or decline an invoice. initView wires
 * the buttons and a single-choice grid, then initData fetches the options by POST and wraps each
 * one in an unchecked OrderInvoiceSelect shown by OrderInvoiceAdapter. The use button posts an
 * OrderInvoiceListEvent built from the checked option, the radio choice and the trimmed detail
 * text, then closes. The not-use button posts an event of -1 values instead. Both results travel
 * on the default EventBus.
 */
package com.activity.order;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.order.adapter.OrderInvoiceAdapter;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderInvoiceJson;
import com.model.order.OrderInvoiceList;
import com.model.order.OrderInvoiceListEvent;
import com.model.order.OrderInvoiceSelect;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.KeyBoardUtils;
import tools.Utils;

import view.MyGridView;

/**
 * 发票
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {


    /**
     * When checked, the posted event gets type 1; in any other state it gets type 2.
     */
    @Bind(R.id.rb1)
    RadioButton mRb1;
    @Bind(R.id.cb2)
    RadioButton mCb2;
    /**
     * Free text that is sent trimmed as the event's last argument.
     */
    @Bind(R.id.edit_detail)
    EditText mEditDetail;
    @Bind(R.id.gridview)
    MyGridView mGridview;
    private OrderInvoiceAdapter adapter;
    /**
     * Parsed response. Its DataList is read again when posting, at the same index as
     * orderInvoiceSelects.
     */
    private OrderInvoiceJson orderInvoiceJson;
    /**
     * One entry per DataList item, in the same order, holding the checked flag. It stays null
     * until a response with at least one item arrives.
     */
    private List<OrderInvoiceSelect> orderInvoiceSelects;
    @Bind(R.id.btn_use)
    Button mBtnUse;
    @Bind(R.id.btn_not_use)
    Button mBtnNotUse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fp;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard on every pause, which includes each exit through finish().
        KeyBoardUtils keyBoardUtils = new KeyBoardUtils(this);
        keyBoardUtils.closeInputKeyBoard();
    }

    private void initData() {
        String url = "/GetOrderInvoiceContent";
        MyParams params = new MyParams();

        // The request carries an empty MyParams.
        new MyHttp(url,true,mContext, params).doPost(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                orderInvoiceJson = new JSONUtil<OrderInvoiceJson>().JsonStrToObject(mResult, OrderInvoiceJson.class);
                // A null result, a missing DataList or an empty list leaves the grid without
                // items. On the first load it also leaves orderInvoiceSelects null, so the use
                // button does nothing.
                if (orderInvoiceJson != null && orderInvoiceJson.DataList != null && orderInvoiceJson.DataList.size() != 0) {

                    List<OrderInvoiceList> mOrderInvoiceList = orderInvoiceJson.DataList;
                    orderInvoiceSelects = new ArrayList<>();
                    for (OrderInvoiceList invoiceList : mOrderInvoiceList) {
                        // Every option starts unchecked, so the user must tap one before the use
                        // button posts anything.
                        orderInvoiceSelects.add(new OrderInvoiceSelect(false, invoiceList));
                    }

                    adapter = new OrderInvoiceAdapter(mContext, orderInvoiceSelects);
                    mGridview.setAdapter(adapter);
                }
            }

            @Override
            public void mFailure(Exception e, String msg) {
                Utils.MyToast("网络不给力呀~");
            }
        });

    }


    @Override
    protected void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("选择发票");
        Button mBack = (Button) findViewById(R.id.back);
        mBack.setOnClickListener(this);

        mBtnUse.setOnClickListener(this);
        mBtnNotUse.setOnClickListener(this);

        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks only the tapped position and clears all the others, which makes the grid
                // single-choice; the adapter then redraws the check states.
                for (int i = 0; i < orderInvoiceSelects.size(); i++) {
                    if (i == position) {
                        orderInvoiceSelects.get(i).isCheck = true;
                    } else {
                        orderInvoiceSelects.get(i).isCheck = false;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });

        initClick();
        initData();
    }

    private void initClick() {
        findViewById(R.id.btn_use).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                // The invoice list may not be loaded yet
                if (orderInvoiceSelects == null) {
                    break;
                }
                // Takes the first checked entry. If none is checked, the loop ends without posting
                // and the activity stays open.
                for (int i = 0; i < orderInvoiceSelects.size(); i++) {
                    if (orderInvoiceSelects.get(i).isCheck) {
                        int type = 1;
                        if (!mRb1.isChecked()) {
                            type = 2;
                        }
                        // Index i is valid in DataList because orderInvoiceSelects was built from
                        // it one-to-one and in the same order.
                        OrderInvoiceListEvent orderInvoiceListEvent = new OrderInvoiceListEvent(type, orderInvoiceJson.DataList.get(i).RecordNum, orderInvoiceJson.DataList.get(i).RecordText, mEditDetail.getText().toString().trim());
                        EventBus.getDefault().post(orderInvoiceListEvent);
                        finish();
                        // This break leaves only the loop; the break after it leaves the switch.
                        break;
                    }
                }
                break;
            case R.id.btn_not_use:

                // A type and record number of -1 with empty texts marks that no invoice is wanted.
                EventBus.getDefault().post(new OrderInvoiceListEvent(-1, -1, "", ""));
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
