/*
 * Shows the logged-in user's shopping cart as a pull-to-refresh list. The list is fetched by GET
 * from /GetShopCarList, and each row is wrapped in a ShopCartSelect that carries selection flags.
 * Rows with GoodsState 1 come first and can be chosen for checkout; the rest follow and take part
 * only in edit-mode marking. Normal mode and edit mode share mShopCartSelects and the adapter. In
 * normal mode the bottom bar totals the selected usable rows, and paying posts them to
 * /GetAddOrderInit before opening order verification; in edit mode rows are marked for deletion
 * through the adapter's dialog. Every reload after the first forces normal mode, then rebuilds the
 * rows and posts the server's item count on EventBus.
 */
package com.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.goods.GoodsInfoActivity;
import com.activity.main.MainActivity;
import com.activity.main.adapter.ShopCartAdapter;
import com.activity.main.view.ReShowPrice;
import com.activity.order.OrderVerifyActivity;
import com.base.MainBaseFragment;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.http.json.MyParams;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.ShopCartAddEvent;
import com.model.order.OrderUpdateJson;
import com.model.order.OrderVerifyJson;
import com.model.order.ShopCart;
import com.model.order.ShopCartJson;
import com.model.order.ShopCartSelect;
import com.model.user.Member;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

/**
 * Acts as the click listener for the select-all text, pay button, back button and the empty view's
 * stroll button, and as the ReShowPrice handed to the adapter.
 */
