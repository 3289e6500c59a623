/*
 * Shows a pull-to-refresh grid of goods fetched page by page from the server's GoodsList endpoint.
 * The filter is a goods class id taken from the launching intent, or 1 when the intent has none,
 * plus a keyword. Pull-down resets to page 1 and refills the shared goodsList in place. Pull-up
 * requests the next page and appends it, stepping the page counter back if the request fails. The
 * inner adapter draws each item and can add its first attr to the local cart database, flying a
 * copy of its image toward the cart icon. A handler-driven runnable re-reads the cart count from
 * the database every second.
 */
package com.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.shopcart.MyCartActivity;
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
import com.model.goods.Goods;
import com.model.goods.GoodsAttr;
import com.model.goods.GoodsJsonStr;
import com.model.order.ShopCartChildOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.Utils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshGridView;

public class GoodsScreenDetail extends BaseActivity implements View.OnClickListener {
	private Context context;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept as a field because the anonymous callbacks and the adapter use it to start
		// activities, read the database and reach the window.
		context = this;
		ViewUtils.inject(this);
		setContentView(R.layout.goods_screen_detail);
		// init must run after setContentView, because it looks up views from the inflated layout.
		init();
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		
		
		default:
			break;
		}
	}

	private PullToRefreshGridView mPullRefreshGridView;
	private RelativeLayout mycart;
	private String searchContent = "";
	/**
	 * On DbException agentId stays -1, and that value is what later goes into cart rows built by
	 * the adapter.
	 */
	private void init() {
		
		try {
			agentId = DBUtil.getAgentId(context);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("商品列表");
		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(this);
		
		cart_num = (TextView)findViewById(R.id.cart_num);
		mycart=(RelativeLayout)findViewById(R.id.mycart);
		
		mPullRefreshGridView = (PullToRefreshGridView) 
				findViewById(R.id.pull_refresh_grid);
		mPullRefreshGridView.setShowIndicator(false);
		mPullRefreshGridView.setOnRefreshListener(
				new PullToRefreshBase.OnRefreshListener2<GridView>() {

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
		
		// Without a goodsClassId extra, class 1 is used; a title extra is honoured only when the
		// class id is present.
		if (getIntent().hasExtra("goodsClassId")) {
			goodsClassId = getIntent().getIntExtra("goodsClassId", 0);
			
			if (getIntent().hasExtra("title")) {
				title.setText(getIntent().getStringExtra("title"));
			}
			
		} else {
			goodsClassId = 1;
			if (searchContent == null) {
				searchContent = "";
			}
		}
		
		// goodsList must exist before getNewGoods builds the adapter, which keeps this same list
		// reference and calls size() on it.
		if (goodsList == null) {
			goodsList = new ArrayList<Goods>();
		}
		
		// Enters the refreshing state before any data is loaded.
		mPullRefreshGridView.setRefreshing(false);
		
		StartRef();
		setMyCart();
	}
	
	

	/**
	 * Replaces the keyword and reloads from page 1; the keyword is appended to the request URL
	 * exactly as given.
	 */
	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
		getNewGoods();
	}


	/**
	 * Starts another instance of this screen; the cast succeeds for the ArrayList created in init.
	 */
	public void chose(View v){
		Intent intent = new Intent(context, GoodsScreenDetail.class);
		intent.putExtra("goodsList", (Serializable) goodsList);
		context.startActivity(intent);
	}
	
	/**
	 * The page is incremented before the URL is built, so after page 1 a pull-up asks for page 2;
	 * on failure it is decremented so the next pull-up retries the same page.
	 */
	private void loadMoreData() {
		pageIndex++;
		String url = NetworkManager.mUrlHead + "/goods/GoodsList?pageSize=20&pageIndex=" + pageIndex
				+"&nav=已上架商品&agent_id=3"+"&goods_class_id=" + goodsClassId + "&keyword=" + searchContent;
		HttpUtils_2 http = new HttpUtils_2();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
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
				// Example: recordCount 35. At pageIndex 2, 35 > 20, so the page is appended; at
				// pageIndex 3, 35 <= 40, so only the no-more toast shows.
				if (goodsJsonStr.recordCount <= (pageIndex - 1) * 20) {
					Utils.MyToast("没有更多了哦~");
				} else {
					List<Goods> goodses = JsonToGoods.getGoodsList(goodsJsonStr);
					if (goodses == null || goodses.size() == 0) {
						Utils.MyToast("没有相应数据~");
					} else {
						if (goodsList == null) {
							goodsList = new ArrayList<Goods>();
						}
						goodsList.addAll(goodses);
						// The adapter is null until the first getNewGoods call, so appended items
						// then wait until it is built.
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
				}
				
			}
			
		});
	}
	
	/**
	 * Sent as goods_class_id in every request.
	 */
	private int goodsClassId = 0;
	/**
	 * One-based page number; each page holds 20 records, matching pageSize in the URL.
	 */
	public int pageIndex = 1;

	public ListAdapter adapter;
	/**
	 * The adapter holds this same object, so it must be changed in place (clear/addAll) and never
	 * reassigned, or the grid would keep showing the old list.
	 */
	public List<Goods> goodsList;
	/**
	 * -1 until read from the database in init.
	 */
	private int agentId = -1;
	/**
	 * Builds the adapter and item click handler only on the first call; later calls reuse them. On
	 * success the list is cleared and refilled, so a null result leaves the grid empty. On failure
	 * the refresh only ends and old items stay.
	 */
	private void getNewGoods() {
		pageIndex = 1;
		
		if (adapter == null) {
			adapter = new ListAdapter(context, goodsList);
			mPullRefreshGridView.setAdapter(adapter);
			mPullRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					Intent intent = new Intent();
					// GridView has no header rows, so position indexes goodsList directly.
					intent.putExtra("goodsId", goodsList.get(position).id);
					intent.setClass(context, GoodsInfoActivity.class);
					startActivity(intent);
				}
			});
		}
		String url = NetworkManager.mUrlHead + "/goods/GoodsList?pageSize=20&pageIndex=" + pageIndex
				+"&nav=已上架商品&agent_id=3"+"&goods_class_id=" + goodsClassId + "&keyword=" + searchContent;
		HttpUtils_2 http = new HttpUtils_2();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				mPullRefreshGridView.onRefreshComplete();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				GoodsJsonStr goodsJsonStr = JsonToGoods.getGoodsJsonStr(arg0.result);
				List<Goods> goodses = JsonToGoods.getGoodsList(goodsJsonStr);
				goodsList.clear();
				if (goodses != null) {
					goodsList.addAll(goodses);
				}

				adapter.notifyDataSetChanged();
				mPullRefreshGridView.onRefreshComplete();
			}
		});
	}
	
	/**
	 * Renders goods cells from the activity's own list object, so the activity's in-place updates
	 * plus notifyDataSetChanged are what refresh it.
	 */
	class ListAdapter extends BaseAdapter {
		/** 上下文 */
		private Context context;
		/** 数据源的集合 */
		private List<Goods> goodsList;
		/** 视图的填充器 */
		private LayoutInflater mInflater;

		/**
		 * 带参数的构造方法
		 * @param context 上下文
		 * @param goodsList 数据源的集合
		 * */
		public ListAdapter(Context context, List<Goods> goodsList) {
			this.context = context;
			this.goodsList = goodsList;
			if(mInflater == null){  
                mInflater = (LayoutInflater) context  
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
            }  // 创建视图填充器对象
		}

		@Override
		public int getCount() {
			return goodsList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return goodsList.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressLint("ViewHolder") 
		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.ui_gridview_item, null);
				// 在此处将视图与ViewHolder捆绑
				viewHolder.goodsName = (TextView) convertView.findViewById(R.id.briefName);
				viewHolder.goodsPrice1 = (TextView) convertView.findViewById(R.id.pricetxt);
				viewHolder.add_cart = (ImageView)convertView.findViewById(R.id.add2cart);
				viewHolder.cart_txtcanbuy = (TextView)convertView.findViewById(R.id.cart_txtcanbuy);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The state switch below runs last; it hides add_cart for items not on sale and keeps
			// the attr check for items on sale.
			resetViewHolder(viewHolder, goodsList.get(position));
			// Looked up on each call rather than held in the ViewHolder; final so the click
			// listener can read its window location and drawable.
			final ImageView img = (ImageView)convertView.findViewById(R.id.img);
			ImageUtils.setImg(context, img, NetworkManager.mUrlHead + goodsList.get(position).pic);
			// Example: an item with no attrs gets GONE here, and even with state 2 the switch
			// below leaves it GONE, because its attr check fails too.
			if (goodsList.get(position).attr == null || goodsList.get(position).attr.size() == 0) {
				viewHolder.add_cart.setVisibility(View.GONE);
			} else {
				viewHolder.add_cart.setVisibility(View.VISIBLE);
				viewHolder.add_cart.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Builds a cart entry for quantity 1 of the first attr, passing its id as
						// a string with its name and price plus the goods id, picture, name and
						// agentId.
						ShopCartChildOrder shopCartChildOrder = new ShopCartChildOrder(goodsList.get(position).id, goodsList.get(position).attr.get(0).attr_id+"", 1, agentId, goodsList.get(position).pic, goodsList.get(position).name, goodsList.get(position).attr.get(0).name, goodsList.get(position).attr.get(0).price);
						try {
							DBUtil.saveOrderChild(context, shopCartChildOrder);
							
							// getLocationInWindow is also used for the cart icon, so both ends of
							// the flight share one coordinate space.
							int[] start_location = new int[2];
							img.getLocationInWindow(start_location);
							buyImg = new ImageView(context);
					        buyImg.setImageDrawable(img.getDrawable());
					        
					        setAnim(buyImg, start_location);
							
							Utils.MyToast("加入到购物车成功~");
						} catch (DbException e) {
							Utils.MyToast("添加失败！" + e.toString());
							e.printStackTrace();
						}
					}
				});
			}
			
			int state = goodsList.get(position).state;
			switch (state) {
			case 1:  //"1:待售",  
				
				viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
				viewHolder.cart_txtcanbuy.setText("待售");
				viewHolder.add_cart.setVisibility(View.GONE);
				break;
				
			case 2: //"2:在售",
				
				viewHolder.cart_txtcanbuy.setVisibility(View.GONE);
				if (goodsList.get(position).attr != null && goodsList.get(position).attr.size() > 0) {
					viewHolder.add_cart.setVisibility(View.VISIBLE);
				}
				break;

			case 3://:"3:售完"
				
				viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
				viewHolder.cart_txtcanbuy.setText("售完");
				viewHolder.add_cart.setVisibility(View.GONE);
				break;

			// Any state other than 1, 2 or 3, including 0, marks the cell as not purchasable.
			default:
				
				viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
				viewHolder.cart_txtcanbuy.setText("无法购买");
				viewHolder.add_cart.setVisibility(View.GONE);
				break;
			}

			return convertView;

		}
		/**
		 * Reassigned on each successful add, so it refers only to the latest flying image.
		 */
		private ImageView buyImg;
		/**
		 * 对视图中的部件重新赋值
		 * @param viewHolder 视图
		 * @param bean 数据源的实例
		 * */
		private void resetViewHolder(ViewHolder viewHolder, Goods bean) {
			if (bean == null) {
				return;
			}
			viewHolder.goodsName.setText(bean.name);
			List<GoodsAttr> list = bean.attr;
			int cnt = 0;
			if (list != null) {
				cnt = list.size();
			}
			if (cnt > 0) {
				if (cnt >= 1) {
					viewHolder.goodsName.setText(viewHolder.goodsName.getText().toString() + " " + list.get(0).name);
					viewHolder.goodsPrice1.setText("￥ " + Utils.formatDouble(list.get(0).price));
				} else {
					viewHolder.goodsPrice1.setText("");
				}
			} else {
				viewHolder.goodsPrice1.setText("");
				viewHolder.add_cart.setVisibility(View.GONE);
			}
		}

		private class ViewHolder {
			TextView goodsName;
			TextView goodsPrice1; // 设置价格范围 or 单价
			ImageView add_cart;
			TextView cart_txtcanbuy;
		}
		
		/**
		 * Puts v on a new overlay at its start position, then moves it by the offset to the cart
		 * while it shrinks, fades and spins.
		 */
		private void setAnim(final View v, int[] start_location) {
			
			anim_mask_layout = null;
			// Each call adds a new full-window layer to the decor view; the flying view and its
			// layer are removed when the animation ends.
			anim_mask_layout = createAnimLayout();
			// Captured as final so the end listener removes this call's layer even if a later tap
			// reassigns anim_mask_layout.
			final ViewGroup layer = anim_mask_layout;
			anim_mask_layout.addView(v);// 把动画小球添加到动画层
			final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
			int[] end_location = new int[2];// 存储动画结束位置的X、Y坐标
			// Fetched from the hosting activity because the adapter keeps no reference to the cart
			// view.
			RelativeLayout mycart=(RelativeLayout) ((Activity) context).findViewById(R.id.mycart);
			mycart.getLocationInWindow(end_location);// mycart是界面中的购物车

			// 计算位移
			int endX = end_location[0] - start_location[0] - 40;
			// Example: start (100, 600) and cart (900, 1500) give endX 760 and endY 860; the 40
			// shifts the landing point up and left of the icon's corner.
			int endY = end_location[1] - start_location[1] - 40;

			// Scales from 0.7 to 0.2 about the view's centre, so the image starts smaller than the
			// source and shrinks as it flies.
			ScaleAnimation animation = new ScaleAnimation(0.7f,0.2f,0.7f,0.2f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
			animation.setDuration(800);
			
			Animation alphaAnimation = new AlphaAnimation(1, 0.1f);
			alphaAnimation.setDuration(800);

			RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			// A repeat count of 4 means 5 turns of 150 ms, i.e. 750 ms, which ends within the 800
			// ms of the other animations.
			rotateAnimation.setDuration(150);
			rotateAnimation.setRepeatCount(4);// 动画重复执行的次数
		
			TranslateAnimation translateAnimationX = new TranslateAnimation(0.1f, endX, 0.1f, endY);
			translateAnimationX.setDuration(800);
			

			// false lets each child keep its own interpolator; fillAfter false does not matter
			// because the view is removed at the end.
			AnimationSet set = new AnimationSet(false);
			set.setFillAfter(false);
			set.addAnimation(animation);
			set.addAnimation(rotateAnimation);
			set.addAnimation(alphaAnimation);
			set.addAnimation(translateAnimationX);
			view.startAnimation(set);
			set.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					v.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					v.setVisibility(View.GONE);
					layer.removeView(v);
					final ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
					// Removing the layer is posted rather than done at once, which moves it out of
					// the animation callback dispatched during drawing.
					rootView.post(new Runnable() {
						@Override
						public void run() {
							rootView.removeView(layer);
						}
					});
				}
			});
		}

		private ViewGroup anim_mask_layout;// 动画层
		/**
		 * Adds a transparent, full-size LinearLayout on top of the activity's decor view and
		 * returns it; each call adds a new one.
		 */
		private ViewGroup createAnimLayout() {//创建动画层
			ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
			LinearLayout animLayout = new LinearLayout(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			animLayout.setLayoutParams(lp);
			animLayout.setBackgroundResource(android.R.color.transparent);// 透明
			rootView.addView(animLayout);
			return animLayout;
		}

		/**
		 * Positions the view through left and top margins equal to its window coordinates, which
		 * works because the layer fills the whole decor view.
		 */
		private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {//View 移动
			int x = location[0];
			int y = location[1];
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.leftMargin = x;
			lp.topMargin = y;
			view.setLayoutParams(lp);

			return view;
		}
	}
	

	private TextView cart_num;
	/**
	 * Created on the main thread as an activity field, so getGartNum runs on the UI thread and may
	 * touch cart_num.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MY_TIMER:
				getGartNum();
				break;

			default:
				break;
			}
		}
	};
	private final int MY_TIMER = 10;
	private void setMyCart() {
		mycart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context,MyCartActivity.class));	
			}
		});
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Stopping first keeps a single runnable chain; init already started one in onCreate, and
		// without this onResume would add a second.
		StopRef();
		StartRef();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		StopRef();
	}
	
	 public void StartRef(){
		 mHandler.postDelayed(runnable, 1000);
	 }
	 public void StopRef(){
	      mHandler.removeCallbacks(runnable);
	 }
	
	
	// 每秒刷新一次购物车数量
	private Runnable runnable = new Runnable(){  
		  @Override  
		  public void run() {  
		      Message message = new Message();
	          message.what = MY_TIMER;
	          mHandler.sendMessage(message);
		      mHandler.postDelayed(this, 1000);  
		  }  
		 };

	/**
	 * A count of zero hides the badge; any other count is shown as its decimal text.
	 */
	private void getGartNum() {
		int num=DBUtil.getCartNum(context);
		if (num!=0) {
			cart_num.setVisibility(View.VISIBLE);
			cart_num.setText(num+"");
		}else {
			cart_num.setVisibility(View.GONE);
		}
	}
	
	
}
