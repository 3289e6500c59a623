/*
 * Shows a pull-to-refresh grid of listed goods for agent 3, fetched 20 per page. The first display
 * and each pull-down reload page 1 into goodsList in place. Each pull-up requests the next page
 * and appends it. ListAdapter draws each item from that same list, showing the first attribute's
 * name and price and a state label. Its cart icon saves a one-row cart entry for the first
 * attribute to the local database. Tapping an item opens GoodsInfoActivity with the goods id.
 */
package com.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.main.GoodsInfoActivity;
import com.db.DBUtil;
import com.http.NetworkManager;
import com.http.json.JsonToGoods;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.model.goods.Goods;
import com.model.goods.GoodsAttr;
import com.model.goods.GoodsJsonStr;
import com.model.order.ShopCartChildOrder;

import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.Utils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshGridView;

public class FindFragment extends Fragment {
	private View baseView;
	private Context context;
	private PullToRefreshGridView mPullRefreshGridView;
	/**
	 * Both fields are private and only read here, so every request sends an empty keyword and
	 * goods_class_id=0.
	 */
	private String searchContent = "";
	private int goodsClassId = 0;
	/**
	 * 1-based number of the last page requested: reset by getNewGoods, raised by loadMoreData and
	 * lowered again when that request fails.
	 */
	public int pageIndex = 1;
	/**
	 * The adapter holds this instance, so reloads clear and refill it rather than reassign it.
	 */
	public List<Goods> goodsList =  new ArrayList<Goods>();
	/**
	 * The agent whose goods this screen asks for (agent_id=3), stored as the agent id of every cart
	 * row added from this screen.
	 */
	private int agentId = 3;
	/**
	 * Null until the first page-1 load succeeds; loadMoreData refuses to page while it is null.
	 */
	public ListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		baseView = inflater.inflate(R.layout.caichang_te_layout, container,
				false);
		init();
		return baseView;
	}

	private void init() {
		initView();
		getNewGoods();
	}

	private void initView() {
		baseView.findViewById(R.id.back).setVisibility(View.GONE);
		((TextView) baseView.findViewById(com.solrirel.qianjidaojia.a1.R.id.title))
				.setText("发现");
		mPullRefreshGridView = (PullToRefreshGridView) baseView
				.findViewById(com.solrirel.qianjidaojia.a1.R.id.pull_refresh_grid);
		mPullRefreshGridView.setShowIndicator(false);
		mPullRefreshGridView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						getNewGoods();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<GridView> refreshView) {
						loadMoreData();
					}
				});
		// With pauseOnScroll false and pauseOnFling true, image loading pauses only during a
		// fling.
		mPullRefreshGridView.setOnScrollListener(new PauseOnScrollListener(ImageUtils.getBitmapUtils(context), false, true));
	}

	private void getNewGoods() {
		// Resetting first means a pull-down after paging starts again from page 1.
		pageIndex = 1;
		// The page size 20 here must match the 20 in loadMoreData's end check.
		String url = NetworkManager.mUrlHead
				+ "/goods/GoodsList?pageSize=20&pageIndex=" + pageIndex
				+ "&nav=已上架商品" + "&agent_id=3&goods_class_id="
				+ goodsClassId + "&keyword=" + searchContent;
		HttpUtils_2 httpUtils = new HttpUtils_2();
		httpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure only the refresh indicator stops; the goods already shown
						// remain.
						mPullRefreshGridView.onRefreshComplete();
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						GoodsJsonStr goodsJsonStr = JsonToGoods
								.getGoodsJsonStr(arg0.result);
						List<Goods> me = JsonToGoods.getGoodsList(goodsJsonStr);
						goodsList.clear();
						goodsList.addAll(me);
						// The first successful load creates the adapter and the item click
						// listener once; later loads only notify.
						if (adapter == null){
							adapter = new ListAdapter(context, goodsList);
							mPullRefreshGridView.setAdapter(adapter);
							mPullRefreshGridView.onRefreshComplete();
							mPullRefreshGridView
									.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> arg0, View arg1,
												int position, long arg3) {
											Intent intent = new Intent();
											intent.putExtra("goodsId", goodsList.get(position).id);
											intent.setClass(context, GoodsInfoActivity.class);
											startActivity(intent);
										}
									});
						} else {
							adapter.notifyDataSetChanged();
							mPullRefreshGridView.onRefreshComplete();
						}
					}
				});
	}

	private void loadMoreData() {
		// Paging needs a first page to extend, so without an adapter the pull-up just ends.
		if(adapter == null) {
			mPullRefreshGridView.onRefreshComplete();
		} else {
			// Raised before the request so the URL asks for the next page; onFailure undoes it.
			pageIndex++;
			String url = NetworkManager.mUrlHead
					+ "/goods/GoodsList?pageSize=20&pageIndex=" + pageIndex
					+ "&nav=已上架商品" + "&agent_id=3&goods_class_id="
					+ goodsClassId + "&keyword=" + searchContent;

			HttpUtils_2 httpUtils = new HttpUtils_2();
			httpUtils.send(HttpRequest.HttpMethod.GET, url,
					new RequestCallBack<String>() {

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							pageIndex--;
							mPullRefreshGridView.onRefreshComplete();
							Utils.MyToast(NetworkManager.NET_ERROR);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
						    mPullRefreshGridView.onRefreshComplete();
							GoodsJsonStr goodsJsonStr = JsonToGoods.getGoodsJsonStr(arg0.result);
							// Stops once earlier pages already cover all records: with recordCount
							// 45, page 3 checks 45 <= 40 and loads, while page 4 checks 45 <= 60
							// and shows the end toast.
							if (goodsJsonStr.recordCount <= (pageIndex - 1) * 20) {
								Utils.MyToast("没有更多了哦~");
							} else {
								List<Goods> me = JsonToGoods.getGoodsList(goodsJsonStr);
								if (me == null || me.size() == 0) {
									Utils.MyToast("没有相应数据~");
								} else {
									if (goodsList == null)
										goodsList = new ArrayList<Goods>();
									// Appended to the shared list so the adapter shows old and new
									// pages together.
									goodsList.addAll(me);
									if (adapter != null)
										adapter.notifyDataSetChanged();
								}
							}
						}
					});

		}
	}

	/**
	 * 商品列表
	 */
	class ListAdapter extends BaseAdapter {
		/**
		 * The same list object as the fragment's goodsList, so its clears and appends show up
		 * here.
		 */
		private java.util.List<Goods> gl;
		private LayoutInflater mInflater;
		private Context context;

		public ListAdapter(Context context, java.util.List<Goods> gl) {
			this.context = context;
			this.gl = gl;
			if (mInflater == null) {
				mInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
		}

		@Override
		public int getCount() {
			return gl.size();
		}

		@Override
		public Object getItem(int arg0) {
			return gl.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		private ImageView buyImg;

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A new cell is inflated and its views cached in the tag only when no recycled view is
			// given.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.ui_gridview_item, null);
				viewHolder.goodsName = (TextView) convertView
						.findViewById(R.id.briefName);
				viewHolder.origPrice = (TextView) convertView
						.findViewById(R.id.origPrice);
				viewHolder.goodsPrice1 = (TextView) convertView
						.findViewById(R.id.pricetxt);

				viewHolder.add_cart = (ImageView) convertView
						.findViewById(R.id.add2cart);
				viewHolder.cart_txtcanbuy = (TextView) convertView
						.findViewById(R.id.cart_txtcanbuy);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Runs first; the state switch below makes the final choice of cart icon visibility.
			resetViewHolder(viewHolder, gl.get(position));
			// Found on each call rather than cached; the click listener captures this cell's
			// image.
			final ImageView img = (ImageView) convertView.findViewById(R.id.img);
			ImageUtils.setImg(context, img, NetworkManager.mUrlHead + gl.get(position).pic);
			// The icon is offered only when the goods has at least one attribute, since the cart
			// row uses attribute 0.
			if (gl.get(position).attr != null && gl.get(position).attr.size()!=0) {
				viewHolder.add_cart.setVisibility(View.VISIBLE);
				viewHolder.add_cart.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Built from the first attribute's id (as a string), name and price, with
						// the literal 1 and this screen's agentId.
						ShopCartChildOrder shopCartChildOrder = new ShopCartChildOrder(gl.get(position).id,
								gl.get(position).attr.get(0).attr_id + "", 1, agentId,
								gl.get(position).pic,
								gl.get(position).name,
								gl.get(position).attr.get(0).name,
								gl.get(position).attr.get(0).price);
						try {
							// The success toast appears only after the save returns; a DbException
							// shows its text instead.
							DBUtil.saveOrderChild(context, shopCartChildOrder);
							int[] start_location = new int[2];// 一个整型数组，用来存储X、Y坐标
							img.getLocationInWindow(start_location);// 获取商品图片在窗口中的X、Y坐标
							buyImg = new ImageView(context);
							buyImg.setImageDrawable(img.getDrawable());
							Utils.MyToast("加入到购物车成功~");
						} catch (DbException e) {
							Utils.MyToast("添加失败！" + e.toString());
							e.printStackTrace();
						}
					}
				});
			} else {
				viewHolder.add_cart.setVisibility(View.GONE);
			}
			int state = gl.get(position).state;
			// State 1 labels "待售", 3 labels "售完", any other value except 2 labels "无法购买", and all
			// of these hide the cart icon. State 2 hides the label and shows the icon only with
			// attributes.
			switch (state) {
				case 1://待售
					viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
					viewHolder.cart_txtcanbuy.setText("待售");
					viewHolder.add_cart.setVisibility(View.GONE);
					break;
				case 2://在售
					viewHolder.cart_txtcanbuy.setVisibility(View.GONE);
					viewHolder.add_cart.setVisibility(gl.get(position).attr != null && gl.get(position).attr.size() != 0 ? View.VISIBLE : View.GONE);
					break;
				case 3://售完
					viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
					viewHolder.cart_txtcanbuy.setText("售完");
					viewHolder.add_cart.setVisibility(View.GONE);
					break;
				default:
					viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
					viewHolder.cart_txtcanbuy.setText("无法购买");
					viewHolder.add_cart.setVisibility(View.GONE);
					break;
			}
			return convertView;
		}

		/**
		 * A null goods leaves the recycled cell's old text. Otherwise a goods named "Tomato" with
		 * a first attribute named "1kg" shows "Tomato 1kg", and the price becomes "￥ " followed by
		 * the formatted price of that attribute.
		 */
		private void resetViewHolder(ViewHolder viewHolder, Goods sg) {
			if (sg != null) {
				viewHolder.goodsName.setText(sg.name);
				java.util.List<GoodsAttr> list = sg.attr;
				int cnt = 0;
				if (list != null) {
					cnt = list.size();
				}
				if (cnt > 0) {
					if (cnt >= 1) {
						viewHolder.goodsName.setText(viewHolder.goodsName
								.getText().toString() + " "
								+ list.get(0).name);
						viewHolder.goodsPrice1.setText("￥ "
								+ Utils.formatDouble(list.get(0).price));

					} else {
						viewHolder.goodsPrice1.setText("");
					}

				} else {
					// With no attributes the price is blanked and the cart icon hidden.
					viewHolder.goodsPrice1.setText("");
					viewHolder.add_cart.setVisibility(View.GONE);
				}
			}
		}

		private class ViewHolder {
			TextView goodsName;
			TextView origPrice;
			TextView goodsPrice1;
			ImageView add_cart;
			TextView cart_txtcanbuy;
		}
	}
}
