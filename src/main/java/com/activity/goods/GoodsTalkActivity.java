/*
 * Shows paged comments for the goods id passed in the intent, loaded 20 at a time from
 * GetGoodsCommentList into a pull-to-refresh list. initView starts a first load. Pulling down
 * reloads page one and pulling up fetches the next page, all through getTalkList, which shares
 * mPageIndex and mGoodsTalks across calls. The adapter is created on the first successful response
 * and only notified after that.
 */
package com.activity.goods;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.main.adapter.GoodsTalkAdapter;
import com.base.BaseActivity;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsTalk;
import com.model.goods.GoodsTalkJson;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * 商品评论列表
 *
 */

public class GoodsTalkActivity extends BaseActivity implements View.OnClickListener{
	private PullToRefreshListView mPullToRefreshListView;
	private int mGoodsId;
	private int mPageIndex;
	private GoodsTalkAdapter mGoodsTalkAdapter;
	private List<GoodsTalk> mGoodsTalks = new ArrayList<>();
	/**
	 * These three values only tag which action started getTalkList. They are compared with each
	 * other and never sent to the server.
	 */
	private static final int REFRESH_LOAD = 54;
	private static final int LOAD_MORE = 510;
	private static final int FIRST_LOAD = 696;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_goods_talk;
	}

	@Override
	public void initView() {
		// Without a goodsId extra, finish() is called but initView still continues, so a request
		// goes out with mGoodsId at its default of 0.
		if(getIntent().hasExtra("goodsId"))
			mGoodsId = getIntent().getIntExtra("goodsId",-1);
		else{
			finish();
		}
		TextView mTitle = findViewById(R.id.title);
		mTitle.setText("商品评论");
		findViewById(R.id.back).setOnClickListener(this);
		mPullToRefreshListView = findViewById(R.id.pull_refresh_list);
		mPullToRefreshListView.setShowIndicator(false);
		ViewUtils.setEmptyView(mContext, mPullToRefreshListView.getRefreshableView(), R.drawable.empty_talk);
		initListener();
		getTalkList(FIRST_LOAD);
	}

	private void initListener() {
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getTalkList(REFRESH_LOAD);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getTalkList(LOAD_MORE);
			}
		});
	}

	private void getTalkList(final int type) {
		// Example: two pages are shown and a pull up moves to page 3. If that load fails or
		// returns a nonzero Status, the count goes back to 2.
		switch (type){
			case REFRESH_LOAD:
				mPageIndex = 1;
				break;
			case LOAD_MORE:
				mPageIndex++;
				break;
			default:
				mPageIndex = 1;
				break;
		}
		String url = "/GetGoodsCommentList?GoodsId="+mGoodsId+"&PageSize=20&PageIndex="+mPageIndex;
		new MyHttp(url).doGet(new MyRequest<String>() {
			public void mSuccess(String mResult) {
				GoodsTalkJson goodsTalkJson =(GoodsTalkJson) new JSONUtil().JsonStrToObject(mResult,GoodsTalkJson.class);
				// A Status other than 0 is treated like a network failure.
				if (goodsTalkJson != null && goodsTalkJson.Status == 0){
					if (mGoodsTalks == null)
						mGoodsTalks = new ArrayList<>();
					// A first load and a refresh replace the contents, while a load-more appends
					// to them.
					switch (type){
						case REFRESH_LOAD:
							mGoodsTalks.clear();
							mGoodsTalks.addAll(goodsTalkJson.DataList);
							break;
						case FIRST_LOAD:
							mGoodsTalks.clear();
							mGoodsTalks.addAll(goodsTalkJson.DataList);
							break;
						case LOAD_MORE:
							mGoodsTalks.addAll(goodsTalkJson.DataList);
							break;
					}
					// The adapter is set once. Later loads change mGoodsTalks in place and then
					// notify the adapter.
					if (mGoodsTalkAdapter == null){
						mGoodsTalkAdapter = new GoodsTalkAdapter(mContext,mGoodsTalks);
						mPullToRefreshListView.setAdapter(mGoodsTalkAdapter);
					} else {
						mGoodsTalkAdapter.notifyDataSetChanged();
					}
				}else{
					// Only a load-more rolls the page back, because the other types have already
					// reset it to 1.
					if (type == LOAD_MORE)
						mPageIndex--;
					Utils.MyToast("网络不给力呀~");
				}
			}

			@Override
			public void mFailure(Exception e, String msg) {
				if (type == LOAD_MORE)
					mPageIndex--;
				Utils.MyToast("网络不给力呀~");
			}

			@Override
			public void mFinish() {
				super.mFinish();
				// Ends the pull indicator for every type of load, whether it succeeded or failed.
				mPullToRefreshListView.onRefreshComplete();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
		}
	}
}
