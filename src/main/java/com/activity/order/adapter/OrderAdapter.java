/*
 * Renders the user's orders as list rows whose labels and two action buttons depend on a single
 * order state shared by the whole adapter, not on each order. Each row shows the date, the
 * formatted amount, up to three product thumbnails and an item count when there are more than
 * three. The buttons start payment, open the order trace screen, or, after a confirmation dialog,
 * cancel the order or confirm receipt through GET requests. On a status 0 reply the
 * CommonInterface callback is invoked and the list itself is left unchanged.
 */
package com.activity.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.center.interf.CommonInterface;
import com.activity.order.OrderFlowActivity;
import com.activity.pay.PayActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.common.CommonModel;
import com.model.order.OrderUser;
import com.model.pay.StateForPay;

import java.util.List;

import tools.ImageUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class OrderAdapter extends BaseAdapter {
	/**
	 * Values of mOrderState; they pick the labels, the button background and what each button
	 * does.
	 */
	private static final int StateForWaitPay = 1; //待支付
	private static final int StateForWaitGet = 2; //待收货
	private static final int StateForFinish = 3; //已完成
	private static final int StateForCancel = 4; //已取消
	/**
	 * Public and read again inside the click listeners, so a change after binding alters what a
	 * button does on its next click even if its labels were not redrawn.
	 */
	public int mOrderState = StateForWaitPay;
	
	private LayoutInflater mInflater; //得到一个LayoutInfalter对象用来导入布局
	private CommonInterface mCommonInterface;

	/** 构造函数*/
	public OrderAdapter(Context context, List<OrderUser> ordersList, CommonInterface mCommonInterface, int orderState) {
		this.mContext = context;
		this.ordersList = ordersList;
		this.mCommonInterface = mCommonInterface;
		// A value outside the four constants matches no case, so the state label and button texts
		// keep whatever the layout or a recycled row held.
		mOrderState = orderState;
		if (mInflater == null) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	private Context mContext;
	private List<OrderUser> ordersList;
	
	@Override
	public int getCount() {
		int count = 0;
		if (null == ordersList) {
			count = 0;
		} else {
			count = ordersList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return ordersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// 声明一个ViewHolder对象  
        final ViewHolder viewHolder;  
        
        // Views are looked up only when a row is first inflated; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
        	viewHolder = new ViewHolder();  
        	convertView = mInflater.inflate(R.layout.item_order, null);
        	viewHolder.order_date_txt = (TextView) convertView.findViewById(R.id.order_date_txt);
        	viewHolder.order_price_num = (TextView) convertView.findViewById(R.id.order_price_num);
        	viewHolder.order_pay_state = (TextView) convertView.findViewById(R.id.order_pay_state);
        	viewHolder.order_pay_btn = (TextView) convertView.findViewById(R.id.order_pay_btn);
        	viewHolder.tv_order_cancel = (TextView) convertView.findViewById(R.id.tv_order_cancel);
        	viewHolder.order_prd_pic1 = (ImageView) convertView.findViewById(R.id.order_prd_pic1);
        	viewHolder.order_prd_pic2 = (ImageView) convertView.findViewById(R.id.order_prd_pic2);
        	viewHolder.order_prd_pic3 = (ImageView) convertView.findViewById(R.id.order_prd_pic3);
        	viewHolder.order_prd_des = (TextView) convertView.findViewById(R.id.order_prd_des);
            //保存到view中
	        convertView.setTag(viewHolder);  
        }  
        else{
        	  viewHolder = (ViewHolder) convertView.getTag();  
        }
      
		// Each field is read from ordersList at this position; OrderItemList must be non-null,
		// since size() is called on it directly below.
		viewHolder.order_date_txt.setText(ordersList.get(position).OrderDateTime);
		viewHolder.order_price_num.setText(Utils.setPrice(ordersList.get(position).OrderPayAmount));
		// All three thumbnails are hidden first so a recycled row does not keep pictures from an
		// order with more items.
		viewHolder.order_prd_pic1.setVisibility(View.GONE);
		viewHolder.order_prd_pic2.setVisibility(View.GONE);
		viewHolder.order_prd_pic3.setVisibility(View.GONE);
		// One thumbnail per item up to three; counts above three fall to default and show just the
		// first three, e.g. 5 items show three pictures.
		switch(ordersList.get(position).OrderItemList.size()){
		case 0:
			break;
		case 1:
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic1, ordersList.get(position).OrderItemList.get(0).GoodsThumbImg1);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			break;
		case 2:
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic1, ordersList.get(position).OrderItemList.get(0).GoodsThumbImg1);
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic2, ordersList.get(position).OrderItemList.get(1).GoodsThumbImg1);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic2.setVisibility(View.VISIBLE);
			break;			
		case 3:
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic1, ordersList.get(position).OrderItemList.get(0).GoodsThumbImg1);
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic2, ordersList.get(position).OrderItemList.get(1).GoodsThumbImg1);
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic3, ordersList.get(position).OrderItemList.get(2).GoodsThumbImg1);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic2.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic3.setVisibility(View.VISIBLE);
			break;	
		default:
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic1, ordersList.get(position).OrderItemList.get(0).GoodsThumbImg1);
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic2, ordersList.get(position).OrderItemList.get(1).GoodsThumbImg1);
			ImageUtils.setImg(mContext, viewHolder.order_prd_pic3, ordersList.get(position).OrderItemList.get(2).GoodsThumbImg1);
			viewHolder.order_prd_pic1.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic2.setVisibility(View.VISIBLE);
			viewHolder.order_prd_pic3.setVisibility(View.VISIBLE);
			break;		
		}
		// Cleared on every bind so a recycled row loses a count from an earlier order; e.g. 5
		// items gives ...共5件, while 3 or fewer leaves it empty.
		viewHolder.order_prd_des.setText("");
		if(ordersList.get(position).OrderItemList.size()>3)
		viewHolder.order_prd_des.setText("...共" + ordersList.get(position).OrderItemList.size() + "件");
		
		// 4 is StateForCancel: cancelled orders get no second button, which is also why that case
		// sets no text on it.
		if(mOrderState==4){
			viewHolder.tv_order_cancel.setVisibility(View.GONE);
		}else{
			viewHolder.tv_order_cancel.setVisibility(View.VISIBLE);
		}
		// Reset on every bind so only the cancelled state ends with shape_order_state2.
		viewHolder.order_pay_btn.setBackgroundResource(R.drawable.shape_order_state1);
		switch(mOrderState){
		case StateForWaitPay:
			viewHolder.tv_order_cancel.setText("取消订单");
			viewHolder.order_pay_state.setText("待支付");
			viewHolder.order_pay_btn.setText("立即支付");
			break;
		case StateForWaitGet:
			viewHolder.tv_order_cancel.setText("订单追溯");
			viewHolder.order_pay_state.setText("配送中");
			viewHolder.order_pay_btn.setText("确认收货");
			break;
		case StateForFinish:
			viewHolder.tv_order_cancel.setText("删除订单");
			viewHolder.order_pay_state.setText("已完成");
			viewHolder.order_pay_btn.setText("订单追溯");
			break;
		case StateForCancel:
			viewHolder.order_pay_state.setText("已取消");
			viewHolder.order_pay_btn.setText("再次购买");
			viewHolder.order_pay_btn.setBackgroundResource(R.drawable.shape_order_state2);
			break;
		}
		// Listeners are replaced on each bind and capture this row's position; the order is looked
		// up again in ordersList when clicked.
		viewHolder.tv_order_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch(mOrderState){
				case StateForWaitPay:
					new DialogUtils(mContext).showTwoBtn("确认取消该订单吗？", new CustomDialog.OnTwoBtnOnClick() {
						
						@Override
						public void no() {
							
						}
						
						@Override
						public void yes() {
							CancelOrder(ordersList.get(position).OrderNumber);
							
						}
					});
                    
					break;
				case StateForWaitGet:
					// In the delivery state the left button opens the order trace screen.
					orderFlow(ordersList.get(position).OrderNumber);
					break;
				case StateForFinish:
					
					break;
				default:
					break;
				}
			}
		});
		
		viewHolder.order_pay_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch(mOrderState){
				case StateForWaitPay:
					// Packs item count, order number and amount into a StateForPay that travels to
					// PayActivity as the stateForPay extra, so StateForPay must be Serializable or
					// Parcelable.
					StateForPay stateForPay = new StateForPay();
					stateForPay.GoodsNum = ordersList.get(position).OrderItemList.size();
					stateForPay.OrderNumber = ordersList.get(position).OrderNumber;
					stateForPay.OrderPayAmount = ordersList.get(position).OrderPayAmount;
					mContext.startActivity(new Intent(mContext, PayActivity.class).putExtra("stateForPay", stateForPay));
					break;
				case StateForWaitGet:
					// Receipt is confirmed only after the user agrees in the dialog.
					new DialogUtils(mContext).showTwoBtn("确认要确认收货吗？", new CustomDialog.OnTwoBtnOnClick() {
						
						@Override
						public void no() {
							
						}
						
						@Override
						public void yes() {
							ConfirmOrderReceipt(ordersList.get(position).OrderNumber);
							
						}
					});
                    break;
				case StateForFinish:
					// For finished orders the main button opens the trace screen instead.
					orderFlow(ordersList.get(position).OrderNumber);
					break;
				default:
					break;
				}
			}
		});
		return convertView;  
	}

	private void orderFlow(final String OrderNumber){
		Intent starter = new Intent(mContext, OrderFlowActivity.class);
        starter.putExtra("OrderNumber", OrderNumber);
		mContext.startActivity(starter);
	}
	
	private void CancelOrder(final String OrderNumber){
        // The user id from LoginHelper.getUId is sent as is, with no logged-in check here.
        int UserId = LoginHelper.getUId(mContext);
        
		String url = "/CancelOrder?OrderNumber=" + OrderNumber +
				"&UserId="+UserId;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                if (commonModel == null) {
                    Utils.MyToast("网络不给力呀~");
                    return;
                }
                // Status 0 means success and triggers backI; a null parse result, any other status
                // or a failed request shows the same toast.
                if (commonModel.getStatus() == 0) {
                    if (mCommonInterface != null) {                    
                    	// ordersList is not modified here, so the row stays until the data is
                    	// changed elsewhere.
                    	mCommonInterface.backI();
                    }
                } else {
                    Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception mException, String mResult) {
                Utils.MyToast("网络不给力呀~");
            }
        });
	}
	
	/**
	 * Same request and reply handling as CancelOrder, against ConfirmOrderReceipt.
	 */
	private void ConfirmOrderReceipt(final String OrderNumber){
        int UserId = LoginHelper.getUId(mContext);
        
		String url = "/ConfirmOrderReceipt?OrderNumber=" + OrderNumber +
				"&UserId="+UserId;
        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                CommonModel commonModel = new JSONUtil<CommonModel>().JsonStrToObject(mResult, CommonModel.class);
                if (commonModel == null) {
                    Utils.MyToast("网络不给力呀~");
                    return;
                }
                if (commonModel.getStatus() == 0) {
                	if (mCommonInterface != null) {                    
                    	mCommonInterface.backI();
                    }
                } else {
                    Utils.MyToast("网络不给力呀~");
                }
            }

            @Override
            public void mFailure(Exception mException, String mResult) {
                Utils.MyToast("网络不给力呀~");
            }
        });
	}
	
    /**
     * Holds the row's views so findViewById runs once per inflated row.
     */
    private class ViewHolder {  
        private TextView order_date_txt;
	    private TextView order_price_num;
	    private TextView order_pay_state;
		private TextView order_pay_btn;
		private TextView tv_order_cancel;
		private ImageView order_prd_pic1;
		private ImageView order_prd_pic2;
		private ImageView order_prd_pic3;
		private TextView order_prd_des;
    }

}
