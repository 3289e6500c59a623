/*
 * Shows the shopping cart: cart rows are read from the local database, wrapped as selectable
 * entries that all start selected, and bound to a ListView with one header row. A one-second Timer
 * posts messages to a main-thread handler, which sums price times quantity over the selected
 * entries into the bottom bar while that bar is visible. Row controls change a quantity and save
 * it, toggle selection, or delete after a confirmation, and a delete reloads the whole cart. The
 * pay button requires a login, sends the selected items to the order confirmation screen, and
 * retries once a login result comes back. onPause stops the timer and onResume reloads the cart
 * and restarts it.
 */
package com.activity.shopcart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.main.GoodsInfoActivity;
import com.activity.main.LoginActivity;
import com.activity.main.MainActivity;
import com.activity.order.OrderSureActivity;
import com.db.DBUtil;
import com.db.Login;
import com.http.JSONUtil;
import com.http.NetworkManager;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.model.a1.Member;
import com.model.order.ShopCartChildOrder;
import com.model.order.ShopCartChildOrderSelect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tools.ImageUtils;
import tools.Utils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

/**
 * The anonymous Handler subclasses below are inner classes that keep a reference to this fragment;
 * this annotation silences the lint warning about that.
 */
@SuppressLint("HandlerLeak")
public class GouwucheFragment extends Fragment implements View.OnClickListener {

    /**
     * Panel shown in place of the list when the cart is empty or cannot be read; setNoInfo shows
     * it and setIsInfo hides it.
     */
    private LinearLayout cart_linenull;

    private Button cart_btnstroll;
    private ListView listView;
    private EntrustShoppingCartAdapter adapter;
    /**
     * List shared by the adapter, the timer's price total, select-all and order submission.
     * Toggling a row's flag in the adapter is therefore seen by the next total. setCartListView
     * replaces this list on each reload.
     */
    private ArrayList<ShopCartChildOrderSelect> shopCartChildOrderSelects;
    private TextView select_all_tv;
    private TextView all_goods_price;
    private Button to_pay_btn;
    private RelativeLayout cart_bottom_layout;
    private RelativeLayout listview_layout;

    /**
     * Host activity captured in onCreateView, used for database calls, intents, dialogs and image
     * loading.
     */
    private Context mContext;

    /**
     * Wraps the inflated cart layout in a FrameLayout that fills its parent, then wires the views
     * before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        // The fragment's own views are looked up by id in initView, not through this injection on
        // the host activity.
        ViewUtils.inject(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(params);
        fl.addView(inflater.inflate(R.layout.activity_cart, container, false));
        init(fl);
        return fl;
    }

    /**
     * initAnimations runs here, before onResume first calls setCartListView, so the show and hide
     * animations exist before setIsInfo or setNoInfo use them.
     */
    private void init(FrameLayout fl) {
        initView(fl);
        startRef();
        initAnimations();
    }

    private void initView(FrameLayout fl) {
        // With the isFromCart argument set, the whole top bar is hidden. Otherwise only the back
        // button is hidden and a title is set. The same argument decides what the stroll button
        // does in onClick.
        if (getArguments() != null && getArguments().getBoolean("isFromCart")) {
            fl.findViewById(R.id.topLayout).setVisibility(View.GONE);
        } else {
            fl.findViewById(R.id.back).setVisibility(View.GONE);
            TextView title = (TextView) fl
                    .findViewById(android.support.design.R.id.title);
            title.setText(getString(R.string.gouwu_radio_gouwuche));
        }
        cart_linenull = (LinearLayout) fl.findViewById(R.id.cart_linenull);
        cart_btnstroll = (Button) fl.findViewById(R.id.cart_btnstroll);
        listView = (ListView) fl.findViewById(R.id.entrust_listview);
        select_all_tv = (TextView) fl.findViewById(R.id.select_all_tv);
        all_goods_price = (TextView) fl.findViewById(R.id.all_goods_price);
        to_pay_btn = (Button) fl.findViewById(R.id.to_pay_btn);
        cart_bottom_layout = (RelativeLayout) fl
                .findViewById(R.id.cart_bottom_layout);
        listview_layout = (RelativeLayout) fl
                .findViewById(R.id.listview_layout);
        select_all_tv.setOnClickListener(this);
        cart_btnstroll.setOnClickListener(this);
        to_pay_btn.setOnClickListener(this);
    }

