/*
 * Shows goods search results in a pull-to-refresh list. Pages of 20 goods come from the GoodsList
 * endpoint, filtered by the agent id read from the local database and by either a keyword or a
 * goods class id taken from the fragment arguments. Pulling down calls getNewGoods, which resets
 * to page 1 and refills goodsList in place; pulling up calls loadMoreData, which advances
 * pageIndex and appends. While the fragment is resumed, a Handler repeats once a second to copy
 * the cart count into the badge. The inner ListAdapter shares goodsList with the fragment, and its
 * add-to-cart button saves a cart row and flies a copy of the goods picture toward the cart icon.
 */
package com.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.shopcart.MyCartActivity;
import com.db.DBUtil;
import com.http.NetworkManager;
import com.http.json.JsonToGoods;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.ViewUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.Utils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * Describe:(搜索结果展示模块)
 */

public class SearchSortFragment extends Fragment implements OnClickListener {
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Created in getNewGoods the first time the list view has no adapter, then reused;
     * loadMoreData only notifies it when it is non-null.
     */
    public ListAdapter adapter;
    /**
     * The same list object is handed to ListAdapter, so it must be changed in place (clear/addAll)
     * rather than reassigned while the adapter uses it.
     */
    public List<Goods> goodsList;
    private Context context;
    /**
     * Sent URI-encoded as the keyword parameter; empty when browsing by goods class.
     */
    private String searchContent = "";
    /**
     * Sent as goods_class_id; init sets it to 0 for a keyword search.
     */
    private int goodsClassId = 0;
    /**
     * Encodes the selected tab and its direction: a positive value 1–4 means that tab is selected,
     * and the negated value means the same tab was tapped again. Example: tapping sort2 twice goes
     * 1 → 2 → -2, then tapping sort3 gives 3.
     */
    private int nowSort = 1;
    private LinearLayout sort1, sort2, sort3, sort4;
    private TextView sortText1, sortText2, sortText3, sortText4;
    private ImageView sortImg1, sortImg2, sortImg3, sortImg4;
    /**
     * The four drawables below are loaded together on the first changeSortStyle call and cached
     * for later calls.
     */
    private Drawable isDrawable;
    private Drawable noDrawable;
    private Drawable isImageView;
    private Drawable noImageView;
    private TextView cart_num;
    //默认为-1，在init中添加检查，防止因为没有选择区域导致agentid为默认值出错。
    private int agentid = -1;
    private RelativeLayout mycart;
    /**
     * One-based page number for the GoodsList requests, whose page size is fixed at 20 in both
     * URLs.
     */
    public int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must be set before init, which uses context for the database, the toasts and the
        // adapter.
        context = getActivity();
        ViewUtils.inject(getActivity());
        // The layout is inflated without attaching it to the container and then wrapped in a
        // full-size FrameLayout, which becomes the fragment's root view and the view that init
        // searches.
        LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout fl = new FrameLayout(context);
        fl.setLayoutParams(params);
        fl.addView(inflater.inflate(R.layout.activity_search_sort_fragment,
                container, false));
        init(fl);
        return fl;
    }

    @Override
    public void onClick(View v) {
        // Tapping a different tab selects it with a positive value; tapping the current tab flips
        // the sign of nowSort.
        switch (v.getId()) {
            case R.id.sort1:
                nowSort = nowSort == 1 ? -1 : 1;
                break;
            case R.id.sort2:
                nowSort = nowSort == 2 ? -2 : 2;
                break;

            case R.id.sort3:
                nowSort = nowSort == 3 ? -3 : 3;
                break;

            case R.id.sort4:
                nowSort = nowSort == 4 ? -4 : 4;
                break;
            default:
                break;
        }
        // Only the header styling changes here.
        changeSortStyle(nowSort);
    }

    /**
     * A positive value highlights that tab's background and text and sets its arrow image, while
     * the other three tabs get the plain background and grey text. A negative value swaps only
     * that tab's arrow image and leaves the backgrounds and colours as they were. Values outside
     * ±1–4 change nothing.
     */
    private void changeSortStyle(int nowSort) {
        // Only the first two drawables are checked, because all four are always assigned together
        // in this block.
        if (isDrawable == null || noDrawable == null) {
            isDrawable = getResources().getDrawable(R.drawable.sortbtn_backimage);
            noDrawable = getResources().getDrawable(R.drawable.tm_bg);
            isImageView = getResources().getDrawable(R.drawable.discend);
            noImageView = getResources().getDrawable(R.drawable.cart_num_bg);
        }
        switch (nowSort) {
            case 1:
                sort1.setBackgroundDrawable(isDrawable);
                sort2.setBackgroundDrawable(noDrawable);
                sort3.setBackgroundDrawable(noDrawable);
                sort4.setBackgroundDrawable(noDrawable);
                sortImg1.setImageDrawable(isImageView);
                sortText1.setTextColor(context.getResources().getColor(
                        R.color.my_green));
                sortText2.setTextColor(Color.parseColor("#ff888888"));
                sortText3.setTextColor(Color.parseColor("#ff888888"));
                sortText4.setTextColor(Color.parseColor("#ff888888"));
                break;
            case 2:
                sort1.setBackgroundDrawable(noDrawable);
                sort2.setBackgroundDrawable(isDrawable);
                sort3.setBackgroundDrawable(noDrawable);
                sort4.setBackgroundDrawable(noDrawable);
                sortImg2.setImageDrawable(isImageView);
                sortText1.setTextColor(Color.parseColor("#ff888888"));
                sortText2.setTextColor(context.getResources().getColor(
                        R.color.my_green));
                sortText3.setTextColor(Color.parseColor("#ff888888"));
                sortText4.setTextColor(Color.parseColor("#ff888888"));
                break;
            case 3:
                sort1.setBackgroundDrawable(noDrawable);
                sort2.setBackgroundDrawable(noDrawable);
                sort3.setBackgroundDrawable(isDrawable);
                sort4.setBackgroundDrawable(noDrawable);
                sortImg3.setImageDrawable(isImageView);
                sortText1.setTextColor(Color.parseColor("#ff888888"));
                sortText2.setTextColor(Color.parseColor("#ff888888"));
                sortText3.setTextColor(context.getResources().getColor(
                        R.color.my_green));
                sortText4.setTextColor(Color.parseColor("#ff888888"));
                break;
            case 4:
                sort1.setBackgroundDrawable(noDrawable);
                sort2.setBackgroundDrawable(noDrawable);
                sort3.setBackgroundDrawable(noDrawable);
                sort4.setBackgroundDrawable(isDrawable);
                sortImg4.setImageDrawable(isImageView);
                sortText1.setTextColor(Color.parseColor("#ff888888"));
                sortText2.setTextColor(Color.parseColor("#ff888888"));
                sortText3.setTextColor(Color.parseColor("#ff888888"));
                sortText4.setTextColor(context.getResources().getColor(
                        R.color.my_green));
                break;
            case -1:
                sortImg1.setImageDrawable(noImageView);
                break;
            case -2:
                sortImg2.setImageDrawable(noImageView);
                break;
            case -3:
                sortImg3.setImageDrawable(noImageView);
                break;
            case -4:
                sortImg4.setImageDrawable(noImageView);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化
     */
    private void init(FrameLayout fl) {
        try {
            // If the lookup throws, agentid stays at -1 and the branch below closes the screen.
            agentid = DBUtil.getAgentId(context);
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
        // -1 means no region has been chosen. The host activity is finished and none of the views
        // below are bound.
        if (agentid == -1) {
            Utils.MyToast("请先选择地区");
            getActivity().finish();
        } else {
            cart_num = (TextView) fl.findViewById(R.id.cart_num);
            mycart = (RelativeLayout) fl.findViewById(R.id.mycart);

            mPullRefreshListView = (PullToRefreshListView) fl
                    .findViewById(R.id.pull_refresh_list);

            sort1 = (LinearLayout) fl.findViewById(R.id.sort1);
            sortText1 = (TextView) fl.findViewById(R.id.sortText1);
            sortImg1 = (ImageView) fl.findViewById(R.id.sortImg1);
            sort2 = (LinearLayout) fl.findViewById(R.id.sort2);
            sortText2 = (TextView) fl.findViewById(R.id.sortText2);
            sortImg2 = (ImageView) fl.findViewById(R.id.sortImg2);
            sort3 = (LinearLayout) fl.findViewById(R.id.sort3);
            sortText3 = (TextView) fl.findViewById(R.id.sortText3);
            sortImg3 = (ImageView) fl.findViewById(R.id.sortImg3);
            sort4 = (LinearLayout) fl.findViewById(R.id.sort4);
            sortText4 = (TextView) fl.findViewById(R.id.sortText4);
            sortImg4 = (ImageView) fl.findViewById(R.id.sortImg4);
            sort1.setOnClickListener(this);
            sort2.setOnClickListener(this);
            sort3.setOnClickListener(this);
            sort4.setOnClickListener(this);
            // getArguments() must be non-null. If a "searchContent" string is present the screen
            // searches by keyword with class id 0. Otherwise it browses by "goodsClassId"
            // (Bundle.getInt gives 0 when the key is missing) with an empty keyword.
            searchContent = getArguments().getString("searchContent");
            if (searchContent == null) {
                goodsClassId = getArguments().getInt("goodsClassId");
                searchContent = "";
            } else {
                goodsClassId = 0;
            }
            // Creates the list only when none exists, so a list assigned before init is kept.
            if (goodsList == null) {
                goodsList = new ArrayList<>();

            }

            // Pull-down reloads from page 1 through getNewGoods, and pull-up appends the next page
            // through loadMoreData.
            mPullRefreshListView.setShowIndicator(false);
            mPullRefreshListView
                    .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                        @Override
                        public void onPullDownToRefresh(
                                PullToRefreshBase<ListView> refreshView) {
                            getNewGoods();
                        }

                        @Override
                        public void onPullUpToRefresh(
                                PullToRefreshBase<ListView> refreshView) {
                            loadMoreData();
                        }
                    });
            // 解决滑动时图片加载不流畅、甚至加载错乱的问题
            mPullRefreshListView.setRefreshing(false);
            // The two flags tell the xUtils listener whether to pause bitmap loading during a
            // plain scroll (false here) and during a fling (true here).
            mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(
                    ImageUtils.getBitmapUtils(context), false, true));

            // Starts the one-second cart badge polling; onResume restarts it and onStop cancels
            // it.
            StartRef();
            // Opens the cart screen when the cart icon is tapped.
            setMyCart();
        }
    }

    /**
     * Replaces the keyword and reloads from page 1. goodsClassId is left as it is.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        getNewGoods();
    }

    /**
     * Passes the current list as a Serializable extra, so the list and every Goods element in it
     * must be serializable.
     */
    public void chose(View v) {
        Intent intent = new Intent(context, GoodsScreenDetail.class);
        intent.putExtra("goodsList", (Serializable) goodsList);
        context.startActivity(intent);
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreData() {
        // The page is advanced before the request. onFailure steps it back so the next pull-up
        // asks for the same page again.
        pageIndex += 1;
        final String url = NetworkManager.mUrlHead
                + "/goods/GoodsList?pageSize=20&pageIndex=" + pageIndex
                + "&nav=" + "已上架商品" + "&agent_id=" + agentid
                + "&goods_class_id=" + goodsClassId + "&keyword="
                + Uri.encode(searchContent);
        HttpUtils_2 httpUtils = new HttpUtils_2();
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                pageIndex -= 1;
                // Ends the pull-up spinner whether or not data arrived.
                mPullRefreshListView.onRefreshComplete();
                Utils.MyToast(NetworkManager.NET_ERROR);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mPullRefreshListView.onRefreshComplete();
                GoodsJsonStr goodsJsonStr = JsonToGoods
                        .getGoodsJsonStr(responseInfo.result);
                // Detects that the server has no rows past the earlier pages. Example: recordCount
                // 45 at pageIndex 3 gives 45 <= 40, false, so the page is appended; at pageIndex
                // 4, 45 <= 60 is true and the "no more" toast is shown.
                if (goodsJsonStr.recordCount <= (pageIndex - 1) * 20) {
                    Utils.MyToast("没有更多了哦~");
                } else {
                    List<Goods> goodses = JsonToGoods.getGoodsList(goodsJsonStr);
                    // A null or empty page shows a toast and leaves the list unchanged.
                    if (goodses != null && goodses.size() != 0) {
                        // Recreating the list here would detach it from an existing adapter, which
                        // keeps its own reference.
                        if (goodsList == null) {
                            goodsList = new ArrayList<>();
                        }
                        goodsList.addAll(goodses);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Utils.MyToast("没有相应数据~");
                    }
                }
            }
        });
    }

    private void getNewGoods() {
        // A refresh always restarts paging, so a later pull-up asks for page 2.
        pageIndex = 1;
        // The adapter and the item click listener are created on the first load of each list
        // view, and after that only the data changes.
        if (adapter == null || mPullRefreshListView.getRefreshableView().getAdapter() == null) {
            adapter = new ListAdapter(context, goodsList);
            mPullRefreshListView.setAdapter(adapter);
            mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // The clicked row position is reduced by one to map it to an index in
                    // goodsList.
                    intent.putExtra("goodsId", goodsList.get(position - 1).id);
                    intent.setClass(getActivity(), GoodsInfoActivity.class);
                    startActivity(intent);
                }
            });
        }
        // Same query as loadMoreData, fixed at the first page.
        final String url = NetworkManager.mUrlHead
                + "/goods/GoodsList?pageSize=20&pageIndex=" + pageIndex
                + "&nav=" + "已上架商品" + "&agent_id=" + agentid
                + "&goods_class_id=" + goodsClassId + "&keyword="
                + Uri.encode(searchContent);
        HttpUtils_2 httpUtils = new HttpUtils_2();
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // On failure only the spinner is stopped. The current list stays on screen and no
                // toast is shown.
                mPullRefreshListView.onRefreshComplete();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mPullRefreshListView.onRefreshComplete();
                GoodsJsonStr goodsJsonStr = JsonToGoods
                        .getGoodsJsonStr(responseInfo.result);
                List<Goods> goodses = JsonToGoods.getGoodsList(goodsJsonStr);
                // Clearing and refilling the shared list in place keeps the adapter's reference
                // valid, so notifyDataSetChanged is enough to redraw.
                goodsList.clear();
                goodsList.addAll(goodses);
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void setMyCart() {
        mycart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyCartActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any pending runnable first keeps a single one-second chain, even though init
        // already started one before the first onResume.
        StopRef();
        StartRef();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the badge polling while the fragment is not visible.
        StopRef();
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * getGartNum runs on that thread and can touch cart_num.
     */
    private Handler mHandler = new Handler() {
        @Override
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
    /**
     * A compile-time constant, so it can be used as the case label above.
     */
    private final int MY_TIMER = 10;

    /**
     * Each run posts one MY_TIMER message and reschedules itself 1000 ms later. The chain
     * continues until StopRef removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = MY_TIMER;
            mHandler.sendMessage(message);
            mHandler.postDelayed(this, 1000);
        }
    };

    public void StartRef() {
        // The first badge update happens one second after the call, not immediately.
        mHandler.postDelayed(runnable, 1000);
    }

    public void StopRef() {
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Reads the cart count from the local database on every tick. A count of 0 hides the badge,
     * and any other value shows it as text.
     */
    private void getGartNum() {
        int num = DBUtil.getCartNum(context);
        if (num != 0) {
            cart_num.setVisibility(View.VISIBLE);
            cart_num.setText(num + "");
        } else {
            cart_num.setVisibility(View.GONE);
        }
    }

    /**
     * Binds goods rows. Each row shows a name, up to two attribute name/price pairs, a picture, a
     * sale-state label and an add-to-cart button.
     */
    class ListAdapter extends BaseAdapter {
        private List<Goods> goodsList;
        private LayoutInflater mInflater;
        private Context context;

        public ListAdapter(Context context, List<Goods> goodsList) {
            this.context = context;
            // Keeps the caller's list reference rather than a copy, so the fragment's in-place
            // changes appear after notifyDataSetChanged.
            this.goodsList = goodsList;
            if (mInflater == null) {
                mInflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions and do not identify goods.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder viewHolder;
            // Row views are recycled. The holder caches the child lookups, so every field must be
            // rewritten on each bind to clear the previous item's values.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.caichang_goods_item,
                        null);
                viewHolder.goodsName = (TextView) convertView
                        .findViewById(R.id.entrust_goods_item_name);
                viewHolder.goodsWeight1 = (TextView) convertView
                        .findViewById(R.id.entrust_goods_item_weight1);
                viewHolder.goodsPrice1 = (TextView) convertView
                        .findViewById(R.id.entrust_goods_item_price1);
                viewHolder.goodsWeight2 = (TextView) convertView
                        .findViewById(R.id.entrust_goods_item_weight2);
                viewHolder.goodsPrice2 = (TextView) convertView
                        .findViewById(R.id.entrust_goods_item_price2);
                viewHolder.add_cart = (ImageView) convertView.findViewById(R.id.add_cart);
                viewHolder.cart_txtcanbuy = (TextView) convertView.findViewById(R.id.cart_txtcanbuy);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            resetViewHolder(viewHolder, goodsList.get(position));
            // The picture view is looked up on every bind rather than cached in the holder. Its
            // window position is the start point of the cart animation.
            final ImageView img = (ImageView) convertView.findViewById(R.id.entrust_goods_item_img);
            // The goods' pic path is appended to the server URL head.
            ImageUtils.setImg(context, img, NetworkManager.mUrlHead + goodsList.get(position).pic);
            //如果默认属性为空，则不显示加入购物车按钮
            if (goodsList.get(position).attr != null && goodsList.get(position).attr.size() != 0) {
                viewHolder.add_cart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Builds the cart row from the first attribute with quantity 1 and the
                        // fragment's agentid.
                        ShopCartChildOrder shopCartChildOrder = new ShopCartChildOrder(goodsList.get(position).id, goodsList.get(position).attr.get(0).attr_id + "", 1, agentid, goodsList.get(position).pic, goodsList.get(position).name, goodsList.get(position).attr.get(0).name, goodsList.get(position).attr.get(0).price);
                        try {
                            DBUtil.saveOrderChild(context, shopCartChildOrder);
                            int[] start_location = new int[2];
                            // Fills start_location with the picture's x and y in window
                            // coordinates, matching the coordinate space of the overlay layer
                            // built in setAnim.
                            img.getLocationInWindow(start_location);

                            // A fresh ImageView sharing the row's drawable is what flies to the
                            // cart, so the row's own picture stays in place.
                            buyImg = new ImageView(context);
                            buyImg.setImageDrawable(img.getDrawable());
                            setAnim(buyImg, start_location);
                            Utils.MyToast("加入到购物车成功~");
                        } catch (com.lidroid.xutils.exception.DbException e) {
                            Utils.MyToast("添加失败！");
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                viewHolder.add_cart.setVisibility(View.GONE);
            }
            // The state decides the final button visibility and overrides the earlier branch.
            // States 1, 3 and any unknown value show a label and hide the button. State 2 hides
            // the label and shows the button only when attributes exist, which also restores a
            // button a recycled row had hidden.
            switch (goodsList.get(position).state) {
                case 1:
                    viewHolder.cart_txtcanbuy.setVisibility(View.VISIBLE);
                    viewHolder.cart_txtcanbuy.setText("待售");
                    viewHolder.add_cart.setVisibility(View.GONE);
                    break;
                case 2:
                    viewHolder.cart_txtcanbuy.setVisibility(View.GONE);
                    viewHolder.add_cart.setVisibility(goodsList.get(position).attr != null
                            && goodsList.get(position).attr.size() != 0 ? View.VISIBLE : View.GONE);
                    break;
                case 3:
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
         * Fills up to two attribute rows, one per attribute with its name and formatted price, and
         * blanks the rest so recycled rows do not keep old text. Example: one attribute fills row
         * 1 and clears row 2. A null goods leaves the holder unchanged.
         */
        private void resetViewHolder(ViewHolder viewHolder, Goods goods) {
            if (goods != null) {
                viewHolder.goodsName.setText(goods.name);

                List<GoodsAttr> list = goods.attr;
                int cnt = 0;
                if (list != null) {
                    cnt = list.size();
                }
                if (cnt > 0) {
                    if (cnt >= 1) {
                        viewHolder.goodsWeight1.setText(list.get(0).name);
                        viewHolder.goodsPrice1.setText("￥ "
                                + Utils.formatDouble(list.get(0).price));
                    } else {
                        viewHolder.goodsWeight1.setText("");
                        viewHolder.goodsPrice1.setText("");
                    }
                    if (cnt >= 2) {
                        viewHolder.goodsWeight2.setText(list.get(1).name);
                        viewHolder.goodsPrice2.setText("￥ "
                                + Utils.formatDouble(list.get(1).price));
                    } else {
                        viewHolder.goodsWeight2.setText("");
                        viewHolder.goodsPrice2.setText("");
                    }
                } else {
                    viewHolder.goodsWeight1.setText("");
                    viewHolder.goodsPrice1.setText("");
                    viewHolder.goodsWeight2.setText("");
                    viewHolder.goodsPrice2.setText("");
                }
            }
        }

        /**
         * Adds a full-window layer to the decor view, places v in it at the start point and moves
         * it toward the cart icon while it shrinks, fades and spins. When the animation ends, both
         * v and the layer are removed.
         */
        private void setAnim(final View v, int[] start_location) {
            anim_mask_layout = null;
            anim_mask_layout = createAnimLayout();
            final ViewGroup layer = anim_mask_layout;
            anim_mask_layout.addView(v);//把动画小球添加到动画层
            final View view = addViewToAnimLayout(anim_mask_layout, v,
                    start_location);

            int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context that contains the mycart view.
            RelativeLayout mycart = (RelativeLayout) ((Activity) context).findViewById(R.id.mycart);
            mycart.getLocationInWindow(end_location);// mycart是那个购物车
            // 计算位移
            int endX = 0 - start_location[0] + end_location[0];// 动画位移的X坐标
            int endY = end_location[1] - start_location[1];// 动画位移的y坐标
            // Shrinks from 0.7 to 0.2 of the view's size around its centre over 800 ms.
            ScaleAnimation animation1 = new ScaleAnimation(0.7f, 0.2f, 0.7f, 0.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation1.setDuration(800);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
            alphaAnimation.setDuration(800);
            // Each turn takes 150 ms. With 4 repeats it turns 5 times, about 750 ms, within the
            // 800 ms of the other animations.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(150);
            rotateAnimation.setRepeatCount(4);


            // Moves from about the view's own position to the computed offset, relative to where
            // the layout margins placed it.
            TranslateAnimation translateAnimationX = new TranslateAnimation(0.1f, endX, 0.1f, endY);
            translateAnimationX.setDuration(800);
            // Passing false lets each child animation keep its own interpolator.
            AnimationSet set = new AnimationSet(false);

            // With fillAfter false the view returns to its laid-out state afterward, and
            // onAnimationEnd then removes it.
            set.setFillAfter(false);
            set.addAnimation(animation1);
            set.addAnimation(rotateAnimation);
            set.addAnimation(alphaAnimation);
            set.addAnimation(translateAnimationX);

            view.startAnimation(set);
            /** 动画结束后的处理 */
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
                    // The picture and the layer created for it are both removed here.
                    v.setVisibility(View.GONE);
                    // The layer's parent is the decor view it was added to in createAnimLayout.
                    layer.removeView(v);
                    ((ViewGroup) layer.getParent()).removeView(layer);
                }
            });
        }

        /**
         * Replaced on each setAnim call, so overlapping clicks each get their own layer. The
         * animation listener keeps its own reference to its layer.
         */
        private ViewGroup anim_mask_layout;
        private ImageView buyImg;

        // 创建动画层
        private ViewGroup createAnimLayout() {
            // Attaching to the decor view makes the layer cover the whole window, so margins taken
            // from getLocationInWindow place the picture where the row's picture sits.
            ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow()
                    .getDecorView();
            LinearLayout animLayout = new LinearLayout(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            animLayout.setLayoutParams(lp);
            animLayout.setBackgroundResource(android.R.color.transparent);
            rootView.addView(animLayout);
            return animLayout;
        }

        // 将小球添加到动画层
        private View addViewToAnimLayout(final ViewGroup vg,
                                         final View view, int[] location) {
            // The window coordinates become left and top margins inside the full-window
            // LinearLayout.
            int x = location[0];
            int y = location[1];
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x;
            lp.topMargin = y;
            view.setLayoutParams(lp);
            return view;
        }

        /**
         * Caches one row's child views in the convertView tag. The picture view is not cached
         * here.
         */
        private class ViewHolder {
            TextView goodsName, goodsWeight1, goodsPrice1, goodsWeight2,
                    goodsPrice2, cart_txtcanbuy;
            ImageView add_cart;
        }
    }
}
