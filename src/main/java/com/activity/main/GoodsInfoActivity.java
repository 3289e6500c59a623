/*
 * Shows one product's detail screen and lets the user pick an attribute, set a quantity, add the
 * product to the local cart, and toggle it in a local wish list. onCreate injects the annotated
 * views and calls init, which reads the region id and starts getGoods. getGoods sends a GET
 * request; on success, setGoodsInfo fills the views, builds one clickable chip per attribute and
 * preselects the first one through changeStyle. The goods and selectedAttrId fields are shared
 * state: changeStyle and add_cart read goods.attr, so they only have a product to work on once a
 * fetch has succeeded.
 */
package com.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privario.BaseActivity;
import com.db.DBUtil;
import com.http.NetworkManager;
import com.http.json.JsonToGoods;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.model.goods.Goods;
import com.model.goods.GoodsAttr;
import com.model.goods.GoodsWish;
import com.model.order.ShopCartChildOrder;

import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.MyDialog;
import tools.Utils;

import view.FlowLayout;

public class GoodsInfoActivity extends BaseActivity implements OnClickListener {
	private Context context;
	@ViewInject(R.id.show_webview)
	Button show_webview;

	@ViewInject(R.id.scrollView1)
	ScrollView scrollView;
	@ViewInject(R.id.goods_name)
	TextView goods_name;
	@ViewInject(R.id.goods_intro)
	TextView goods_intro;
	@ViewInject(R.id.webwiew_btn)
	Button webwiew_btn;
	@ViewInject(R.id.webview)
	WebView webview;
	@ViewInject(R.id.webview_layout)
	LinearLayout webview_layout;
	/** ViewInject */
	@ViewInject(R.id.add)
	ImageView entrust_add;
	@ViewInject(R.id.cut)
	ImageView entrust_cut;
	@ViewInject(R.id.edit)
	EditText goods_num_edit;
	@ViewInject(R.id.price)
	TextView mtPrice;
	@ViewInject(R.id.wish_img)
	ImageView wish_img;
	@ViewInject(R.id.back_img)
	ImageView back;
	/** 商品的属性展示布局 */
	@ViewInject(R.id.flowLayout)
	FlowLayout flowLayout;
	/** 加入购物车 */
	@ViewInject(R.id.add_cart)
	Button add_cart;
	@ViewInject(R.id.goods_info_img)
	ImageView goods_info_img;
	/** 商品对象 */
	private Goods goods;
	/** 用户的地区id */
	private int agentid = -1;
	/** 请求进度框 */
	private MyDialog myDialog;
	/** 传进来的商品id */
	private int goodsId;
	/** 存放属性的地方 */
	private ArrayList<TextView> tvInFlows;
	/** 记录用户选择的属性id，-1为用户没选择 */
	private int selectedAttrId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caichang_goods_info_activity);
		context = this;
		// Must run after setContentView so the @ViewInject fields resolve to views in that layout;
		// init and the listener setup dereference them straight away.
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		try {
			// On DbException the field keeps -1; getGoods reads the id again itself and finishes
			// the screen on -1, so the cart order only uses this field once that check has passed.
			agentid = DBUtil.getAgentId(context);
		} catch (DbException e) {
			e.printStackTrace();
		}
		getGoods();
		setOnClickListener();
		scrollView.smoothScrollTo(0, 20);// 设置ScrollView默认显示位置
		flowLayout.setFocusable(false);
	}

	private void setOnClickListener() {
		add_cart.setOnClickListener(this);
		entrust_cut.setOnClickListener(this);
		entrust_add.setOnClickListener(this);
		show_webview.setOnClickListener(this);
		webwiew_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the five buttons wired in setOnClickListener reach this switch; back, the wish icon
		// and the attribute chips get their own listeners after the product loads.
		switch (v.getId()) {
		case R.id.add_cart:
			add_cart();
			break;
		case R.id.show_webview:
			showWebview(goodsId);
			break;
		case R.id.webwiew_btn:
			closeWebView();
			break;
		case R.id.cut:
			entrust_cut();
			break;

		case R.id.add:
			entrust_add();
			break;

		default:
			break;
		}

	}

	private void closeWebView() {
		webview_layout.setVisibility(View.GONE);
	}

	@SuppressWarnings("deprecation")
	private void showWebview(int id) {
		webview_layout.setVisibility(View.VISIBLE);
		// The description page is addressed by goods id; the client below returns true after
		// loading each link itself, so navigation stays inside this WebView instead of opening
		// another app.
		webview.loadUrl(NetworkManager.mUrlHead + "/api/goods_show.aspx?goods_id="+id);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);//允许运行JavaScript
		webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
	}

	/**
	 * 从后台获取对应id商品的信息
	 * */
	private void getGoods() {
		// -1 is the default when the intent carries no "goodsId" extra, and the screen closes at
		// once.
		goodsId = getIntent().getIntExtra("goodsId", -1);
		if (goodsId == -1) {
			finish();
		} else {
			int agentid = -1;
			try {
				agentid = DBUtil.getAgentId(context);
			} catch (DbException e) {
				e.printStackTrace();
			}
			if (agentid == -1) {
				Utils.MyToast("请先选择地区");
				finish();
			} else {
				// The progress dialog is created once and reused for later requests.
				if (myDialog == null) {
					myDialog = new MyDialog();
				}
				myDialog.showDialog(context);
				String url = NetworkManager.mUrlHead 
						+ "/goods/goodsInfo?goods_id=" + goodsId + "&agent_id="
						+ agentid;
				HttpUtils_2 httpUtils = new HttpUtils_2();
				httpUtils.send(HttpRequest.HttpMethod.GET, url,
						new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException exception,
									String message) {
								Utils.MyToast(NetworkManager.NET_ERROR);
								myDialog.closeDialog();
							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								// The dialog closes before parsing, so it closes on every reply; a
								// null parse result leaves goods unset and the views empty.
								myDialog.closeDialog();
								String json = responseInfo.result;
								Goods g = JsonToGoods.getGoods(json);
								if (g == null) {
									Utils.MyToast("获取信息失败！");
								} else {
									goods = g;
									setGoodsInfo(goods);
								}
							}
						});
			}
		}
	}

	private void setGoodsInfo(final Goods goods) {
		/** 只有上下货商品才能下单 */
		if (goods.state != 2) {
			add_cart.setVisibility(View.GONE);
		}
		if (tvInFlows == null) {
			tvInFlows = new ArrayList<TextView>();
		}

		/* 设置商品属性 */
		final List<GoodsAttr> attr = goods.attr;
		if (attr == null || attr.size() == 0) {
		} else {
			// Each chip's view id is set to its attr_id, so the click handler and changeStyle can
			// find the attribute from the view alone.
			for (int i = 0; i < attr.size(); i++) {
				TextView textView = new TextView(context);

				textView.setText(attr.get(i).name);
				textView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.cart_round_corner_shape1));
				textView.setId(attr.get(i).attr_id);
				textView.setTextSize(16);
				textView.setPadding(8, 4, 8, 4);
				textView.setTextColor(getResources().getColor(R.color.my_green));

				setChildItemClick(textView);
				tvInFlows.add(textView);

				flowLayout.addView(textView);
			}
			/* 设置第一个属性为默认选择的选项 */
			changeStyle(attr.get(0).attr_id);
		}

		ImageUtils.setImg(context, goods_info_img, NetworkManager.mUrlHead
				+ goods.pic);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 商品名
		goods_name.setText(goods.name);
		goods_intro.setText(goods.content);

		isWish(goods);
	}

	/** 判断是否商品已收藏 */
	private void isWish(final Goods goods) {
		// For a product already in the wish list, the stored record is rewritten with the freshly
		// fetched name and picture.
		if (!isWishFromDB(goods.id)) {
			wish_img.setImageDrawable(getResources()
					.getDrawable(R.drawable.wish_no));
		} else {
			wish_img.setImageDrawable(getResources().getDrawable(
					R.drawable.wish_is));
			/** 用最新的商品信息更新收藏记录 */
			updateWish();
		}
		wish_img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setWish(goods);
			}
		});
	}

	/**
	 * 更新商品数据
	 */
	private void updateWish() {
		try {
			DBUtil.saveOrUpdateGoodsWish(context, new GoodsWish(goods.id,
					goods.name, goods.pic));
		} catch (DbException e) {
			Utils.MyToast("更新失败");
			e.printStackTrace();
		}
	}

	private void setWish(final Goods goods) {
		// The toggle checks the database at click time, not the current icon, so the icon is reset
		// from the stored state on every click.
		if (!isWishFromDB(goods.id)) {
			try {
				DBUtil.saveOrUpdateGoodsWish(context, new GoodsWish(goods.id,
						goods.name, goods.pic));
				wish_img.setImageDrawable(getResources().getDrawable(
						R.drawable.wish_is));
				Utils.MyToast("收藏成功");
			} catch (DbException e) {
				Utils.MyToast("收藏失败");
				e.printStackTrace();
			}
		} else {
			try {
				DBUtil.deleteById(context, GoodsWish.class, goods.id);
				wish_img.setImageDrawable(getResources().getDrawable(
						R.drawable.wish_no));
				Utils.MyToast("取消收藏成功");
			} catch (DbException e) {
				Utils.MyToast("取消收藏失败");
				e.printStackTrace();
			}
		}
	}

	/** 返回木有 */
	private boolean isWishFromDB(int goodsId) {
		GoodsWish goodsWish = null;
		try {
			goodsWish = DBUtil.findById(context, GoodsWish.class,
					goodsId);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// A DbException leaves goodsWish null, so a read failure counts as "not wished".
		return goodsWish == null ? false : true;
	}

	private void setChildItemClick(TextView textView) {
		textView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				// The chip's view id is its attr_id, set when the chips were built.
				changeStyle(id);
			}
		});
	}

	/**
	 * @param id
	 *            ： item的id，也是子属性的属性id
	 */
	private void changeStyle(int id) {
		selectedAttrId = id;
		double price = 0.0;
		// The first attribute with a matching id supplies the price; if none matches, the price
		// stays 0.0. Example: attrs (5, 12.5) and (7, 20), id 7 gives "￥ 20.0".
		for (int i = 0; i < goods.attr.size(); i++) {
			if (goods.attr.get(i).attr_id == selectedAttrId) {
				price = goods.attr.get(i).price;
				break;
			}
		}

		price = Utils.formatDouble(price);

		mtPrice.setText("￥ " + price);

		// Every chip whose id equals the selected id gets the white-on-shape2 style; all others
		// return to green on shape1.
		for (int i = 0; i < tvInFlows.size(); i++) {
			TextView tView = tvInFlows.get(i);
			if (tView.getId() == id) {
				tView.setTextColor(getResources().getColor(com.galnefen.sevenpay.R.color.white));
				tView.setBackgroundResource(R.drawable.cart_round_corner_shape2);
			} else {
				tView.setBackgroundResource(R.drawable.cart_round_corner_shape1);
				tView.setTextColor(getResources().getColor(R.color.my_green));
			}
		}
	}

	private void add_cart() {
		// getEditNum turns a blank field into 1, so an empty quantity is added as one item.
		int num = getEditNum();
		if (num <= 0) {
			Utils.MyToast("添加数不能为0");
		} else if (selectedAttrId != -1) {
			String attrName = "";
			double price = 0;
			// This loop has no break, so with duplicate ids the last matching attribute supplies
			// the name and price.
			for (int i = 0; i < goods.attr.size(); i++) {
				if (goods.attr.get(i).attr_id == selectedAttrId) {
					attrName = goods.attr.get(i).name;
					price = goods.attr.get(i).price;
				}
			}
			// The attribute id is stored as a String, together with the region id read in init.
			ShopCartChildOrder shopCartChildOrder = new ShopCartChildOrder(
					goods.id, selectedAttrId + "", num, agentid, goods.pic, 
					goods.name, attrName, price);
			try {
				DBUtil.saveOrderChild(context, shopCartChildOrder);
				// The success message is passed as a drawable resource, not as text.
				Utils.MyToast(R.drawable.add_cart_succ);
			} catch (DbException e) {
				Utils.MyToast("添加失败！" + e.toString());
				e.printStackTrace();
			}
			Utils.closeInputKeyBoard(this);
		} else {
			Utils.MyToast("请选择商品属性");
		}
	}

	/** 数量减一 */
	private void entrust_cut() {
		// The quantity floor is 1: at 1 a toast is shown and the field is unchanged; at 3 it
		// becomes 2.
		if (getEditNum() <= 1) {
			Utils.MyToast("不能再小了");
		} else {
			setEditNum(false);
		}
	}

	/** 数量加一 */
	private void entrust_add() {
		// There is no upper limit on the quantity.
		setEditNum(true);
	}

	/** 获取edit上的内容 */
	public int getEditNum() {
		// A blank field is written back as "1" before parsing, so this getter also changes the
		// field.
		if (goods_num_edit.getText().toString().equals("")) {
			goods_num_edit.setText("1");
		}
		return Integer.valueOf(goods_num_edit.getText().toString());
	}

	/** 设置edit上的内容 */
	public void setEditNum(boolean b) {
		if (b) {
			// Both branches read through getEditNum, so a blank field becomes 2 on add and 0 on
			// subtract; entrust_cut blocks the subtract case, because at that point getEditNum
			// returns 1.
			goods_num_edit.setText((getEditNum() + 1) + "");
		} else {
			goods_num_edit.setText((getEditNum() - 1) + "");
		}
	}
}
