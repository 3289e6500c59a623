/*
 * Lists orders that are waiting for comments, one row per CommentGoodsList. Each row shows the
 * order time, a nested list of that order's goods and an ignore button. Tapping ignore opens a
 * yes/no dialog. On yes, a GET request is sent to the ignore endpoint with the order number. If
 * the parsed reply has a zero status, the CommonInterface callback is fired so the owner can
 * react.
 */
package com.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.activity.center.interf.CommonInterface;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.CommentGoodsList;
import com.model.common.CommonModel;

import java.util.List;

import tools.Utils;

import view.MyListView;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class OrderCommentAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommentGoodsList> mOrderInvoiceList;
    private LayoutInflater layoutInflater;
    private CommonInterface mCommonInterface;


    public OrderCommentAdapter(Context context, List<CommentGoodsList> mOrderInvoiceList, CommonInterface mCommonInterface) {
        this.mContext = context;
        this.mOrderInvoiceList = mOrderInvoiceList;
        this.mCommonInterface = mCommonInterface;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as empty here rather than throwing.
        return mOrderInvoiceList == null ? 0 : mOrderInvoiceList.size();
    }

    @Override
    public CommentGoodsList getItem(int position) {
        return mOrderInvoiceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A holder is created and stored as the tag only when a fresh view is
        // inflated, and later binds reuse that holder.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_comment, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(final CommentGoodsList commentGoodsList
            , ViewHolder holder) {
        holder.mTvNo.setText("订单时间:" + commentGoodsList.OrderDateTime);

        // A new goods adapter is built on every bind, so a recycled row never keeps the previous
        // order's goods or order number.
        holder.mLvGoodsList.setAdapter(new OrderCommentListAdapter(mContext, commentGoodsList.CommentGoodsList, commentGoodsList.OrderNumber));

        // The listener is replaced on each bind, so a click acts on the order now shown in this
        // row, not the one the row first held.
        holder.mTvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checker(commentGoodsList.OrderNumber);
            }
        });
    }

    private void checker(final String OrderNumber) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        // Nothing is sent until the user confirms, and choosing no does nothing.
        dialogUtils.showTwoBtn("确认不评论该订单吗？", new CustomDialog.OnTwoBtnOnClick() {
            @Override
            public void yes() {
                ignore(OrderNumber);
            }

            @Override
            public void no() {

            }
        });
    }

    //不评论
    private void ignore(String OrderNumber)
    {
        // The order number is appended to the query string exactly as given.
        String url = "/IgnoreCommentGoods?OrderNumber="+OrderNumber;
        MyHttp myHttp=new MyHttp(url,true,mContext);
        myHttp.doGet(new MyRequest<String>() {

            @Override
            public void mSuccess(String mResult) {
                JSONUtil<CommonModel> jsonUtil=new JSONUtil<CommonModel>();
                CommonModel commonModel= jsonUtil.JsonStrToObject(mResult, CommonModel.class);
                // A null parse result gets the same message as a failed request.
                if (commonModel==null)
                {
                    Utils.MyToast("网络不给力呀~");
                }
                else
                {
                    // Status 0 is the only success case. Any other status shows the server's own
                    // message instead.
                    if(commonModel.getStatus()==0)
                    {
                        Utils.MyToast("将不在为您显示该订单");
                        // The callback is optional. Without it, only the toast appears.
                        if(mCommonInterface!=null)
                            mCommonInterface.backI();


                    }else
                    {
                        Utils.MyToast(commonModel.getMessage());
                    }
                }
            }

            @Override
            public void mFailure(Exception ex, String arg) {
                Utils.MyToast("网络不给力呀~");
            }
        });
    }

    /**
     * Holds the row's views so that reused rows need no fresh lookups. The binder fills these
     * fields from the inflated layout.
     */
    static class ViewHolder {
        @Bind(R.id.tv_no)
        TextView mTvNo;
        @Bind(R.id.tv_ignore)
        TextView mTvIgnore;
        @Bind(R.id.lv_goods_list)
        MyListView mLvGoodsList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