public class ShopCartFragment extends MainBaseFragment implements
        View.OnClickListener, ReShowPrice {
    private View baseView;
    private PullToRefreshListView mPullToRefreshListView;
    private RelativeLayout cartBottomLayout;
    private LinearLayout mLytCartBottomEdit;
    private LinearLayout mLytCartBottom;
    private TextView selectAllTv;
    private TextView mSelectAllTvEdit;
    private Button mToDelete;
    /**
     * Starts true so rows from the first load arrive selected; selectAll flips it before applying
     * it, and parseCartList reuses it for new usable rows.
     */
    private boolean isSelectAll = true;
    /**
     * Edit-mode counterpart of isSelectAll, written to isEditSelect on every row; starts false.
     */
    private boolean isSelectEditAll;
    private TextView allGoodsPrice;
    private ShopCartAdapter mShopCartAdapter;
    /**
     * One wrapper per cart item, usable items first; cleared and refilled in place on each
     * successful load and emptied by setNoInfo.
     */
    private List<ShopCartSelect> mShopCartSelects;
    private TextView topRightTv;
    /**
     * Slide-in and slide-out for the bottom bar, used by setHasInfo and setNoInfo.
     */
    private Animation mShowAction;
    private Animation mHiddenAction;

    @Override
    public void onMainResume() {
        // Reloads the cart whenever the host reports this fragment resumed.
        getCartList(false);
    }

    @Override
    protected Activity getActivityContext() {
        // Supplies the hosting activity as the context the base class uses.
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        // Layout the base class inflates before calling initView.
        return R.layout.activity_cart;
    }

    @Override
    protected void initView(View baseView) {
        // Stored before init because every helper it reaches finds its views through baseView.
        this.baseView = baseView;

        init();
    }

    private void init() {
        // Without a login the host activity is closed after the login screen starts, so no view
        // setup or request runs.
        if (!LoginHelper.isLogin(mContext)) {
            LoginHelper.startLoginActivity(mContext);
            getActivity().finish();
        } else {
            initData();
            initView();
            // Animations are loaded before getCartList so they exist when the reply calls
            // setHasInfo or setNoInfo.
            initAnimations();
            getCartList(false);
        }
    }

    private void initData() {
        // The back arrow stays only when the arguments carry isFromCart true; with no arguments it
        // is hidden.
        if (getArguments() == null || (!getArguments().getBoolean("isFromCart"))) {
            baseView.findViewById(R.id.back).setVisibility(View.GONE);
        }
    }

    private void initView() {
        mLytCartBottomEdit = (LinearLayout) baseView
                .findViewById(R.id.lyt_cart_bottom_edit);
        mLytCartBottom = (LinearLayout) baseView
                .findViewById(R.id.lyt_cart_bottom);
        mSelectAllTvEdit = (TextView) baseView
                .findViewById(R.id.select_all_tv_edit);
        mToDelete = (Button) baseView.findViewById(R.id.to_delete);
        topRightTv = (TextView) baseView.findViewById(R.id.topRightTv);

        ((TextView) baseView.findViewById(com.jph.takephoto.R.id.title))
                .setText(getString(R.string.radio_cart));
        // Back is routed to onClick, which finishes the activity.
        baseView.findViewById(R.id.back).setOnClickListener(this);

        mPullToRefreshListView = (PullToRefreshListView) baseView
                .findViewById(R.id.pull_refresh_list);
        selectAllTv = (TextView) baseView.findViewById(R.id.select_all_tv);
        allGoodsPrice = (TextView) baseView.findViewById(R.id.all_goods_price);
        Button toPayBtn = (Button) baseView.findViewById(R.id.to_pay_btn);
        cartBottomLayout = (RelativeLayout) baseView
                .findViewById(R.id.cart_bottom_layout);

        selectAllTv.setOnClickListener(this);
        toPayBtn.setOnClickListener(this);

        // Starts with the enter-edit label; setIsEdit swaps it with the done label.
        topRightTv.setText("编辑");
        topRightTv.setVisibility(View.VISIBLE);
        // The empty-cart layout is shown by the list when it has no rows; its stroll button also
        // goes to onClick.
        View emptyView = ViewUtils.from(mContext, R.layout.empty_cart);
        ViewUtils.setEmpty(mPullToRefreshListView.getRefreshableView(),
                emptyView);
        emptyView.findViewById(R.id.btn_stroll).setOnClickListener(this);

        // Pull down reloads the cart; pull up does nothing.
        mPullToRefreshListView.setShowIndicator(false);
        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        getCartList(false);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }
                });

        // 编辑
        topRightTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setIsEdit();
            }
        });

        mSelectAllTvEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectEditAll();
            }
        });

        mToDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing can be deleted before the first load or after the cart has emptied.
                if (mShopCartAdapter == null || mShopCartSelects == null
                        || mShopCartSelects.size() == 0)
                    return;

                // Collects every row marked in edit mode, unusable ones included, since
                // isEditSelect is not filtered by isUseful.
                final List<ShopCart> shopCarts = new ArrayList<>();
                for (ShopCartSelect shopCartSelect : mShopCartSelects) {
                    if (shopCartSelect.isEditSelect)
                        shopCarts.add(shopCartSelect.mShopCar);
                }

                if (shopCarts.size() == 0) {
                    Utils.MyToast("至少选择一个哦");
                } else {
                    // The adapter's dialog receives only the marked items.
                    mShopCartAdapter.showDeleteDialog(shopCarts);
                }
            }
        });
    }

    /**
     * Toggles between normal and edit mode; returns at once while there are no rows, so an empty
     * cart keeps its label.
     */
    private void setIsEdit() {
        if (mShopCartAdapter == null || mShopCartSelects == null
                || mShopCartSelects.size() == 0)
            return;

        mShopCartAdapter.setEdit(!mShopCartAdapter.isEdit());

        // Entering or leaving edit mode resets both selection kinds for every row. Unusable rows
        // get isSelect too, but showPrice and subMitOrder skip them by isUseful.
        for (ShopCartSelect shopCartSelect : mShopCartSelects) {
            shopCartSelect.isEditSelect = false;
            shopCartSelect.isSelect = true;
        }

        // Entering edit mode sets isSelectEditAll to true only so that selectEditAll flips it to
        // false, which clears every edit mark and shows the unchecked icon; pulling to refresh is
        // disabled meanwhile.
        if (mShopCartAdapter.isEdit()) {
            topRightTv.setText("完成");
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            mLytCartBottomEdit.setVisibility(View.VISIBLE);
            mLytCartBottom.setVisibility(View.GONE);
            isSelectEditAll = true;
            selectEditAll();
        } else {
            // Leaving edit mode forces isSelectAll to false so that selectAll flips it to true,
            // rechecking every usable row, showing the checked icon and repainting the total.
            topRightTv.setText("编辑");
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            mLytCartBottomEdit.setVisibility(View.GONE);
            mLytCartBottom.setVisibility(View.VISIBLE);
            showPrice();
            isSelectAll = false;
            selectAll();
        }

        // Repaints the rows for the new mode and flags.
        mShopCartAdapter.notifyDataSetChanged();
    }

    /**
     * Loaded once; both animations are reused on every show and hide of the bottom bar.
     */
    private void initAnimations() {
        mShowAction = AnimationUtils.loadAnimation(mContext,
                R.anim.view_push_up_in);

        mHiddenAction = AnimationUtils.loadAnimation(mContext,
                R.anim.view_push_up_out);
    }

    /**
     * When opened with isFromCart, closes that activity; otherwise the host is cast to
     * MainActivity, so this path expects to be embedded there.
     */
    private void toStroll() {
        if (getArguments() != null && getArguments().getBoolean("isFromCart")) {
            getActivity().finish();
        } else {
            ((MainActivity) getActivity()).changeToMainFragment();
        }
    }

    private void subMitOrder() {
        // Login is checked again at pay time; when it is missing, the login screen opens and
        // nothing is submitted.
        if (!LoginHelper.isLogin(mContext))
            LoginHelper.startLoginActivity(mContext);
        else {
            List<ShopCart> list = new ArrayList<ShopCart>();
            boolean hasSelected = false;
            // Collects the usable rows with isSelect set, in list order.
            for (int i = 0; i < mShopCartSelects.size(); i++) {
                if (mShopCartSelects.get(i).isSelect && mShopCartSelects.get(i).isUseful) {
                    hasSelected = true;
                    list.add(mShopCartSelects.get(i).mShopCar);
                }
            }

            // hasSelected is true exactly when list is non-empty.
            if (hasSelected) {
                getAddOrderInit(list);
            } else {
                Utils.MyToast("您还没有选择商品哦~");
            }
        }
    }

    /**
     * Sends the chosen items to /GetAddOrderInit; with no stored member nothing is sent and no
     * message appears.
     */
    private void getAddOrderInit(final List<ShopCart> list) {
        final Member member = LoginHelper.getMember(mContext);

        if (member != null) {
            List<OrderUpdateJson> updateJsons = new ArrayList<>();
            // Each item becomes one OrderUpdateJson of goods id, attribute id and count, in list
            // order, and the whole array is serialized into the GoodsAttributeIdList field.
            for (int i = 0; i < list.size(); i++) {
                ShopCart shopCart = list.get(i);
                OrderUpdateJson orderUpdateJson = new OrderUpdateJson(
                        shopCart.GoodsId, shopCart.GoodsAttributeId,
                        shopCart.GoodsCount);
                updateJsons.add(orderUpdateJson);
            }
            String jsonStr = new JSONUtil<OrderUpdateJson>()
                    .CollectionToJsonStr(updateJsons);
            String url = "/GetAddOrderInit";
            MyParams params = new MyParams();
            params.addBodyParameter("GoodsAttributeIdList", jsonStr);
            params.addBodyParameter("UserId",
                    String.valueOf(member.getUserId()));
            new MyHttp(url, true, mContext, params).doPost(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    OrderVerifyJson orderVerifyJson = new JSONUtil<OrderVerifyJson>()
                            .JsonStrToObject(mResult, OrderVerifyJson.class);
                    // An unparsable reply, a non-zero Status and a transport failure all show the
                    // same network toast.
                    if (orderVerifyJson == null) {
                        Utils.MyToast("网络不给力呀~");
                    } else if (orderVerifyJson.Status == 0) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OrderVerifyActivity.class);
                        // list is the ArrayList built in subMitOrder, so the Serializable cast
                        // holds and the verify screen gets exactly the items sent.
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("OrderVerifyJson", orderVerifyJson);
                        startActivity(intent);

                    } else {
                        Utils.MyToast("网络不给力呀~");
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                    Utils.MyToast("网络不给力呀~");
                }

            });
        }
    }

    @Override
    public void getCartList(final boolean isChangeEdit) {
        // Forces normal mode before reloading. setEdit(true) makes setIsEdit toggle to false and
        // run its leave-edit branch, which restores the normal bar and selects all usable rows.
        // setEdit(false) afterwards still clears the flag when setIsEdit returned early on an
        // empty list.
        if (mShopCartAdapter != null) {
            mShopCartAdapter.setEdit(true);
            setIsEdit();
            mShopCartAdapter.setEdit(false);
        }

        // UserId and StationId go in the query string; the station is the agent id stored through
        // DBUtil.
        int uid = LoginHelper.getUId(mContext);
        int StationId = DBUtil.getAgentId(mContext);
        String url = "/GetShopCarList" + "?UserId=" + uid + "&StationId="
                + StationId;

        new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                parseCartList(mResult);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // A failed refresh keeps the rows already shown; only a failure before any adapter
                // exists switches to the empty state.
                if (mShopCartAdapter == null) {
                    setNoInfo();
                }
            }

            @Override
            public void mFinish() {
                // Ends the refresh spinner after success or failure; the null check covers a list
                // view that was never set up.
                super.mFinish();
                if (mPullToRefreshListView != null)
                    mPullToRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Publishes the count as a ShopCartAddEvent on the default EventBus for any subscriber.
     */
    private void reSetTotalCount(int TotalCount) {
        EventBus.getDefault().post(new ShopCartAddEvent(TotalCount));
    }

    private void parseCartList(String mResult) {
        ShopCartJson shopCartJson = new JSONUtil<ShopCartJson>()
                .JsonStrToObject(mResult, ShopCartJson.class);

        // A reply that fails to parse or has a non-zero Status posts a count of 0 and shows the
        // empty state.
        if (shopCartJson != null && shopCartJson.Status == 0) {
            reSetTotalCount(shopCartJson.TotalCount);

            // An empty DataList with Status 0 still posts TotalCount before the empty state is
            // shown.
            if (shopCartJson.DataList.size() == 0) {
                setNoInfo();
            } else {
                List<ShopCart> shopCarts = shopCartJson.DataList;

                if (mShopCartSelects == null)
                    mShopCartSelects = new ArrayList<ShopCartSelect>();
                else
                    mShopCartSelects.clear();

                List<ShopCart> usableCarts = new ArrayList<>();
                List<ShopCart> unusableCarts = new ArrayList<>();
                // Each group keeps server order, so a reply of A (state 1), B (any other state), C
                // (state 1) becomes rows A, C, B.
                for (int i = 0; i < shopCarts.size(); i++) {
                    ShopCart shopCart = shopCarts.get(i);
                    if (shopCart.GoodsState == 1)
                        usableCarts.add(shopCart);
                    else
                        unusableCarts.add(shopCart);
                }

                // Usable rows take the current isSelectAll as their first flag and true as their
                // second, so a refresh keeps the last select-all choice; unusable rows get false
                // for both.
                for (int i = 0; i < usableCarts.size(); i++) {
                    mShopCartSelects.add(new ShopCartSelect(isSelectAll, true,
                            usableCarts.get(i)));
                }

                for (int i = 0; i < unusableCarts.size(); i++) {
                    mShopCartSelects.add(new ShopCartSelect(false, false,
                            unusableCarts.get(i)));
                }

                // The first successful load builds the adapter, header and item-click handler
                // once; later loads only repaint.
                if (mShopCartAdapter == null) {
                    mShopCartAdapter = new ShopCartAdapter(mContext,
                            mShopCartSelects);
                    mShopCartAdapter.setReShowPrice(ShopCartFragment.this);
                    AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT);
                    final ListView lv = mPullToRefreshListView
                            .getRefreshableView();
                    View topView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_activity_cart_top, null);
                    topView.setLayoutParams(layoutParams);
                    // The header is added as not selectable, so taps on it trigger no item action.
                    lv.addHeaderView(topView, null, false);
                    mPullToRefreshListView.setAdapter(mShopCartAdapter);

                    mPullToRefreshListView
                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> arg0,
                                                        View view, int position, long arg3) {
                                    // The code maps list position 2 to index 0 of
                                    // mShopCartSelects; a tap opens goods details only for a
                                    // usable row and only outside edit mode.
                                    if (mShopCartSelects.get(position - 2).isUseful && !mShopCartAdapter.isEdit())
                                        startActivity(new Intent(mContext,
                                                GoodsInfoActivity.class).putExtra(
                                                "goodsId",
                                                mShopCartSelects.get(
                                                        position - 2).mShopCar.GoodsId));

                                }
                            });

                } else {
                    mShopCartAdapter.notifyDataSetChanged();
                }

                // The total and bottom bar are refreshed after the rows are rebuilt.
                showPrice();
                setHasInfo();
            }
        } else {
            reSetTotalCount(0);
            setNoInfo();
        }
    }

    /**
     * Sums price times count over rows that are both selected and usable; for example 12.5 × 2
     * plus 3.0 × 1 gives 28.0, formatted by Utils.setPrice. A missing or empty list switches to
     * the empty state instead.
     */
    @Override
    public void showPrice() {
        if (mShopCartSelects == null || mShopCartSelects.size() == 0) {
            setNoInfo();
        } else {
            double allPrice = 0;

            for (int i = 0; i < mShopCartSelects.size(); i++) {
                if (mShopCartSelects.get(i).isSelect && mShopCartSelects.get(i).isUseful)
                    allPrice += mShopCartSelects.get(i).mShopCar.GoodsPrice
                            * mShopCartSelects.get(i).mShopCar.GoodsCount;
            }

            allGoodsPrice.setText(Utils.setPrice(allPrice));
        }
    }

    private void setHasInfo() {
        // isShown keeps the slide-in from replaying while the bar is already visible.
        if (!cartBottomLayout.isShown()) {
            cartBottomLayout.startAnimation(mShowAction);
            cartBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the rows in place and slides the bottom bar out if it is showing; both null checks
     * let it run before any load.
     */
    private void setNoInfo() {
        if (mShopCartSelects != null) {
            mShopCartSelects.clear();
            if (mShopCartAdapter != null)
                mShopCartAdapter.notifyDataSetChanged();
        }
        if (cartBottomLayout.isShown()) {
            cartBottomLayout.startAnimation(mHiddenAction);
            cartBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips isSelectAll, then applies the new value: true becomes false with the unchecked icon,
     * and the reverse. Only usable rows change, so unusable rows stay out of the total.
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
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        selectAllTv.setCompoundDrawables(drawable, null, null, null);

        for (ShopCartSelect shopCartSelect : mShopCartSelects) {
            if (shopCartSelect.isUseful)
                shopCartSelect.isSelect = isSelectAll;
        }

        showPrice();
        mShopCartAdapter.notifyDataSetChanged();
    }

    /**
     * Same flip as selectAll but for isEditSelect, applied to every row including unusable ones,
     * and it leaves the total untouched.
     */
    private void selectEditAll() {
        Drawable drawable;
        if (isSelectEditAll) {
            drawable = getResources().getDrawable(R.drawable.cart_no);
            isSelectEditAll = false;
        } else {
            drawable = getResources().getDrawable(R.drawable.cart_ok);
            isSelectEditAll = true;
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        mSelectAllTvEdit.setCompoundDrawables(drawable, null, null, null);

        for (ShopCartSelect shopCartSelect : mShopCartSelects) {
            shopCartSelect.isEditSelect = isSelectEditAll;
        }

        mShopCartAdapter.notifyDataSetChanged();

    }

    /**
     * Handles only the four views registered with this fragment; the edit label, edit select-all
     * and delete button use their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all_tv: // 全选
                selectAll();
                break;
            case R.id.to_pay_btn: // 支付
                subMitOrder();
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.btn_stroll:
                toStroll();
                break;

            default:
                break;
        }

    }
}
