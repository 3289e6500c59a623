/*
 * Shows a home screen for the chosen station: a pull-to-refresh list of template rows under a
 * header with a banner carousel, a function-button grid, scrolling notices and a horizontal
 * flash-sale strip. At start it reads the stored agent, draws every section from JSON cached in
 * SPUtils, then turns on refreshing. A pull asks the presenter for banners, and setHomeBannerList
 * with isLoadOther true requests the remaining four sections. Each set method parses a JSON
 * string, caches it only after its checks pass and updates the widgets, so cached and fresh data
 * take the same path. Scrolling fades the top bar and toggles a back-to-top button, and the
 * lifecycle callbacks pause and resume the moving header widgets.
 */
package com.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.activity.center.TopUpActivity;
import com.activity.center.WishActivity;
import com.activity.goods.GoodsInfoActivity;
import com.activity.goods.SearchActivity;
import com.activity.grab.GrabMainActivity;
import com.activity.main.MainActivity;
import com.activity.main.StationSelectActivity;
import com.activity.main.adapter.HomeAdapter;
import com.activity.main.adapter.ItemFunctionAdapter;
import com.activity.main.adapter.MsAdapter;
import com.activity.main.dialog.JfDialog;
import com.activity.main.helper.StartHelper;
import com.activity.main.presenter.HomePresenter;
import com.activity.main.view.IHomeView;
import com.activity.order.AddressListActivity;
import com.activity.order.OrderActivity;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.base.MainBaseFragment;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.solrirel.qianjidaojia.a1.R;
import com.model.ad.AdImage;
import com.model.ad.AdImageJson;
import com.model.ad.HomeFunction;
import com.model.ad.HomeFunctionJson;
import com.model.ad.NoticeJson;
import com.model.ad.NoticeModel;
import com.model.buy.Template;
import com.model.buy.TemplateArray;
import com.model.buy.TemplateJson;
import com.model.center.UserSexItem;
import com.model.goods.GoodsList;
import com.model.goods.GoodsListJson;
import com.model.user.Agent;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import tools.ImageUtils;
import tools.MyAnimationUtils;
import tools.SPUtils;
import tools.Utils;
import tools.uncommon.HomeUtils;
import tools.uncommon.ViewUtils;

import view.AdCountdown;
import view.AdViewPager;
import view.GridViewFixedHeight;
import view.pullview.DJRefreshHeaderView;

public class HomeFragment extends MainBaseFragment<HomePresenter> implements View.OnClickListener, IHomeView {

