/*
 * Shows a paged product list for one category or search keyword, fetched from GetCategoryGoodsList
 * for the station read from DBUtil, and keeps a cart-count badge up to date. One goodsList backs
 * both a list adapter and a grid adapter, and the top-right button only switches which
 * pull-to-refresh view is visible. Sort tabs set nowSort, restyle the tabs, then reload page one
 * through getNewGoods. Pulling down also reloads, and pulling up appends the next page through
 * loadMoreData; both loaders share pageIndex. The cart count is fetched again on every onResume
 * and also reset when either adapter reports a count through its callback.
 */
package com.activity.goods;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.goods.adapter.GoodsSortAdapter;
import com.activity.main.adapter.FindAdapter;
import com.activity.shopcart.CartActivity;
import com.base.BaseActivity;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsList;
import com.model.goods.GoodsListJson;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.AbViewUtil;
import tools.KeyBoardUtils;
import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshGridView;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * 商品列表界面
 */

public class GoodsListActivity extends BaseActivity implements View.OnClickListener {
	private PullToRefreshListView mPullRefreshListView;
	private PullToRefreshGridView mPullToRefreshGridView;
	/**
	 * Sent as CategoryId; it is 0 when the intent has no goodsClassId extra.
	 */
	private int goodsClassId = 0;
	/**
	 * The same list instance is handed to both adapters, so it is changed in place with clear and
	 * addAll rather than reassigned, which keeps both adapters in step.
	 */
	private List<GoodsList> goodsList;
	private GoodsSortAdapter adapter;
	private LinearLayout sort1, sort2, sort3, sort4;
	private TextView sortTv1, sortTv2, sortTv3, sortTv4;
	private ImageView sortImg1, sortImg2, sortImg3, sortImg4;
	private View view1, view2, view3, view4;
	private MyHttp getCartNumHttp;
	/**
	 * Sent as SortFlag: 0 for the first tab, and plus or minus 1, 2 or 3 for tabs two to four,
	 * with the sign flipping on repeated taps of the same tab.
	 */
	private int nowSort = 0;
	private TextView tvCartNum;//购物车数量
	private ImageView targetImage;//目标图片
	private RelativeLayout mMyCart;//我的购物车
	private FindAdapter mFindAdapter;
	private ImageView mRightView;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_list;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes back to the front, for example after returning from
		// CartActivity, so the badge shows the server's current count.
		getCartNum();
	}

	/**
	 * 按钮点击事件
	 */
	public void onClick(View v) {
		// Example: with nowSort at 0, tapping sort2 gives 1, tapping it again gives -1, and
		// tapping sort3 then gives 2. Tapping sort1 while nowSort is already 0 returns early, so
		// nothing is restyled or reloaded.
		switch (v.getId()) {
		case R.id.sort1:
			if (nowSort != 0) {
				nowSort = 0;
			} else {
				return;
			}
			break;
		case R.id.sort2:
			nowSort = nowSort == 1 ? -1 : 1;
			break;
		case R.id.sort3:
			nowSort = nowSort == 2 ? -2 : 2;
			break;
		case R.id.sort4:
			nowSort = nowSort == 3 ? -3 : 3;
			break;
		default:
			break;
		}
		// The tabs are restyled before the request is sent, so the highlight changes at once even
		// while the reload is still pending.
		changeSortStyle();
		getNewGoods();
	}
	/**
	 * -1 means no station has been chosen.
	 */
	private int mStationId = -1;
	private String searchContent = "";// 当进入搜索页面时，有此内容
	/**
	 * 0 shows the list view; any other value shows the grid view.
	 */
	private int showType = 0;
	// 获取站点id，没有选择地区时关闭页面
	private void getStationId() {
		mStationId = DBUtil.getAgentId(mContext);
		// finish() does not return from initView, so the rest of the view setup still runs after
		// the toast.
		if (mStationId == -1) {
			Utils.MyToast("请先选择地区");
			finish();
		}
	}

	protected void initView() {
		getStationId();
		TextView mTitle = findViewById(R.id.title);
		// The title falls back from ClassName to searchContent and then to the app name.
		String titleStr = getIntent().getStringExtra("ClassName");
		if (titleStr == null) {// 说明是搜索界面
			titleStr = getIntent().getStringExtra("searchContent");
		}
		if (titleStr == null) {// 否则使用应用名
			titleStr = Utils.getAppName(mContext);
		}
		mTitle.setText(titleStr);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		targetImage = findViewById(R.id.targetImage);
		// 获取购物车数量
		tvCartNum = findViewById(R.id.cart_num);
		mMyCart = findViewById(R.id.mycart);
		// 下拉刷新视图
		mPullRefreshListView = findViewById(R.id.pull_refresh_list);
		// 添加空视图
		ViewUtils.setEmptyView(mContext,mPullRefreshListView.getRefreshableView(), R.drawable.empty_goods_list);
		mPullToRefreshGridView = findViewById(R.id.pull_refresh_grid);
		sort1 = findViewById(R.id.sort1);
		sortTv1 = findViewById(R.id.sortText1);
		sortImg1 = findViewById(R.id.sortImg1);
		sort2 = findViewById(R.id.sort2);
		sortTv2 = findViewById(R.id.sortText2);
		sortImg2 = findViewById(R.id.sortImg2);
		sort3 = findViewById(R.id.sort3);
		sortTv3 = findViewById(R.id.sortText3);
		sortImg3 = findViewById(R.id.sortImg3);
		sort4 = findViewById(R.id.sort4);
		sortTv4 = findViewById(R.id.sortText4);
		sortImg4 = findViewById(R.id.sortImg4);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		view3 = findViewById(R.id.view3);
		view4 = findViewById(R.id.view4);
		mRightView = findViewById(R.id.topRightImg);
		mRightView.setVisibility(View.VISIBLE);
		// This call must come after mRightView, targetImage and both pull views are found, because
		// it changes all of them.
		reSetRightImg();
		initClick();
	}

	private void reSetRightImg() {
		if (showType == 0) {// 说明是listview
			mRightView.setImageResource(R.drawable.goods_list_change_2);
			mPullRefreshListView.setVisibility(View.VISIBLE);
			mPullToRefreshGridView.setVisibility(View.GONE);
			// targetImage is sized 80dp in list mode and 160dp in grid mode, and the same view is
			// passed to both adapters.
			targetImage.getLayoutParams().height = (int) AbViewUtil.dip2px(mContext, 80);
			targetImage.getLayoutParams().width = (int) AbViewUtil.dip2px(mContext, 80);
		} else { // 发现
			mRightView.setImageResource(R.drawable.goods_list_change_1);
			mPullRefreshListView.setVisibility(View.GONE);
			mPullToRefreshGridView.setVisibility(View.VISIBLE);
			targetImage.getLayoutParams().height = (int) AbViewUtil.dip2px(mContext, 160);
			targetImage.getLayoutParams().width = (int) AbViewUtil.dip2px(mContext, 160);
		}
	}

	private void initClick() {
		sort1.setOnClickListener(this);
		sort2.setOnClickListener(this);
		sort3.setOnClickListener(this);
		sort4.setOnClickListener(this);
		// searchContent defaults to an empty string, so the KeyWord part of the URL is always
		// built from a non-null value.
		searchContent = getIntent().getStringExtra("searchContent");
		if (searchContent == null) {
			searchContent = "";
		}
		goodsClassId = getIntent().getIntExtra("goodsClassId", 0);
		// goodsList has to exist before getNewGoods passes it to the adapters.
		if (goodsList == null) {
			goodsList = new ArrayList<>();
		}
		// 获取商品信息
		mPullRefreshListView.setShowIndicator(false);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getNewGoods();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMoreData();
			}
		});
		mPullRefreshListView.setRefreshing(false);
		mMyCart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(mContext,CartActivity.class));
			}
		});
		//下面是发现的
		mPullToRefreshGridView.setShowIndicator(false);
		mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				getNewGoods();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				loadMoreData();
			}
		});
		mPullToRefreshGridView.setRefreshing(false);
		mMyCart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(mContext,CartActivity.class));
			}
		});
		mRightView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Switching modes only swaps which view is visible; both adapters already share
				// the same data, so no new request is made.
				if (showType == 0) {
					showType = 1;
				} else{
					showType = 0;
				}
				reSetRightImg();
			}
		});
	}

	/**
	 * 变化当前布局
	 */
	private void changeSortStyle() {
		// 初始化
		view1.setVisibility(View.INVISIBLE);
		view2.setVisibility(View.INVISIBLE);
		view3.setVisibility(View.INVISIBLE);
		view4.setVisibility(View.INVISIBLE);
		sortImg1.setImageResource(R.drawable.cell_list_price_off);
		sortImg2.setImageResource(R.drawable.cell_list_price_down);
		sortImg3.setImageResource(R.drawable.cell_list_price_down);
		sortImg4.setImageResource(R.drawable.cell_list_price_down);
		sortTv1.setTextColor(mContext.getResources().getColor(R.color.goods_class_tv2));
		sortTv2.setTextColor(mContext.getResources().getColor(R.color.goods_class_tv2));
		sortTv3.setTextColor(mContext.getResources().getColor(R.color.goods_class_tv2));
		sortTv4.setTextColor(mContext.getResources().getColor(R.color.goods_class_tv2));
		switch (nowSort) {
		case 0:
			view1.setVisibility(View.VISIBLE);
			sortTv1.setTextColor(mContext.getResources().getColor(R.color.my_green));
			break;
		case -1:
			view2.setVisibility(View.VISIBLE);
			sortTv2.setTextColor(mContext.getResources().getColor(R.color.my_green));
			sortImg2.setImageResource(R.drawable.cell_list_price_up);
			break;
		case 1:
			view2.setVisibility(View.VISIBLE);
			sortTv2.setTextColor(mContext.getResources().getColor(R.color.my_green));
			sortImg2.setImageResource(R.drawable.cell_list_price_down);
			break;
		case -2:
			view3.setVisibility(View.VISIBLE);
			sortTv3.setTextColor(mContext.getResources().getColor(R.color.my_green));
			sortImg3.setImageResource(R.drawable.cell_list_price_up);
			break;
		case 2:
			view3.setVisibility(View.VISIBLE);
			sortTv3.setTextColor(mContext.getResources().getColor(R.color.my_green));
			sortImg3.setImageResource(R.drawable.cell_list_price_down);
			break;
		case -3:
			view4.setVisibility(View.VISIBLE);
			sortTv4.setTextColor(mContext.getResources().getColor(R.color.my_green));
			sortImg4.setImageResource(R.drawable.cell_list_price_up);
			break;
		case 3:
			view4.setVisibility(View.VISIBLE);
			sortTv4.setTextColor(mContext.getResources().getColor(R.color.my_green));
			sortImg4.setImageResource(R.drawable.cell_list_price_down);
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the last page requested; getNewGoods resets it to 1 and loadMoreData raises it.
	 */
	private int pageIndex = 1;
	/**
	 *  加载更多数据
	 */
	private void loadMoreData() {
		// It is raised before the request and lowered again in mFailure. Example: pages 1 and 2
		// are shown, a pull up asks for 3, the request fails, and pageIndex goes back to 2, so the
		// next pull asks for 3 again.
		pageIndex++;
		// The query matches the one in getNewGoods except for the page number; both use a page
		// size of 20.
		String url = "/GetCategoryGoodsList?StationId="+mStationId+"&CategoryId=" + goodsClassId + "&KeyWord=" + MyHttp.encode(searchContent) + "&pageSize=20&pageIndex=" + pageIndex
				+ "&SortFlag=" + nowSort;
		new MyHttp(url).doGet(new MyRequest<String>() {
			@Override
			public void mSuccess(String mResult) {
				GoodsListJson goodsListJson = (GoodsListJson) new JSONUtil().JsonStrToObject(mResult, GoodsListJson.class);
				if (goodsList == null) {
					goodsList = new ArrayList<>();
				}
				// New items are appended. A null or empty DataList adds nothing, but pageIndex
				// stays advanced.
				if (goodsListJson != null && goodsListJson.DataList != null) {
					goodsList.addAll(goodsListJson.DataList);
				}
				// The adapters are only created in getNewGoods, so either one may still be null
				// here.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				if (mFindAdapter != null) {
					mFindAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void mFailure(Exception e, String msg) {
				pageIndex--;
				Utils.MyToast("网络不给力呀~");
			}

			@Override
			public void mFinish() {
				super.mFinish();
				// Both views end their refresh state whichever one is visible, because either can
				// have started the load.
				mPullRefreshListView.onRefreshComplete();
				mPullToRefreshGridView.onRefreshComplete();
			}
		});
	}
	private void getNewGoods() {
		// Closes the soft keyboard, for example one left open after typing a search.
		new KeyBoardUtils(this).closeInputKeyBoard();
		// Saved so that mFailure can restore the page count the shown items had reached.
		final int lastPageIndex = pageIndex;
		pageIndex = 1;
		// Both adapters are created on the first reload and reused afterwards. Since both wrap
		// goodsList, a single clear and addAll reaches both of them.
		if (adapter == null) {
			adapter = new GoodsSortAdapter(mContext, goodsList,mMyCart,targetImage,(ViewGroup) mPullRefreshListView.getChildAt(0), new GoodsSortAdapter.IAddSuccess() {
				public void cartNum(int num) {
					reSetCartNum(num);
				}
			});
			mPullRefreshListView.setAdapter(adapter);
			mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent();
					// List positions are treated as one ahead of goodsList indices, while the grid
					// handler uses position directly.
					intent.putExtra("goodsId", goodsList.get(position - 1).GoodsId);
					intent.setClass(mContext, GoodsInfoActivity.class);
					startActivity(intent);
				}
			});
		}
		if(mFindAdapter == null){
			// The grid adapter gets the same cart view, targetImage, ViewGroup and cart-count
			// callback as the list adapter.
			mFindAdapter = new FindAdapter(mContext, goodsList,mMyCart,targetImage,(ViewGroup) mPullRefreshListView.getChildAt(0), new GoodsSortAdapter.IAddSuccess() {
				public void cartNum(int num) {
					reSetCartNum(num);
				}
			});
			mPullToRefreshGridView.setAdapter(mFindAdapter);
			mPullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent();
					intent.putExtra("goodsId", goodsList.get(position).GoodsId);
					intent.setClass(mContext, GoodsInfoActivity.class);
					startActivity(intent);
				}
			});
		}
		String url = "/GetCategoryGoodsList?StationId="+mStationId+"&CategoryId=" + goodsClassId + "&KeyWord=" + MyHttp.encode(searchContent) + "&pageSize=20&pageIndex=" + pageIndex
				+ "&SortFlag=" + nowSort;
		new MyHttp(url).doGet(new MyRequest<String>() {
			@Override
			public void mSuccess(String mResult) {
				GoodsListJson goodsListJson = (GoodsListJson) new JSONUtil().JsonStrToObject(mResult, GoodsListJson.class);
				if (goodsListJson != null) {
					// Only a non-empty result replaces the items. An empty or unparsable response
					// leaves the previous items in place, while pageIndex stays at 1.
					if (goodsListJson.DataList != null && goodsListJson.DataList.size() != 0) {
						goodsList.clear();
						goodsList.addAll(goodsListJson.DataList);
						adapter.notifyDataSetChanged();
						mFindAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void mFailure(Exception e, String msg) {
				// The old pages are still shown, so the page number they reached is kept.
				pageIndex = lastPageIndex;
				Utils.MyToast("网络不给力呀~");
				
			}

			@Override
			public void mFinish() {
				super.mFinish();
				mPullRefreshListView.onRefreshComplete();
				mPullToRefreshGridView.onRefreshComplete();
			}
		});
	}

	/**
	 * 获取购物车数量
	 */
	private void getCartNum() {
		// With no logged-in member the badge is hidden and no request is sent.
		Member member = LoginHelper.getMember(mContext);
		if (member == null) {
			reSetCartNum(0);
			return;
		}
		String url = "/GetShopCarCount?StationId=" + member.getStationId() +"&UserId="+ member.getUserId();
		// A single MyHttp is kept. cancel() is called on its earlier request before the URL is
		// replaced and the request is sent again.
		if(getCartNumHttp == null){
			getCartNumHttp = new MyHttp(url);
		}else{
			getCartNumHttp.cancel();
			getCartNumHttp.reSetUrl(url);
		}
		getCartNumHttp.doGet(new MyRequest<String>() {
			public void mSuccess(String mResult) {
				// Status starts at -1, so a response that is not JSON, or that has no Status,
				// leaves the badge unchanged. If Status is 0 but TotalCount is missing, getInt
				// throws after Status was set, and the badge is hidden with a count of 0.
				int Status = -1;
				int TotalCount = 0;
				try {
					JSONObject json = new JSONObject(mResult);
					Status = json.getInt("Status");
					TotalCount = json.getInt("TotalCount");
				} catch (JSONException e) {
					e.printStackTrace();
				}
					if (Status == 0) {
						// Skipped once isActivityFinish is set, so views are not updated after the
						// screen has been left.
						if(!isActivityFinish){
							if(tvCartNum ==null){
								return;
							}
							reSetCartNum(TotalCount);
						}
					}
			
			}

			public void mFailure(Exception e, String msg) {

			}

		});
	}

	/**
	 * 重设购物车数量
	 */
	private void reSetCartNum(int TotalCount) {
		// A count of 0 hides the badge; any other value, for example 3, is shown as the text "3".
		if (TotalCount == 0) {
			tvCartNum.setVisibility(View.GONE);
		} else {
			tvCartNum.setVisibility(View.VISIBLE);
			tvCartNum.setText(String.valueOf(TotalCount));
		}
	}

}
