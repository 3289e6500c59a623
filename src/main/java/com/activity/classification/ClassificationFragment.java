/*
 * Shows a two-pane goods category screen. It reads the top class id stored under "菜场" and loads
 * that class's children into the left father list. When the father list arrives, item 0 is
 * selected and its own children are loaded into the grid. Tapping another father loads that
 * father's children, cancelling the child request still held. The grid adapter and the grid click
 * handler share `classes`, which is refilled in place. If the class id is still -1 after the
 * lookup, the user is sent to StationSelectActivity and the host activity is finished.
 */
package com.activity.classification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.activity.classification.adapter.ChildAdapter;
import com.activity.classification.adapter.FatherAdapter;
import com.activity.main.SearchActivity;
import com.activity.main.StationSelectActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.model.goods.GoodsClass;

import java.util.ArrayList;
import java.util.List;

import tools.Utils;

public class ClassificationFragment extends Fragment {
	private List<GoodsClass> goodsClasses;
	private ScrollView mScrollView;
	private FrameLayout fl;
	private Context context;
	private ListView fatherListView;
	private GridView childListView;
	private ChildAdapter childAdapter;
	private FatherAdapter fatherAdapter;
	private HttpHandler<String> handler;
	private TextView all_tv;
	/**
	 * -1 means no class id was obtained; it stays -1 when the database lookup throws.
	 */
	private int goodsClassId = -1;
	/**
	 * ChildAdapter is built on this same instance, so it is cleared and refilled, never replaced.
	 */
	private ArrayList<GoodsClass> classes = new ArrayList<GoodsClass>();
	/**
	 * Id of the father whose children were last requested; the label above the grid opens a search
	 * with it.
	 */
	private int fatherClassId = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 填充最外部布局
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		fl = new FrameLayout(getActivity());
		fl.setLayoutParams(params);
		View view = inflater.inflate(R.layout.caichang_class_child, container,
				false);
		fl.addView(view);
		// Runs after the layout is added to fl, because every view lookup in init goes through fl.
		init();
		return fl;
	}

	private void init() {
		context = getActivity();
		// The class id must be read before setEntrustAdapter puts it into the request URL, and
		// initView must run before childClickListener uses childListView.
		getCaiGoodsChangClassId();
		initView();
		childClickListener();
		setEntrustAdapter();
	}

	/*
	 * @need: 获取菜场goodsID
	 */
	private void getCaiGoodsChangClassId() {
		try {
			goodsClassId = DBUtil.getGoodsClassIdTop(context, "菜场");
		} catch (DbException e) {
			e.printStackTrace();
		}
		// A DbException leaves the id at -1, so a failed lookup also leads to station selection.
		if(goodsClassId == -1){
			// 用户还没有选择站点，跳去选择站点
			startActivity(new Intent(context,StationSelectActivity.class));
			getActivity().finish();
		}
	}

	// 设置listview的适配器
	private void setEntrustAdapter() {
		// Asks for the classes whose father_id is the top id; with id 5 the encoded query text is
		// "father_id=5".
		String requesturl = NetworkManager.mUrlHead
				+ "/goods_class/Find?m=4&query="
				+ Utils.geturlEncoder("father_id=" + goodsClassId);
		HttpUtils_2 httpUtils = new HttpUtils_2();
		httpUtils.send(HttpRequest.HttpMethod.GET, requesturl,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Utils.MyToast(NetworkManager.NET_ERROR);
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;
						goodsClasses = new JSONUtil<GoodsClass>()
								.JsonStrToObjectList(result, GoodsClass.class);
						// A null or empty parse result is caught at the top of initFatherListView,
						// so the list simply stays blank.
						initFatherListView();
					}
				});
	}

	private void initView() {
		fl.findViewById(R.id.back).setVisibility(View.GONE);
		((TextView) fl.findViewById(com.solrirel.qianjidaojia.a1.R.id.title))
				.setText("分类");
		mScrollView = (ScrollView) fl
				.findViewById(com.solrirel.qianjidaojia.a1.R.id.scrollView_category);
		fatherListView = (ListView) fl
				.findViewById(com.solrirel.qianjidaojia.a1.R.id.entrust_order_listview_father);
		childListView = (GridView) fl
				.findViewById(com.solrirel.qianjidaojia.a1.R.id.gridview_child);
		all_tv = (TextView) fl.findViewById(R.id.all_tv);
	}

	private void childClickListener() {
		childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startActivity(new Intent(context, SearchActivity.class)
						.putExtra("goodsClassId", classes.get(position).id));
			}
		});
	}

	private void initFatherListView() {
		if (goodsClasses == null || goodsClasses.isEmpty()) {
			return;
		}
		fatherAdapter = new FatherAdapter(context, goodsClasses);
		fatherListView.setAdapter(fatherAdapter);
		// The first father class is selected and its children are loaded by default; an empty
		// reply returns above, so item 0 exists here.
		fatherAdapter.setMySelection(0);
		getChildList(0);
		all_tv.setText(goodsClasses.get(0).getName());
		all_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(context, SearchActivity.class)
						.putExtra("goodsClassId", fatherClassId));
			}
		});

		fatherListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The offset assumes equal row heights: a 120 px row tapped at position 3 scrolls
				// to y = 360.
				mScrollView.smoothScrollTo(0, view.getHeight() * position);
				fatherAdapter.setMySelection(position);
				all_tv.setText(goodsClasses.get(position).getName());
				getChildList(position);
			}
		});
	}

	private void getChildList(int position) {
		// Set before the request is sent, so the label points at the new father even if the
		// request fails.
		fatherClassId = goodsClasses.get(position).id;
		String requesturl = NetworkManager.mUrlHead
				+ "/goods_class/Find?m=4&query="
				+ Utils.geturlEncoder("father_id="
						+ goodsClasses.get(position).id);
		Utils.Logs(requesturl);
		HttpUtils_2 httpUtils = new HttpUtils_2();
		// Only the latest child request is kept; the earlier one is cancelled before the new one
		// starts, so a slow reply for an older tap is not meant to refill the grid.
		if (handler != null) {
			handler.cancel();
		}
		handler = httpUtils.send(HttpRequest.HttpMethod.GET, requesturl,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Utils.MyToast("加载商品种类失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;
						Utils.Logs(result);
						List<GoodsClass> gcs = new JSONUtil<GoodsClass>()
								.JsonStrToObjectList(result, GoodsClass.class);
						// Cleared and refilled in place because the adapter reads this list
						// directly.
						classes.clear();
						classes.addAll(gcs);
						if (classes.size() > 0) {
							childListView.setVisibility(View.VISIBLE);
							setChildViewAdapter();
						} else {
							// An empty reply hides the grid and leaves the adapter alone.
							childListView.setVisibility(View.GONE);
						}
					}
				});
	}

	// 给GridView设置adapter
	private void setChildViewAdapter() {
		// The adapter is created once; later replies only notify, since it already holds
		// `classes`.
		if (childAdapter == null) {
			childAdapter = new ChildAdapter(context, classes);
			childListView.setAdapter(childAdapter);
		} else {
			childAdapter.notifyDataSetChanged();
		}
	}
}