    /**
     * Filled by the view binder from the inflated layout; this list carries the header view plus
     * the template rows.
     */
    @Bind(R.id.swipe_target) ListView mListView;
    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.tv_area) TextView tv_area;//地区
    @Bind(R.id.lyt_area) LinearLayout lytArea;
    @Bind(R.id.lyt_search) LinearLayout mLytSearch;//搜索布局
    @Bind(R.id.lyt_head_search) LinearLayout mLayoutHeadSearch;//搜索框
    @Bind(R.id.lyt_main_top) LinearLayout lytMainTop;
    @Bind(R.id.img_top) ImageView imgTop;//置顶图标
    private View headerView;//头部
    private View mBaseView;
    /**
     * -1 means no station is stored; initData then closes the hosting activity.
     */
    private int mStationId = -1;

    private AdCountdown mAdCountdown;//秒杀布局
    private AdViewPager mAdViewPager;//轮播图
    private ViewFlipper mViewFlipper;
    private LinearLayout mLytMs;//秒杀大布局
    private RecyclerView mRecyclerView;//秒杀
    private ImageView mDelAdImg;//删除
    private LinearLayout lytAllAd;//总共的、通知、秒杀的布局
    private GridViewFixedHeight mGridViewFixedHeight;
    private ItemFunctionAdapter mItemFunctionAdapter;
    private List<HomeFunction> mHomeFunctionList;
    private List<GoodsList> mGoodsLists;
    private ImageView mImgFunctionBg;//10按钮的背景
    private MsAdapter recyclerAdapter;
    /**
     * Scroll distance in pixels (80dp) over which the top bar fades from transparent to opaque.
     */
    private int topHeight;
    /**
     * Height of the pull-to-refresh header, used to fade the top bar while the list is pulled
     * down.
     */
    private float refreshHeadHeight;//刷新头的高

    /**
     * Keeps the root view because initView later finds the refresh header in it, then runs the
     * whole setup.
     */
    @Override protected void initView(View baseView) {
        mBaseView = baseView;
        init();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override protected Activity getActivityContext() {
        return getActivity();
    }

    /**
     * Order matters: the station id is read first, and the header widgets must be found before
     * initClick wires the delete button and the scroll math. setHomeInfo then fills those widgets,
     * and the countdown can only start once initHeadView has found it.
     */
    private void init() {
        initData();
        initView();
        initHeadView();
        initClick();
        setHomeInfo();
        // onResume also calls setTimer, so the countdown restarts on every resume as well.
        mAdCountdown.setTimer();
    }

    /**
     * With no stored agent id the user gets a prompt and the activity is finished, but the rest of
     * init still runs in this call.
     */
    private void initData() {
        topHeight = Utils.dip2px(80, mContext);
        mStationId = DBUtil.getAgentId(mContext);
        if (mStationId == -1) {
            Utils.MyToast("请先选择地区");
            getActivity().finish();
        }
    }

    private void initView() {
        // A user pull restarts the chain at the banner request; onLoadFinish clears the spinner
        // afterwards.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                mPresenter.getHomeBannerList(mStationId);
            }
        });

        DJRefreshHeaderView mHeaderView =
            (DJRefreshHeaderView) mBaseView.findViewById(R.id.swipe_refresh_header);
        this.refreshHeadHeight = getResources().getDimension(R.dimen.refresh_header_height_jd);
        mHeaderView.setOnMoveBackI(new DJRefreshHeaderView.OnMoveBackI() {
            // y is the header's pull offset: with a 100px header, y 50 gives alpha 0.5 and the bar
            // half visible, and y 100 hides it fully.
            @Override public void onMove(int y, boolean isComplete, boolean automatic) {
                float alpha = y / refreshHeadHeight;
                lytMainTop.setAlpha(1 - alpha);
            }
        });

        // The bar background starts transparent; the scroll listener raises it to 255 once the
        // header has moved topHeight pixels.
        lytMainTop.getBackground().setAlpha(0);

        ViewUtils.setEmptyView(mContext, mListView, R.drawable.empty_goods);
    }

    //初始化头
    private void initHeadView() {
        // Inflated without a parent, so no container layout params are applied; every header
        // widget is found here before the header is added to the list.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_head, null);
        mLytMs = (LinearLayout) headerView.findViewById(R.id.lyt_ms);
        mRecyclerView = (RecyclerView) headerView.findViewById(R.id.recycler_view);
        mAdCountdown = (AdCountdown) headerView.findViewById(R.id.ad_count_down);
        mViewFlipper = (ViewFlipper) headerView.findViewById(R.id.viewFlipper);
        mDelAdImg = (ImageView) headerView.findViewById(R.id.del_ad_up_down);
        lytAllAd = (LinearLayout) headerView.findViewById(R.id.ad_all_layout);
        mAdViewPager = (AdViewPager) headerView.findViewById(R.id.pager_rel);//轮播图
        mGridViewFixedHeight = (GridViewFixedHeight) headerView.findViewById(R.id.gridView_function);
        mImgFunctionBg = (ImageView) headerView.findViewById(R.id.img_function_bg);

        // Added here, before setHomeTemplate sets any adapter, so the header sits above the
        // template rows.
        mListView.addHeaderView(headerView);//添加到LISTVIEW中
    }

    private void initClick() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * OnScrollListener.SCROLL_STATE_IDLE {空闲状态}
             * OnScrollListener.SCROLL_STATE_TOUCH_SCROLL {滚动状态},手指在屏幕上.
             * OnScrollListener.SCROLL_STATE_FLING {触摸后滚动}
             */
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state is handled, so the button changes at most once per scroll
                // rather than on every frame.
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        //判断滚动到顶部、
                        if (mListView.getFirstVisiblePosition() <= 3) {
                            if (imgTop.isShown()) {
                                imgTop.startAnimation(
                                    MyAnimationUtils.getPushUpOutAnimation(mContext));
                                imgTop.setVisibility(View.GONE);
                            }
                        } else {
                            if (!imgTop.isShown()) {
                                Animation anim =
                                    MyAnimationUtils.getPushUpInAnimation(mContext);
                                imgTop.startAnimation(anim);
                                imgTop.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
                // getTop turns negative as the header scrolls up. With topHeight 240px (80dp at
                // density 3), a 120px scroll gives alpha 127, so the bar is about half opaque and
                // the area and search backgrounds sit at 128.
                int getY = Math.abs(headerView.getTop());//获取LISTVIEW的HEAD头滚动的距离
                if (getY < topHeight) {
                    int alpha = (int) (new Float(getY) / new Float(topHeight) * 255);
                    lytMainTop.getBackground().setAlpha(alpha);
                    lytArea.getBackground().setAlpha(255 - alpha);
                    mLytSearch.getBackground().setAlpha(255 - alpha);
                } else {
                    lytMainTop.getBackground().setAlpha(255);
                    lytArea.getBackground().setAlpha(0);
                    mLytSearch.getBackground().setAlpha(0);
                }
            }
        });

        mDelAdImg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Hides the whole notice and flash-sale wrapper; nothing in this class makes it
                // visible again.
                lytAllAd.setVisibility(View.GONE);
            }
        });

        // These three clicks are routed to onClick, which switches on the view id.
        mLayoutHeadSearch.setOnClickListener(this);
        imgTop.setOnClickListener(this);
        lytArea.setOnClickListener(this);
    }

    /**
     * Stops the refresh animation no matter which path started it.
     */
    @Override public void onLoadFinish() {
        super.onLoadFinish();
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Without a stored agent it opens station selection with the fromHome extra. Otherwise it
     * draws each section from cached JSON and, after 500 ms, switches the layout into its
     * refreshing state.
     */
    private void setHomeInfo() {

        Agent agent = DBUtil.getAgent(mContext);
        if (agent == null) {
            startActivity(
                new Intent(mContext, StationSelectActivity.class).putExtra("fromHome", "fromHome"));
        } else {
            tv_area.setText("社区: " + agent.name);
            // Each setter returns without change when the cached string yields nothing usable.
            setHomeFunction((String) SPUtils.get(mContext, "GET_HOME_FUNCTION_DATA", ""));
            // Passing false keeps the cached banner from being saved again and from firing the
            // other presenter requests.
            setHomeBannerList((String) SPUtils.get(mContext, "GET_FLOW", ""), false);
            setHomeNoticeList((String) SPUtils.get(mContext, "GET_UP_DOWN_DATA", ""));
            setCategoryGoodsList((String) SPUtils.get(mContext, "GET_MS", ""));
            setHomeTemplate((String) SPUtils.get(mContext, "GET_MU", ""));

            // The null checks guard against the view being unbound during the 500 ms delay, and
            // post defers the call to the layout's message queue.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    if (swipeToLoadLayout != null) {
                        swipeToLoadLayout.post(new Runnable() {
                            @Override public void run() {
                                if (swipeToLoadLayout != null) {
                                    swipeToLoadLayout.setRefreshing(true);
                                }
                            }
                        });
                    }
                }
            }, 500);
        }
    }

    /**
     * Only Status 0 with exactly HomeUtils.FUNCTION_COUNT buttons is cached and shown; any other
     * count leaves the previous grid and cache untouched. gotoFunction's position fallback handles
     * positions 0 to 9.
     */
    @Override public void setHomeFunction(String jsonStr) {
        HomeFunctionJson homeFunctionJson =
            new JSONUtil<HomeFunctionJson>().JsonStrToObject(jsonStr, HomeFunctionJson.class);
        if (homeFunctionJson != null && homeFunctionJson.Status == 0) {
            List<HomeFunction> homeFunctions = homeFunctionJson.DataList;
            if (homeFunctions != null && homeFunctions.size() == HomeUtils.FUNCTION_COUNT) {
                SPUtils.put(mContext, "GET_HOME_FUNCTION_DATA", jsonStr);
                setFunctionAdapter(homeFunctions);
                // A blank ButtonBg falls back to a white background so an earlier image does not
                // linger.
                if (!Utils.isNulls(homeFunctionJson.ButtonBg)) {
                    ImageUtils.setImg(mContext, mImgFunctionBg, homeFunctionJson.ButtonBg);
                } else {
                    mImgFunctionBg.setImageResource(R.color.white);
                }
            }
        }
    }

    /**
     * Reuses one list instance because the adapter is built once around it. Clearing and refilling
     * lets notifyDataSetChanged show the new items, whereas a new list would leave the adapter on
     * the old one.
     */
    private void setFunctionAdapter(List<HomeFunction> homeFunctions) {
        if (mHomeFunctionList == null) {
            mHomeFunctionList = new ArrayList<>();
        } else {
            mHomeFunctionList.clear();
        }
        mHomeFunctionList.addAll(homeFunctions);
        if (mItemFunctionAdapter == null) {
            mItemFunctionAdapter =
                new ItemFunctionAdapter(mContext, mHomeFunctionList, new ItemFunctionAdapter.IFunctionBack() {
                    @Override public void back(int position, HomeFunction homeFunction) {
                        gotoFunction(position, homeFunction);
                    }
                });
            mGridViewFixedHeight.setAdapter(mItemFunctionAdapter);
        } else {
            mItemFunctionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing or empty list returns early, keeping the notices already in the flipper and the
     * cached JSON.
     */
    @Override public void setHomeNoticeList(String jsonStr) {
        NoticeJson noticeJson =
            new JSONUtil<NoticeJson>().JsonStrToObject(jsonStr, NoticeJson.class);
        if (noticeJson != null && noticeJson.Status == 0) {
            List<NoticeModel> noticeModels = noticeJson.DataList;
            if (noticeModels == null || noticeModels.size() == 0) return;
            SPUtils.put(mContext, "GET_UP_DOWN_DATA", jsonStr);
            initViewFlipper(noticeModels);
        }
    }

    /**
     * Removing the old children first keeps repeated refreshes from stacking duplicate notices;
     * each row keeps its own NoticeModel for the click jump.
     */
    private void initViewFlipper(List<NoticeModel> noticeModels) {
        mViewFlipper.removeAllViews();
        for (final NoticeModel noticeModel : noticeModels) {
            View childView = LayoutInflater.from(mContext).inflate(R.layout.item_home_ad_updown, null);
            TextView tv = (TextView) childView.findViewById(R.id.txt);
            tv.setText(noticeModel.NoticeText);

            childView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    String title = noticeModel.NoticeTitle;
                    String value = noticeModel.NoticeValue;
                    int type = noticeModel.NoticeType;
                    StartHelper.jumpToActivity(title, value, type, mContext);
                }
            });

            mViewFlipper.addView(childView);
        }
    }

    /**
     * Unlike the other parsers this one never checks Status. A non-empty list shows the flash-sale
     * section and caches the JSON, an empty or missing list hides it, and a null parse changes
     * nothing.
     */
    @Override public void setCategoryGoodsList(String jsonStr) {
        GoodsListJson goodsListJson =
            new JSONUtil<GoodsListJson>().JsonStrToObject(jsonStr, GoodsListJson.class);
        if (goodsListJson != null) {
            final List<GoodsList> goodsList = goodsListJson.DataList;
            if (goodsList != null && goodsList.size() != 0) {
                mLytMs.setVisibility(View.VISIBLE);
                SPUtils.put(mContext, "GET_MS", jsonStr);
                // Same reuse rule as setFunctionAdapter: MsAdapter holds mGoodsLists, so the list
                // is refilled in place.
                if (mGoodsLists == null) {
                    mGoodsLists = new ArrayList<>();
                } else {
                    mGoodsLists.clear();
                }
                mGoodsLists.addAll(goodsList);

                // The first load sets the RecyclerView up as a single horizontal row (span count
                // 1) and attaches the click handler; later loads only notify.
                if (recyclerAdapter == null) {
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());

                    recyclerAdapter = new MsAdapter(mGoodsLists, mContext);
                    recyclerAdapter.setOnItemClickListener(new MsAdapter.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                            Intent intent = new Intent();
                            // position indexes the shared list, so it reads whatever goods are
                            // currently displayed.
                            intent.putExtra("goodsId", mGoodsLists.get(position).GoodsId);
                            intent.setClass(mContext, GoodsInfoActivity.class);
                            startActivity(intent);
                        }

                        @Override public void onItemLongClick(View view, int position) {
                        }
                    });

                    StaggeredGridLayoutManager layoutManager =
                        new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setAdapter(recyclerAdapter);
                } else {
                    recyclerAdapter.notifyDataSetChanged();
                }
            } else {
                mLytMs.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * A null parse or an empty list returns early, so a failed banner load also skips the
     * follow-up requests. With isLoadOther true the banner JSON is cached and the other four
     * sections are requested for the same station.
     */
    @Override public void setHomeBannerList(String jsonStr, boolean isLoadOther) {
        AdImageJson adImageJson =
            new JSONUtil<AdImageJson>().JsonStrToObject(jsonStr, AdImageJson.class);
        if (adImageJson == null) return;
        if (adImageJson.DataList == null || adImageJson.DataList.size() == 0) return;
        setAdViewPager(adImageJson.DataList);
        if (isLoadOther) {
            SPUtils.put(mContext, "GET_FLOW", jsonStr);
            mPresenter.getHomeFunction(mStationId);
            mPresenter.getHomeNoticeList(mStationId);
            mPresenter.getCategoryGoodsList(mStationId, -1, "", 20, 1,
                0);
            mPresenter.getHomeTemplate(mStationId);
        }
    }

    private void setAdViewPager(List<AdImage> DataList) {
        // Each banner click hands its Template to jumpToActivity, the same path the list's ad
        // clicks use.
        mAdViewPager.setPointCount(DataList, new AdViewPager.JumpInterface() {
            @Override public void jump(Template template) {
                jumpToActivity(template);
            }
        });
    }

    /**
     * A null parse, a finishing MainActivity, missing TemplateContent or a missing root view each
     * return before caching, so only a template that is actually shown gets saved. The cast
     * requires the host activity to be MainActivity.
     */
    @Override public void setHomeTemplate(String jsonStr) {
        TemplateJson templateJson =
            new JSONUtil<TemplateJson>().JsonStrToObject(jsonStr, TemplateJson.class);
        if (templateJson == null) return;
        List<TemplateArray> templateArray = templateJson.TemplateContent;
        if (((MainActivity) mContext).isActivityFinish) return;
        if (templateArray == null) return;
        if (mBaseView == null) return;
        SPUtils.put(mContext, "GET_MU", jsonStr);
        // A new HomeAdapter replaces the list's rows on every call instead of notifying an
        // existing one.
        HomeAdapter homeAdapter = new HomeAdapter(mContext, templateArray);
        homeAdapter.setOnAdClick(new HomeAdapter.OnAdClick() {
            @Override public void back(Template template) {
                if (template != null) {
                    jumpToActivity(template);
                }
            }
        });
        mListView.setAdapter(homeAdapter);
    }

    private void jumpToActivity(Template template) {
        // Value is trimmed so surrounding whitespace from the server string never reaches
        // StartHelper.
        String value = template.Value.trim();
        String title = template.Title;
        StartHelper.jumpToActivity(title, value, template.Type, mContext);
    }

    /**
     * Status 0 opens JfDialog, any other status shows the server message as a toast, and a null
     * result is ignored.
     */
    @Override public void setSignIn(UserSexItem userSexItem) {
        if (userSexItem != null) {
            switch (userSexItem.getStatus()) {
                case 0:
                    new JfDialog(getActivity()).show();
                    break;
                default:
                    Utils.MyToast(userSexItem.getMessage());
                    break;
            }
        }
    }

    /**
     * Three routes. A button with ButtonIsReplace 1 jumps by its own title, value and type. Type 6
     * picks a screen by matching ButtonValue against fixed labels, and an unmatched label does
     * nothing. Any other button falls back to its grid position, 0 to 9.
     */
    private void gotoFunction(int position, HomeFunction homeFunction) {
        if (homeFunction == null) return;
        if (homeFunction.ButtonIsReplace == 1) {
            StartHelper.jumpToActivity(homeFunction.ButtonTitle, homeFunction.ButtonValue,
                homeFunction.ButtonType, mContext);
        } else if (homeFunction.ButtonType == 6) {
            switch (homeFunction.ButtonValue) {
                case "充值":
                    gotoActivity(TopUpActivity.class);
                    break;
                case "查订单":
                    gotoActivity(OrderActivity.class);
                    break;
                case "签到":
                    jf();
                    break;
                case "收藏夹":
                    gotoActivity(WishActivity.class);
                    break;
                case "抢单":
                    gotoActivity(GrabMainActivity.class);
                    break;
                case "收货地址":
                    // This label checks login itself because it adds the fromCenter extra, which
                    // gotoActivity cannot pass.
                    if (!LoginHelper.isLogin(mContext)) {
                        LoginHelper.startLoginActivity(mContext);
                    } else {
                        startActivity(
                            new Intent(mContext, AddressListActivity.class).putExtra("fromCenter",
                                true));
                    }
                    break;
                case "七分钱":
                    ViewUtils.showSevenPay(mContext);
                    break;
            }
        } else {
            // For example, position 5 opens StartHelper with value -2 and type 2. Positions 1 to 3
            // go through the login checks in gotoActivity or jf, and position 4 only shows a
            // toast.
            switch (position) {
                case 0:
                    ViewUtils.showSevenPay(mContext);
                    break;
                case 1:
                    gotoActivity(WishActivity.class);
                    break;
                case 2:
                    gotoActivity(OrderActivity.class);
                    break;
                case 3:
                    jf();
                    break;
                case 4:
                    toast("敬请期待");
                    break;
                case 5:
                    StartHelper.jumpToActivity("天天特惠", "-2", 2,
                        mContext);
                    break;
                case 6:
                    StartHelper.jumpToActivity("热销排行", "-3", 2,
                        mContext);
                    break;
                case 7:
                    StartHelper.jumpToActivity("新品尝鲜", "-4", 2,
                        mContext);
                    break;
                case 8:
                    StartHelper.jumpToActivity("会员专享", "-5", 2,
                        mContext);
                    break;
                case 9:
                    StartHelper.jumpToActivity("关于我们",
                        "http://www.app.example/api/v1/upload/common/AboutUs.html",
                        4, mContext);
                    break;
            }
        }
    }

    /**
     * Login gate: a logged-out user is sent to the login screen instead of the target.
     */
    private void gotoActivity(Class<?> c) {
        if (!LoginHelper.isLogin(mContext)) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            startActivity(new Intent(mContext, c));
        }
    }

    /**
     * Needs the member's user id, so without a stored member it asks for login; the result comes
     * back through setSignIn.
     */
    private void jf() {
        Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);

        } else {
            int uid = member.getUserId();
            mPresenter.userSignIn(uid);
        }
    }

    /**
     * lyt_area reopens station selection, lyt_head_search opens search, and img_top smooth-scrolls
     * back to the header.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_area:
                startActivity(new Intent(mContext, StationSelectActivity.class));
                break;
            case R.id.lyt_head_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.img_top:
                mListView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Stops the carousel, countdown and flipper while paused; onResume restarts all three. The
     * null checks cover calls made before init has found them.
     */
    @Override public void onPause() {
        super.onPause();

        if (mAdViewPager != null) mAdViewPager.onPause();
        if (mAdCountdown != null) mAdCountdown.stopTimer();
        if (mViewFlipper != null) mViewFlipper.stopFlipping();
    }

    @Override public void onResume() {
        super.onResume();

        if (mAdViewPager != null) mAdViewPager.onResume();
        if (mAdCountdown != null) mAdCountdown.setTimer();
        if (mViewFlipper != null) mViewFlipper.startFlipping();
    }

    /**
     * Clearing the flipper's children drops the notice rows and their click listeners along with
     * the old view.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();

        if (mViewFlipper != null) mViewFlipper.removeAllViews();
    }
}