    /**
     * Timer and task behind the periodic price refresh; startRef replaces both, and stopRef
     * cancels the timer.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Uses the no-argument constructor, so it is bound to the looper of the thread that builds the
     * fragment. Example total: selected rows at price 12.5 with quantity 2 and price 3.0 with
     * quantity 1 give 25.0 + 3.0 = 28.0, shown through Utils.formatDouble.
     */
    Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                if (cart_bottom_layout != null) {
                    // The total is only recomputed while the bottom bar is visible, and setNoInfo
                    // hides that bar when the cart is empty.
                    if (cart_bottom_layout.getVisibility() == View.VISIBLE) {
                        double allPrice = 0.00;
                        // The list is still null before the first successful database load, so
                        // ticks in that window change nothing.
                        if (shopCartChildOrderSelects != null) {
                            for (int i = 0; i < shopCartChildOrderSelects.size(); i++) {
                                if (shopCartChildOrderSelects.get(i).isSelect) {
                                    allPrice += shopCartChildOrderSelects.get(i).shopCartChildOrder
                                            .getPrice()
                                            * shopCartChildOrderSelects.get(i).shopCartChildOrder
                                            .getGoods_attr_number();
                                }
                            }
                            all_goods_price.setText("￥"
                                    + Utils.formatDouble(allPrice));
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }

    };
    /**
     * onPause stops the timer only in state 2, and reGetCart restarts it only in state 3. The
     * start from state 1 therefore happens only in init.
     */
    private int isRun = 1;// 1从未启动过，2正在执行，3暂停

    /**
     * Any existing timer is cancelled before a new one is made, so only one timer posts ticks; the
     * first tick comes one second after the call.
     */
    private void startRef() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        isRun = 2;
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                // TimerTask runs on the Timer's background thread, and Android views may only be
                // changed on the main thread, so the work is passed to the handler as a message.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 1000); // 1000ms执行一次
    }

    /**
     * Cancelling stops all later runs; the cancelled timer stays in the field until startRef
     * replaces it.
     */
    private void stopRef() {
        isRun = 3;
        timer.cancel();
    }

    public void onPause() {
        super.onPause();
        if (isRun == 2) {
            stopRef();
        }
    }

    /**
     * Reloads from the database each time the fragment comes back to the foreground, so cart rows
     * saved or removed elsewhere show up.
     */
    public void onResume() {
        super.onResume();
        reGetCart();
    }

    /**
     * Also called after a single-row delete, so the list is rebuilt and a paused timer starts
     * again.
     */
    public void reGetCart() {
        setCartListView();
        if (isRun == 3) {
            startRef();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cart_btnstroll:
                // In the standalone host this closes the activity. Otherwise the host must be
                // MainActivity, because it is cast to switch back to the main tab.
                if (getArguments() != null
                        && getArguments().getBoolean("isFromCart")) {
                    getActivity().finish();
                } else {
                    ((MainActivity) getActivity()).changeToMainFragment();
                }
                break;
            case R.id.select_all_tv:
                selectAll();
                break;
            case R.id.to_pay_btn:
                subMitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * A logged-out user is sent to the login screen first; onActivityResult calls this again after
     * a successful login.
     */
    private void subMitOrder() {
        if (!Login.isLogin(mContext)) {
            toLoginActivity();
        } else {
            List<ShopCartChildOrder> list = new ArrayList<ShopCartChildOrder>();
            // Set only when at least one selected row was found, so it is true exactly when the
            // list is non-empty.
            boolean b = false;
            for (int i = 0; i < shopCartChildOrderSelects.size(); i++) {
                if (shopCartChildOrderSelects.get(i).isSelect) {
                    b = true;
                    list.add(shopCartChildOrderSelects.get(i).shopCartChildOrder);
                }
            }
            if (b) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderSureActivity.class);
                // ArrayList is Serializable, but its elements must be serializable as well for the
                // extra to be written into the intent.
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            } else {
                Utils.MyToast("您还没有选择商品哦~");
            }
        }
    }

    private void toLoginActivity() {
        Intent openCameraIntent = new Intent(mContext, LoginActivity.class);
        // Request code 0; the result arrives in onActivityResult.
        startActivityForResult(openCameraIntent, 0);
    }

