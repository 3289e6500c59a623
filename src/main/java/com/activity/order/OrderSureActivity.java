/*
 * Shows the confirmation screen for shopping cart lines passed in the launching Intent, lists them
 * with a computed total, and lets the user pick a delivery day and hour slot. On submit it reads
 * the stored Member, builds a SubmitOrder, and POSTs it as JSON to the GoodsOrderAdd endpoint. The
 * reply is first read as a State code. Code 0 is read again as StateForPay, which removes the
 * submitted cart rows from the local database and opens PayActivity. Any other code shows a toast.
 */
package com.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.activity.order.adapter.MyOrderSureAdapter;
import com.activity.pay.PayActivity;
import com.privario.BaseActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.model.a1.Member;
import com.model.order.Goods_order_item;
import com.model.order.ShopCartChildOrder;
import com.model.order.SubmitOrder;
import com.model.pay.StateForPay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tools.MyHttp;
import tools.MyRequest;
import tools.Utils;

import view.ListViewInScrollView;

public class OrderSureActivity extends BaseActivity implements
		View.OnClickListener {

	private Context context;
	private Spinner spinner4;
	private Spinner spinner5;
	private ListViewInScrollView listView;
	private TextView all_price;
	private TextView Agent_Address;
	/**
	 * Cart lines read from the "list" Intent extra in setlistview; submitOrder and toPayActivity
	 * both read it again, so it must be set before the submit button is used.
	 */
	private List<ShopCartChildOrder> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_cart);
		context = this;
		init();
	}

	/**
	 * initView must run first because the later steps write into the views and spinners it looks
	 * up.
	 */
	private void init() {
		initView();
		setlistview();
		setAgent_Address();
		setDay();
		setTime();
	}

	private void initView() {
		((TextView) findViewById(android.support.design.R.id.title)).setText("确认订单");
		Button back = (Button) findViewById(R.id.back);
		Agent_Address = (TextView) findViewById(R.id.Agent_Address);
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		spinner5 = (Spinner) findViewById(R.id.spinner5);
		listView = (ListViewInScrollView) findViewById(R.id.entrust_listview);
		TextView submit_order = (TextView) findViewById(R.id.submit_order);
		all_price = (TextView) findViewById(R.id.all_price);
		back.setOnClickListener(this);
		submit_order.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.submit_order:
			submitOrder();
			break;
		}
	}

	/**
	 * Sums price times goods_attr_number over every line and binds the same list to the adapter;
	 * with no "list" extra the total and the list stay unset.
	 */
	private void setlistview() {
		list = (List<ShopCartChildOrder>) getIntent()
				.getSerializableExtra("list");
		if (list != null) {
			double AllPrice = 0;
			for (int i = 0; i < list.size(); i++) {
				double price = list.get(i).price;
				int goods_attr_number = list.get(i).goods_attr_number;
				// For example, lines (12.5 × 2) and (3.0 × 1) give 25.0 + 3.0 = 28.0 before
				// formatting.
				AllPrice = AllPrice + price * goods_attr_number;
			}
			all_price.setText("￥ " + Utils.formatDouble(AllPrice));
			MyOrderSureAdapter myOrderSureAdapter = new MyOrderSureAdapter(
					context, list);
			listView.setAdapter(myOrderSureAdapter);
			// Clearing focusability keeps the embedded list from taking focus inside its scrolling
			// parent.
			listView.setFocusable(false);
		}
	}

	/**
	 * Fills spinner5 with three fixed day labels; the selected label becomes the first half of the
	 * delivery time string sent by submitOrder.
	 */
	private void setDay() {

		List<String> list = new ArrayList<String>();
		list.add("今日");
		list.add("明日");
		list.add("后日");
		// 创建ArrayAdapter对象
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner5.setAdapter(adapter);
		spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				arg0.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				arg0.setVisibility(View.VISIBLE);
			}
		});
		spinner5.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * Builds nine one-hour slots starting at 9 for spinner4; its selection is the second half of
	 * the delivery time string.
	 */
	private void setTime() {
		int num = 9;
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < num; i++) {
			// With i = 0 this gives "9:00-10:00", and with i = 8 it gives "17:00-18:00".
			list.add("" + (9 + i) + ":00-" + (9 + i + 1) + ":00");
		}
		// 创建ArrayAdapter对象
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(adapter);
		spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				arg0.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				arg0.setVisibility(View.VISIBLE);
			}
		});
		spinner4.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * Shows the receiver's nickname from the first stored Member; a database error only prints a
	 * trace and leaves the field as it was.
	 */
	private void setAgent_Address() {
		Member member = null;
		try {
			member = DBUtil.findFirst(context, Member.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (member != null) {
			Agent_Address.setText("\n收货人：" + member.getUserNickName());
		}
	}

	/**
	 * Copies the goods id, attribute id and count of each cart line into the order items, reads
	 * the two checkboxes, and requires a stored Member. It then sends the order; a missing or
	 * unreadable Member stops with a toast and no request.
	 */
	private void submitOrder() {
		List<Goods_order_item> order_item = new ArrayList<Goods_order_item>();
		for (int j = 0; j < list.size(); j++) {
			Goods_order_item item = new Goods_order_item();
			item.goods_id = list.get(j).goods_id;
			item.goods_attr_id = list.get(j).goods_attr_id;
			item.goods_attr_number = list.get(j).goods_attr_number;
			order_item.add(item);
		}
		CheckBox is_zhaipei_cb = (CheckBox) findViewById(R.id.is_zhaipei_cb);
		int tiqu_way;
		// Checked pickup box sends 1, unchecked sends 2.
		if (is_zhaipei_cb.isChecked()) {
			tiqu_way = 1;
		} else {
			tiqu_way = 2;
		}
		CheckBox sub_imgFapiao = (CheckBox) findViewById(R.id.sub_imgFapiao);
		// The invoice flag is inverted relative to the pickup flag: checked sends 2, unchecked
		// sends 1.
		int isinvoice = 1;
		if (sub_imgFapiao.isChecked()) {
			isinvoice = 2;
		}
		Member member;
		try {
			member = DBUtil.findFirst(context, Member.class);
		} catch (DbException e) {
			e.printStackTrace();
			Utils.MyToast("获取个人信息失败！请尝试重新登录");
			return;
		}
		if (member == null) {
			Utils.MyToast("获取个人信息失败！请尝试重新登录");
			return;
		}
		int member_id = member.getUserId();
		String buyName = "";
		String address = "";
		String tel = member.getUserTelephone();
		buyName = member.getUserNickName();
		int isweituo = 2;
		// The day and slot selections are joined with a comma, for example "今日,9:00-10:00". Both
		// spinners have non-empty lists, so a selection exists.
		SubmitOrder submitOrder = new SubmitOrder(member.getAgentId(),
				member_id, isweituo, tel, buyName, address, tiqu_way, spinner5
						.getSelectedItem().toString()
						+ "," + spinner4.getSelectedItem().toString(), 1, 1, 1,
				isinvoice, 1, order_item, "不是委托");
		JSONUtil<SubmitOrder> jsonUtil = new JSONUtil<SubmitOrder>();
		String json = jsonUtil.ObjectToJsonStr(submitOrder);
		RequestParams params = new RequestParams();
		// The whole order travels as one JSON string in the "query" parameter, not as separate
		// fields.
		params.addQueryStringParameter("query", json);
		String url = NetworkManager.mUrlHead + "/Goods/GoodsOrderAdd";

		new MyHttp(url, true, context, params).doPost(new MyRequest<String>() {

			@Override
			public void mSuccess(ResponseInfo<String> responseInfo) {
				// The same response text is parsed twice. The State class reads only the code and
				// message, and only code 0 is parsed again into the payment payload.
				JSONUtil<State> jsonUtil = new JSONUtil<OrderSureActivity.State>();
				State state = jsonUtil.JsonStrToObject(responseInfo.result,
						State.class);
				if (state == null) {
					Utils.MyToast("未知错误！");
				} else {
					switch (state.State) {
					case 0:
						JSONUtil<StateForPay> jsonUtilObj = new JSONUtil<StateForPay>();
						StateForPay stateForPay = jsonUtilObj
								.JsonStrToObject(responseInfo.result,
										StateForPay.class);
						toPayActivity(stateForPay);
						break;
					case 1:
						Utils.MyToast("提交失败！");
						break;
					case 2:
						Utils.MyToast("提交失败！原因是：无效失败！");
						break;
					case 3:
						Utils.MyToast("提交失败！原因是：无效参数！");
						break;
					case 4:
						Utils.MyToast("提交失败！原因是：无效状态！");
						break;
					case 101:
						Utils.MyToast("提交失败！原因是：商品不存在！");
						break;
					case 201:
						Utils.MyToast("提交失败！原因是：代理不存在！");
						break;
					case 202:
						Utils.MyToast("提交失败！原因是：上级代理不存在！");
						break;
					case 301:
						Utils.MyToast("提交失败！原因是：子订单不足！");
						break;
					case 302:
						Utils.MyToast("提交失败！原因是：子订单不存在！");
						break;
					case 901:
						Utils.MyToast("提交失败！原因是：存在商品待售！");
						break;
					case 903:
						Utils.MyToast("提交失败！原因是：存在商品售完！");
						break;
					case 904:
						// Code 904 shows the server's own info text instead of a fixed message.
						Utils.MyToast(state.info);
						break;
					default:
						Utils.MyToast("提交失败！");
						break;
					}
				}
			}

			@Override
			public void mFailure(HttpException error, String msg) {
				Utils.MyToast(NetworkManager.NET_ERROR);
			}
		});

	}

	/**
	 * Minimal response shape used to pick the outcome branch: the numeric State code and an info
	 * message.
	 */
	class State implements Serializable {
		public int State;
		public String info;
	}

	/**
	 * A null payment payload means the order outcome is unknown, so the cart is left untouched and
	 * the user is pointed to their order list.
	 */
	private void toPayActivity(StateForPay stateForPay) {
		if (stateForPay == null) {
			Utils.MyToast("系统开了个小差~请尝试查看：会员中心-我的订单");
		} else {
			// 删除已提交的购物车
			List<Integer> ids = new ArrayList<Integer>();
			for (int i = 0; i < list.size(); i++) {
				ids.add(list.get(i).id);
			}
			try {
				// Deletion uses the local id of each cart line. A database error is only printed,
				// so the user still goes on to payment.
				DBUtil.deleteByIds(context, ShopCartChildOrder.class, ids);
			} catch (DbException e1) {
				e1.printStackTrace();
			}
			startActivity(new Intent(this, PayActivity.class).putExtra(
					"stateForPay", stateForPay));
			// Finishing removes the confirmation screen, so back from payment does not return to
			// this submitted order.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
