/*
 * Lists the goods in an order from a List<ShopCart> passed in the "list" intent extra, with a back
 * button that closes the screen; no network request is made.
 */
package com.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.activity.order.adapter.OrderGoodsListAdapter;
import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.ShopCart;

import java.util.List;

/******************************************************
 * ============商品列表===============
 *****************************************************
 */

public class OrderGoodsListActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    ListView mListView;
    private List<ShopCart> mShopCarts;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods_list;
    }

    @Override
    protected void initView() {
        mTitle.setText("商品列表");
        initOnClick();
        setGoodsList();
    }

    private void initOnClick() {
        mBack.setOnClickListener(this);
    }

    private void setGoodsList(){
        // This is an unchecked cast of the serialized extra, so the sender must put a List of
        // ShopCart under "list".
        mShopCarts= (List<ShopCart>) getIntent().getSerializableExtra("list");
        // With no extra, the list gets no adapter and stays blank.
        if (mShopCarts!=null){
            mListView.setAdapter(new OrderGoodsListAdapter(mContext,mShopCarts));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