    /**
     * Every request code is handled the same way. With RESULT_OK, the returned intent must carry
     * extras holding a Member under "result", and a Member present means the login worked, so
     * submission is retried.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            Member member = (Member) bundle.getSerializable("result");
            if (member != null) {
                subMitOrder();
            } else {
                Utils.MyToast("获取登录信息失败！");
            }
        }
    }

    @SuppressWarnings("unused")
    private void deleteItem() {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < shopCartChildOrderSelects.size(); i++) {
            if (shopCartChildOrderSelects.get(i).isSelect) {
                ids.add(shopCartChildOrderSelects.get(i).shopCartChildOrder.id);
            }
        }

        // With nothing selected, the user is asked to choose at least one item and the database is
        // not touched.
        if (ids.size() == 0) {
            Utils.MyToast("请至少选择一项");
        } else {
            try {
                DBUtil.deleteByIds(mContext, ShopCartChildOrder.class, ids);
                Utils.MyToast("删除成功！");
            } catch (DbException e) {
                Utils.MyToast("删除失败！");
                e.printStackTrace();
            }
            setCartListView();
        }
    }

    /**
     * Reached from the delete dialog's confirm button. reGetCart rebuilds the list from the
     * database after the attempt, so the screen matches what was actually stored.
     */
    private void deleteByItem(int id) {

        try {
            DBUtil.deleteById(mContext, ShopCartChildOrder.class, id);
            Utils.MyToast("删除成功！");
        } catch (DbException e) {
            Utils.MyToast("删除失败！");
            e.printStackTrace();
        }
        reGetCart();
    }

    private void refreshListView() {
    }

    /**
     * Goods states from the last request. It is cleared and nulled before each new request, so a
     * failed request leaves it null.
     */
    List<GoodsState> goodsStates = null;

    /**
     * Sends a GET request with the given ids string appended as the goods_ids query value. A
     * parsed non-null list is passed to setFreshCart, and a failure only shows a toast.
     */
    private void getIds(String ids) {
        if (goodsStates != null) {
            goodsStates.clear();
        }
        goodsStates = null;
        String url = NetworkManager.mUrlHead + "/goods/GoodsStateList?goods_ids="
                + ids;
        HttpUtils_2 httpUtils = new HttpUtils_2();
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                Utils.MyToast("获取购物车失败！");
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                goodsStates = new JSONUtil<GoodsState>().JsonStrToObjectList(
                        arg0.result, GoodsState.class);
                if (goodsStates != null) {
                    setFreshCart(goodsStates);
                }
            }

        });
    }

    /**
     * Removes from the database every cart row whose goods state is not 2, then rebuilds the
     * entries from what remains, all selected. Example: states 2 and 0 for two goods remove only
     * the second goods' rows.
     */
    private void setFreshCart(List<GoodsState> gs) {
        for (int i = 0; i < gs.size(); i++) {
            if (gs.get(i).state != 2) {
                DBUtil.deleteOrderChildByGoodsId(mContext, gs.get(i).goods_id);
            }
        }
        List<ShopCartChildOrder> shopCartChildOrders = DBUtil
                .getAllOrderChild(mContext);

        if (shopCartChildOrderSelects != null) {
            // Clearing keeps the same list object that the adapter holds, so notifyDataSetChanged
            // shows the new contents.
            shopCartChildOrderSelects.clear();
        }
        for (int i = 0; i < shopCartChildOrders.size(); i++) {
            shopCartChildOrderSelects.add(new ShopCartChildOrderSelect(
                    shopCartChildOrders.get(i), true));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds one goods id and its state, filled by JSONUtil from the state-list response.
     */
    class GoodsState implements Serializable {
        public int goods_id;
        public int state;
    }

    /**
     * Reads every cart row. A database error shows the empty panel and stops there. A non-empty
     * result builds new entries, a new adapter and new listeners. An empty or null result shows
     * the empty panel.
     */
    private void setCartListView() {
        List<ShopCartChildOrder> shopCartChildOrders = null;
        try {
            shopCartChildOrders = DBUtil.getListFromDB(mContext,
                    ShopCartChildOrder.class);
        } catch (DbException e) {
            Utils.MyToast("获取购物车失败！");
            setNoInfo();
            e.printStackTrace();
            return;
        }
        if (shopCartChildOrders != null && shopCartChildOrders.size() > 0) {
            // A fresh list on each load, so any selection made before a reload returns to
            // selected.
            shopCartChildOrderSelects = new ArrayList<ShopCartChildOrderSelect>();
            for (int i = 0; i < shopCartChildOrders.size(); i++) {
                shopCartChildOrderSelects.add(new ShopCartChildOrderSelect(
                        shopCartChildOrders.get(i), true));
            }
            adapter = new EntrustShoppingCartAdapter(mContext,
                    shopCartChildOrderSelects);
            // The ListView outlives reloads, so the header is added only once to avoid stacking
            // copies. It is added before setAdapter, which older Android versions require.
            if (listView.getHeaderViewsCount() == 0) {
                View topView = LayoutInflater.from(mContext).inflate(
                        R.layout.activity_cart_top_item, null);
                listView.addHeaderView(topView);
            }

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,
                                        long arg3) {
                    // position 0 is the header view
                    if (position < 1) {
                        return;
                    }
                    // The header takes position 0, so the data index is the position minus one;
                    // for example, tapping the first cart row gives position 1 and opens index 0.
                    startActivity(new Intent(mContext, GoodsInfoActivity.class)
                            .putExtra(
                                    "goodsId",
                                    shopCartChildOrderSelects.get(position - 1)
                                            .getShopCartChildOrder().getGoods_id()));

                }
            });
            // Image loading keeps going during slow scrolls and pauses only during flings.
            listView.setOnScrollListener(new PauseOnScrollListener(ImageUtils
                    .getBitmapUtils(mContext), false, true));
            setIsInfo();
            // Schedules the repeating runnable on mHandler, starting three seconds from now. It
            // runs separately from the Timer that startRef manages.
            StartRef();
            refreshListView();
        } else {
            setNoInfo();
        }

    }

    /**
     * Loaded in initAnimations and played on the bottom bar when the list is shown or hidden.
     */
    private Animation mShowAction;
    private Animation mHiddenAction;

    /**
     * Making the bottom bar visible also lets the timer handler update the total again.
     */
    private void setIsInfo() {
        listview_layout.setVisibility(View.VISIBLE);
        cart_bottom_layout.startAnimation(mShowAction);
        cart_bottom_layout.setVisibility(View.VISIBLE);
        cart_linenull.setVisibility(View.GONE);
    }

    private void setNoInfo() {
        listview_layout.setVisibility(View.GONE);
        cart_bottom_layout.startAnimation(mHiddenAction);
        cart_bottom_layout.setVisibility(View.GONE);
        cart_linenull.setVisibility(View.VISIBLE);
    }

    /**
     * Starts true to match the freshly loaded entries, which are all selected.
     */
    private boolean isSelectAll = true;

    /**
     * Each tap flips between all selected and none selected. Starting from the initial state, the
     * first tap clears every row and shows cart_no, and the next tap selects every row and shows
     * cart_ok.
     */
    private void selectAll() {
        Drawable drawable;
        if (isSelectAll) {
            drawable = getResources().getDrawable(R.drawable.cart_no);
            isSelectAll = false;
        } else {
            drawable = getResources().getDrawable(R.drawable.cart_ok);
            isSelectAll = true;
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        select_all_tv.setCompoundDrawables(drawable, null, null, null);
        for (ShopCartChildOrderSelect select : shopCartChildOrderSelects) {
            select.isSelect = isSelectAll;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Computes the same selected-row sum as the timer handler, quantity times price. For example,
     * quantity 3 at price 2.5 adds 7.5, and the text puts a space after the currency sign.
     */
    private void setAllPrice() {
        double allPrice = 0.00;
        for (int i = 0; i < shopCartChildOrderSelects.size(); i++) {
            if (shopCartChildOrderSelects.get(i).isSelect) {
                allPrice += shopCartChildOrderSelects.get(i).shopCartChildOrder
                        .getGoods_attr_number()
                        * shopCartChildOrderSelects.get(i).shopCartChildOrder
                        .getPrice();
            }
        }
        all_goods_price.setText("￥ " + Utils.formatDouble(allPrice));
    }

    /**
     * Binds each entry to a row with selection, quantity, image, name, price, attribute and delete
     * controls. Quantity changes are saved straight to the database.
     */
    class EntrustShoppingCartAdapter extends BaseAdapter {
        /**
         * Same list object that the fragment passed in when the adapter was built, so flag and
         * quantity changes here appear in the fragment's total.
         */
        private ArrayList<ShopCartChildOrderSelect> shopCartChildOrderSelects = null;
        private LayoutInflater inflater = null;
        private Context mContext;

        public EntrustShoppingCartAdapter(Context context,
                                          ArrayList<ShopCartChildOrderSelect> shopCartChildOrderSelects) {
            mContext = context;
            this.shopCartChildOrderSelects = shopCartChildOrderSelects;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return shopCartChildOrderSelects.size();
        }

        public Object getItem(int position) {
            return shopCartChildOrderSelects.get(position);
        }

        /**
         * Row ids are just positions, since entries carry no stable id here.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows reuse their ViewHolder. Listeners are set again on every bind because each
         * one captures the current position, and a recycled view would otherwise act on its old
         * row.
         */
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.activity_cart_item,
                        null);
                holder.cb = (ImageView) convertView.findViewById(R.id.cb);
                holder.img = (ImageView) convertView.findViewById(R.id.goods_img);
                holder.entrust_shopping_cart_name = (TextView) convertView
                        .findViewById(R.id.entrust_shopping_cart_name);
                holder.entrust_shopping_cart_price = (TextView) convertView
                        .findViewById(R.id.entrust_shopping_cart_price);
                holder.deleteTv = (TextView) convertView
                        .findViewById(R.id.delete_item_tv);
                holder.entrust_attr = (TextView) convertView
                        .findViewById(R.id.entrust_attr);
                holder.cart_r = (ImageView) convertView.findViewById(R.id.cart_r);
                holder.cart_num = (TextView) convertView
                        .findViewById(R.id.cart_num);
                holder.cart_a = (ImageView) convertView.findViewById(R.id.cart_a);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cart_num.setText(""
                    + shopCartChildOrderSelects.get(position)
                    .getShopCartChildOrder().getGoods_attr_number());
            holder.cart_r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCartChildOrder shopCartChildOrder = shopCartChildOrderSelects
                            .get(position).getShopCartChildOrder();
                    // the quantity never drops below one
                    if (shopCartChildOrder.getGoods_attr_number() <= 1) {
                        return;
                    }
                    // The lowered count is saved, and notifyDataSetChanged rebinds rows so the new
                    // number shows; the bottom total follows on the next timer tick.
                    shopCartChildOrder.setGoods_attr_number(shopCartChildOrder
                            .getGoods_attr_number()
                            - 1);
                    try {
                        DBUtil.saveOrderChildByNum(mContext, shopCartChildOrder);
                        notifyDataSetChanged();
                        Utils.MyToast("更改成功~");
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                }
            });
            // Raises the quantity by one and saves it the same way as the minus button, with no
            // upper limit checked here.
            holder.cart_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCartChildOrder shopCartChildOrder = shopCartChildOrderSelects
                            .get(position).getShopCartChildOrder();
                    shopCartChildOrder.setGoods_attr_number(shopCartChildOrder
                            .getGoods_attr_number()
                            + 1);
                    try {
                        DBUtil.saveOrderChildByNum(mContext, shopCartChildOrder);
                        notifyDataSetChanged();
                        Utils.MyToast("更改成功~");
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                }
            });


            // The checkbox image follows the entry's selection flag on every bind, so recycled
            // rows show the right state.
            if (shopCartChildOrderSelects.get(position).isSelect) {
                holder.cb.setImageResource(R.drawable.cart_ok);
            } else {
                holder.cb.setImageResource(R.drawable.cart_no);
            }
            // Flipping the flag changes the shared entry, so the bottom total reflects it on the
            // next timer tick.
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopCartChildOrderSelects.get(position).isSelect = !shopCartChildOrderSelects
                            .get(position).isSelect;
                    notifyDataSetChanged();
                }
            });
            // The image URL is the network URL head joined directly with the item's picture path.
            ImageUtils.setImg(mContext, holder.img, NetworkManager.mUrlHead + ""
                    + shopCartChildOrderSelects.get(position).shopCartChildOrder
                    .pic);
            holder.entrust_shopping_cart_name.setText(""
                    + shopCartChildOrderSelects.get(position).shopCartChildOrder
                    .name);
            holder.entrust_shopping_cart_price.setText("￥"
                    + Utils.formatDouble(shopCartChildOrderSelects
                    .get(position).shopCartChildOrder.getPrice()));
            holder.entrust_attr.setText(""
                    + shopCartChildOrderSelects.get(position).shopCartChildOrder
                    .attrName);
            // Opens the confirmation dialog with the database id of this row's cart item.
            holder.deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(shopCartChildOrderSelects.get(position)
                            .getShopCartChildOrder().id);
                }
            });
            return convertView;
        }

        /**
         * Caches the child views of one row so recycled rows skip repeated findViewById calls.
         */
        public class ViewHolder {
            ImageView cb;
            ImageView cart_a, cart_r;
            ImageView img;
            TextView entrust_shopping_cart_price;
            TextView entrust_shopping_cart_name;
            TextView deleteTv;
            TextView entrust_attr;
            TextView cart_num;
        }
    }

    private final int MY_TIMER = 0;
    /**
     * A second handler, fed by the self-reposting runnable rather than by the Timer; its MY_TIMER
     * case takes no action.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MY_TIMER:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending post of the runnable so its loop does not outlive the fragment.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the runnable loop while the fragment is not visible; setCartListView posts it
        // again through StartRef when the cart has rows.
        mHandler.removeCallbacks(runnable);
    }

    public void StartRef() {
        mHandler.postDelayed(runnable, 3 * 1000);
    }

    /**
     * After sending its message, the runnable posts itself again one second later, so the loop
     * continues until removeCallbacks is called.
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

    /**
     * Must run before the cart is first loaded, because setIsInfo and setNoInfo start these
     * animations.
     */
    private void initAnimations() {
        mShowAction = AnimationUtils.loadAnimation(mContext,
                R.anim.view_push_up_in);
        mHiddenAction = AnimationUtils.loadAnimation(mContext,
                R.anim.view_push_up_out);
    }

    /**
     * Confirming deletes the row with the given id and reloads the cart; declining does nothing
     * and leaves the cart unchanged.
     */
    private void showDeleteDialog(final int id) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.showTwoBtn("确定删除该商品吗？", new CustomDialog.OnTwoBtnOnClick() {

            @Override
            public void yes() {
                deleteByItem(id);
            }

            @Override
            public void no() {

            }
        });
    }

    /**
     * Asks for a new quantity for the entry at position. v must be a TextView, because the saved
     * number is written into it.
     */
    private void showLoginDialog(final View v, final int position) {
        final EditText editText = new EditText(mContext);
        // Number input brings up a digit keyboard for the quantity.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请输入数量").setView(editText)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.closeInputKeyBoard(getActivity());
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String str = Utils.editTexttoString(editText);
                // Empty text and values that are not positive are both rejected with a toast. For
                // example, "0" is refused, while "3" is saved and shown as 3.
                if (!str.equals("")) {
                    int i = Utils.toInt(str);
                    if (i > 0) {

                        ShopCartChildOrder shopCartChildOrder = shopCartChildOrderSelects
                                .get(position).shopCartChildOrder;
                        shopCartChildOrder.goods_attr_number = i;
                        try {
                            DBUtil.saveOrderChildByNum(mContext,
                                    shopCartChildOrder);
                            Utils.MyToast("修改成功！");
                            Utils.closeInputKeyBoard(getActivity());
                            shopCartChildOrderSelects.get(position).shopCartChildOrder
                                    .goods_attr_number = Integer.valueOf(str);
                            ((TextView) v).setText(i + "");
                        } catch (DbException e) {
                            Utils.MyToast("修改失败！");
                            Utils.closeInputKeyBoard(getActivity());
                            e.printStackTrace();
                        }
                    } else {
                        Utils.MyToast("请输入正确的数量");
                        Utils.closeInputKeyBoard(getActivity());
                    }

                } else {
                    Utils.MyToast("请输入正确的数量");
                    Utils.closeInputKeyBoard(getActivity());
                }
            }
        });

        builder.show();
    }

}
