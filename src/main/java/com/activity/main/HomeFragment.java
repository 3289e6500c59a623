/*
 * Builds the market home screen from a fixed layout, a local station record and three asynchronous
 * HTTP requests: an advert carousel, template-driven image blocks and a horizontal strip of goods.
 * initTop reads the station from the local database and, when none is found, sends the user to
 * station selection and finishes the host activity. A CountDownTimer rewrites six digit views
 * every second. A java.util.Timer posts messages to a Handler so the carousel's ViewPager advances
 * every three seconds. onPause and onResume use isRun to stop and restart the carousel and to
 * restart the countdown. Every click path ends in an Intent carrying extras named goodsId,
 * goodsClassId, title or url.
 */
package com.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.main.adapter.AdHomeUpDownAdapter;
import com.activity.main.adapter.MsAdapter;
import com.activity.order.OrderActivity;
import com.activity.web.WebActivity;
import com.privario.ScreenSupport;
import com.db.DBUtil;
import com.db.Login;
import com.http.NetworkManager;
import com.http.json.ImageArray;
import com.http.json.JsonToAdImage;
import com.http.json.JsonToGoods;
import com.http.json.JsonToTemplate;
import com.http.json.template_group;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.model.a1.Agent;
import com.model.ad.AdImage;
import com.model.buy.Template;
import com.model.goods.Goods;
import com.model.goods.GoodsJsonStr;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tools.ImageUtils;
import tools.Utils;

import view.AdUpDown;
import view.MyScrollView;

/**
 * The fragment is its own page-change listener for the carousel and its own click listener for the
 * header and top-menu buttons, which are registered with this in initTop, initTopMenu and
 * initParams.
 */
public class HomeFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private Context mContext;
    private View baseView;
    private GridView gridView;
    private List<String> adList;
    private TextView h_tv, h_tv_1, m_tv, m_tv_1, s_tv, s_tv_1;
    private LinearLayout lyt_main_top;
    /**
     * onPause calls stopRef only in state 2, and onResume calls startRef only in state 3. So a
     * carousel that was never started, for example when no advert images arrived, stays at 1 and
     * is never started by a resume.
     */
    private int isRun = 1;//1、未开始 2、刷新中 3、停止刷新

    /**
     * 倒计时
     */
    private CountDownTimer cTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {

        // The timer's duration is Integer.MAX_VALUE ms with a 1000 ms interval, so in practice
        // this runs once a second for as long as the timer is not cancelled.
        @Override
        public void onTick(long millisUntilFinished) {
            // The returned string is split on commas, and fields 0, 1 and 2 fill the hour, minute
            // and second digit pairs, so it must hold at least three fields.
            String str = Utils.getNowToEndTime();
            String[] str_split = str.split(",");
            String h = str_split[0];
            String m = str_split[1];
            String s = str_split[2];
            // Each value is drawn as two separate digits. For example "5,42,7" shows 0 5, 4 2 and
            // 0 7, and for a longer value only its first two characters are shown.
            if (h.length() == 1) {
                h_tv.setText("0");
                h_tv_1.setText(h);
            } else {
                h_tv.setText(h.substring(0, 1));
                h_tv_1.setText(h.substring(1, 2));
            }
            if (m.length() == 1) {
                m_tv.setText("0");
                m_tv_1.setText(m);
            } else {
                m_tv.setText(m.substring(0, 1));
                m_tv_1.setText(m.substring(1, 2));
            }
            if (s.length() == 1) {
                s_tv.setText("0");
                s_tv_1.setText(s);
            } else {
                s_tv.setText(s.substring(0, 1));
                s_tv_1.setText(s.substring(1, 2));
            }
        }

        // With the Integer.MAX_VALUE duration this is reached only after about 24.8 days of
        // ticking, and nothing happens then.
        @Override
        public void onFinish() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext must be set before init, because init uses it for database reads, adapters and
        // Intents.
        mContext = getActivity();
        baseView = inflater.inflate(R.layout.caichang_home, container, false);

        // All view lookups in init go through baseView rather than getView(), because the view has
        // not yet been returned to the framework at this point.
        init();
        return baseView;
    }

    /**
     * 初始化
     */
    private void init() {
        // initView has to run first: it assigns lyt_main_top, gridView and the six digit views
        // that the countdown ticks and setGridView write to. initTop may finish the host activity
        // when no station is stored, but the calls that follow still run.
        initView();
        initTop();
        initflow();
        initGetMu();

        initTopMenu();

        setTimer();
        getMsData();
    }


    /**
     * Cancelling before starting makes repeated calls, from init and then from every onResume,
     * restart one countdown instead of stacking ticks.
     */
    private void setTimer() {
        if (cTimer != null) {
            cTimer.cancel();
            cTimer.start();
        }
    }

    /**
     * Called from onPause, so that ticks do not keep writing to the views while the fragment is
     * not shown.
     */
    private void stopTimer() {
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    /**
     * A failed database read is swallowed and treated like no stored station. Either way the user
     * is sent to StationSelectActivity and the host activity is finished. Otherwise the station
     * name labels the area button.
     */
    private void initTop() {
        baseView.findViewById(R.id.imageViewBackToMobileHome).setOnClickListener(this);
        baseView.findViewById(R.id.imageViewHeadSearch).setOnClickListener(this);
        baseView.findViewById(R.id.scanBtn).setOnClickListener(this);
        TextView areaBtn = (TextView) baseView.findViewById(R.id.areaBtn);
        areaBtn.setOnClickListener(this);
        Agent agent = null;
        try {
            agent = DBUtil.getAgent(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (agent == null) {
            startActivity(new Intent(mContext, StationSelectActivity.class));
            getActivity().finish();
        } else {
            areaBtn.setText(agent.name);
        }
    }

    /**
     * 开始刷新
     */
    private void startRef() {
        // The state is set to running before scheduling, so an onPause that follows will call
        // stopRef.
        isRun = 2;
        // A new Timer is built on every start because a cancelled java.util.Timer cannot schedule
        // again.
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                // TimerTask.run executes on the Timer's background thread. It only posts what=1 to
                // handler, which changes the ViewPager page on the thread that owns handler.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 1000, 3000); // 1s后启动任务，每3s执行一次

    }

    /**
     * 停止刷新
     */
    private void stopRef() {
        isRun = 3;
        // Cancelling discards the timer together with its task, and startRef later builds fresh
        // ones.
        timer.cancel();

    }

    /**
     * 初始化
     */
    private void initView() {

        lyt_main_top = (LinearLayout) baseView.findViewById(R.id.lyt_main_top);
        gridView = (GridView) baseView.findViewById(R.id.horizontal_grid);

        MyScrollView mScrollView = (MyScrollView) baseView.findViewById(R.id.pull_refresh_scrollview);
        // The top bar starts fully transparent, and the scroll listener below fades it in.
        lyt_main_top.getBackground().setAlpha(0);

        mScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {

                if (lyt_main_top != null) {

                    if (lyt_main_top.getHeight() > 0) {
                        // The alpha ramps linearly over twice the bar height. With a 100 px bar,
                        // mH is 200, so y=50 gives 50/200*255 = 63, and any y of 200 or more gives
                        // 255. A height of 0, before layout, is skipped, which avoids dividing by
                        // zero.
                        int mH = lyt_main_top.getHeight() * 2;
                        if (y < mH) {

                            int alpha = (int) ((new Float(y)) / (new Float(mH)) * 255);

                            lyt_main_top.getBackground().setAlpha(alpha);
                        } else {
                            lyt_main_top.getBackground().setAlpha(255);
                        }
                    }
                }
            }
        });


        /******** 广告数据 **************/
        AdUpDown adUpDown = (AdUpDown) baseView.findViewById(R.id.ad_updown);
        // The close icon hides the whole ad block with GONE, and nothing in this class shows it
        // again.
        ImageView del_ad = (ImageView) baseView.findViewById(R.id.del_ad_up_down);

        del_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                baseView.findViewById(R.id.ad_all_layout).setVisibility(View.GONE);
            }
        });
        // getData must fill adList before the adapter is built, because the adapter is handed that
        // list.
        getData();
        adUpDown.initView(new AdHomeUpDownAdapter(mContext, adList));


        /******** 倒计时 **************/
        h_tv = (TextView) baseView.findViewById(R.id.h_tv);
        h_tv_1 = (TextView) baseView.findViewById(R.id.h_tv_1);
        m_tv = (TextView) baseView.findViewById(R.id.m_tv);
        m_tv_1 = (TextView) baseView.findViewById(R.id.m_tv_1);
        s_tv = (TextView) baseView.findViewById(R.id.s_tv);
        s_tv_1 = (TextView) baseView.findViewById(R.id.s_tv_1);
    }

    /**
     * The scrolling text banner gets three fixed entries and makes no network call.
     */
    private void getData() {

        adList = new ArrayList<String>();
        adList.add("全场优惠，半小时送货上门！");
        adList.add("商品安全保障可追溯！");
        adList.add("七分钱快速支付，会生活，会赚钱！");
    }

    /**
     * Requests the first page of 20 goods with class 0, an empty keyword and agent_id fixed to 3
     * rather than the stored station. A failed request is ignored, which leaves the grid empty.
     */
    private void getMsData() {
        int page = 1;
        String keyword = "";
        int classId = 0;
        String url = NetworkManager.mUrlHead + "/goods/GoodsList?pageSize=20&pageIndex=" + page + "&nav=已上架商品" +
                "&agent_id=" + 3 +
                "&goods_class_id=" + classId + "&keyword=" + keyword;
        HttpUtils_2 httpUtils = new HttpUtils_2();
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                GoodsJsonStr result = JsonToGoods.getGoodsJsonStr(responseInfo.result);
                List<Goods> goodsList = JsonToGoods.getGoodsList(result);
                // The response may arrive after the fragment has been detached, and setGridView
                // needs getActivity() for display metrics, so a detached fragment drops the
                // result.
                if (getActivity() == null) {
                    return;
                }
                setGridView(goodsList);
            }
        });


    }


    //初始化秒杀gridView
    private void setGridView(final List<Goods> goodsList) {
        // The grid scrolls sideways because its width is set to fit every item in one row, with
        // the column count equal to the item count. For example, 5 goods at density 2 give a width
        // of 5*103*2 = 1030 px and columns of 200 px.
        int size = goodsList.size();
        int length = 100;

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length + 3) * density);
        int itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
        gridView.setColumnWidth(itemWidth); // 设置列表项宽
        gridView.setHorizontalSpacing(3); // 设置列表项水平间距
        // NO_STRETCH keeps each column at itemWidth, so the columns do not share out the extra
        // width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size); // 设置列数量=列表集合数
        MsAdapter adapter = new MsAdapter(mContext, goodsList);
        gridView.setAdapter(adapter);

        // position indexes the same goodsList that was handed to MsAdapter, so the clicked cell's
        // id becomes the goodsId extra.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("goodsId", goodsList.get(position).id);
                intent.setClass(mContext, GoodsInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始换flow
     */
    private void initflow() {

        // -1 stands for no station, whether the lookup failed or threw. In that case no request is
        // sent, so the carousel is never built and isRun stays 1.
        int agent_id = -1;
        try {
            agent_id = DBUtil.getAgentId(mContext);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (agent_id != -1) {
            // The query is a flat list of key/value pairs: the station id, type 2 and a fixed
            // name.
            String url = NetworkManager.mUrlHead + "/advert/Find?m=2&query=[" +
                    "'agent_id'," + agent_id + "," +
                    "'type',2," +
                    "'name','社区菜场轮换']";
            HttpUtils_2 http = new HttpUtils_2();
            http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String s) {
                    Utils.MyToast(NetworkManager.NET_ERROR);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Utils.Logs(responseInfo.result);
                    // The parsed result may be null or empty, and initViewFlow checks for that
                    // before touching any views.
                    AdImage ad = JsonToAdImage.getAdImage(responseInfo.result);
                    initViewFlow(ad);
                }
            });
        }
    }

    /**
     * The pager and its refresh timer are set up only when at least one image arrived. Otherwise
     * the carousel area keeps its layout defaults.
     */
    private void initViewFlow(final AdImage ad) {

        if (ad != null && ad.array != null && ad.array.size() >= 1) {
            // imageList is shared by CustomAdapter, the auto-advance handler and the dot row, so
            // it must be assigned before initParams builds any of them.
            imageList = ad.array;
            initParams();
        }
    }

    private ViewPager vp;
    private LinearLayout pointContainer;
    private List<ImageArray> imageList;

    private void initParams() {


        /**
         * 设置轮换图片
         * */
        // 添加RelativeLayout
        RelativeLayout pager_rel = (RelativeLayout) baseView.findViewById(R.id.pager_rel);
        // The carousel height is the screen width divided by 2.2. For example, a 1080 px wide
        // screen gives 490 px.
        int ADHeight = (int) (ScreenSupport.getWidth(getActivity()) / 2.2);

        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ADHeight);
        pager_rel.setLayoutParams(pagerParams);

        vp = (ViewPager) baseView.findViewById(R.id.vp_content);
        vp.setOnPageChangeListener(this);
        pointContainer = (LinearLayout) baseView.findViewById(R.id.ll_container);

        // 1,根据知道集合的数量创建一组点
        for (int i = 0; i < imageList.size(); i++) {
            // Adds one 8 dp dot per image. The first dot starts selected with shape_is, and each
            // later dot uses shape_no with a 10 dp left gap. onPageSelected later swaps the
            // backgrounds by index, so the dot count must match the page count.
            View point = new View(mContext);

            // 初始化布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dip2px(8), dip2px(8));

            // 给点添加背景选择器
            if (i != 0) {
                point.setBackgroundResource(R.drawable.shape_no);

                // 给点设置左边距
                params.leftMargin = dip2px(10);
            } else {
                point.setBackgroundResource(R.drawable.shape_is);
            }

            // 给容器添加点
            pointContainer.addView(point, params);
        }

        // 给viewpager设置适配器
        vp.setAdapter(new CustomAdapter());

        // Refresh starts only after the adapter is set, so the first tick, one second later,
        // already has pages to move through.
        startRef();
    }

    /**
     * Each page is inflated fresh in instantiateItem and removed in destroyItem, with no
     * recycling. Because the inflated view itself is returned as the page key, isViewFromObject
     * can compare by identity.
     */
    class CustomAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        /**
         * container viewpager 通过位置获取内部对应界面
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View rootView = View.inflate(mContext, R.layout.ad_viewpager_item,
                    null);
            ImageView ivItem = (ImageView) rootView.findViewById(R.id.iv_item);
            // Image URLs are the server prefix followed by each item's original_path.
            ImageUtils.setImg(mContext, ivItem, NetworkManager.mUrlHead + imageList.get(position).original_path);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            container.addView(rootView, params);
            return rootView;
        }
    }

    /**
     * 轮播图
     */
    private Timer timer;
    private TimerTask task;

    /**
     * Shared by the handler and onPageSelected, so after a manual swipe the auto-advance continues
     * from the page the user chose.
     */
    int viewPagerPosition = 0;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment, and handleMessage runs there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:

                    // The index wraps at the end. With 3 images it goes 0, 1, 2 and then back to
                    // 0.
                    if (viewPagerPosition + 1 == imageList.size()) {
                        viewPagerPosition = 0;
                    } else {
                        viewPagerPosition = viewPagerPosition + 1;
                    }
                    vp.setCurrentItem(viewPagerPosition);

                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * dp转换px
     */
    private Integer dip2px(int dp) {
        // Rounds by adding 0.5 before truncating. For example, 8 dp at density 1.5 gives 12.5,
        // which becomes 12 px.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        // 公式: px = dp * (dpi/160)
        int px = (int) (dp * density + .5f);
        return px;
    }

    @Override
    public void onPause() {

        super.onPause();
        // Only a running carousel is stopped, which leaves state 1 (never started) unchanged for
        // onResume.
        if (isRun == 2) {
            stopRef();
        }

        // The countdown is always cancelled on pause and restarted in onResume.
        stopTimer();
    }

    @Override
    public void onResume() {

        super.onResume();
        // onResume also runs right after the first onCreateView. At that point isRun is 1 or 2, so
        // startRef is not called twice.
        if (isRun == 3) {
            startRef();
        }
        // On the first display this is the second setTimer call after init. The cancel inside
        // setTimer keeps it to a single countdown.
        setTimer();
    }

    @Override
    public void onPageScrolled(int i, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the auto-advance index in step with manual swipes, then highlights exactly the dot
        // at position.
        viewPagerPosition = position;
        int count = pointContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View point = pointContainer.getChildAt(i);
            point.setBackgroundResource(position == i ? R.drawable.shape_is
                    : R.drawable.shape_no);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    // 初始换get详情
    private void initGetMu() {

        // -1 means no stored station or a failed read, and then the template blocks are not
        // requested.
        int agent_id = -1;
        try {
            agent_id = DBUtil.getAgentId(mContext);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (agent_id != -1) {
            String url = NetworkManager.mUrlHead + "/app_template/Find?m=2&query=[" +
                    "'agent_id'," + agent_id + "," +
                    "'name','社区菜场']";

            HttpUtils_2 http = new HttpUtils_2();
            http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException e, String s) {
                    Utils.MyToast(NetworkManager.NET_ERROR);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Utils.Logs(responseInfo.result);
                    Template getmuDetails = JsonToTemplate
                            .getTemplate(responseInfo.result);
                    if (getmuDetails != null) {
                        // mContext is cast to MainActivity, so this fragment needs that host. When
                        // the host is finishing, the inflation and view work is skipped.
                        if(((MainActivity)mContext).isActivityFinish){
                            return;
                        }
                        getAdLayout(baseView, getmuDetails);
                    }
                    return;
                }
            });
        }
    }

    /**
     * 通过获取到的模版内容，设置自定义广告组件
     *
     * @param view
     * @param getmuDetails
     */
    private void getAdLayout(View view, Template getmuDetails) {
        // Walks every group and each of its group_pic entries in order, and chooses a layout by
        // the entry's type string. The single-image type reads pic 0, and each three-image type
        // reads pics 0 to 2. Entries with any other type string add nothing. Each block's height
        // is half the screen width, and the blocks are appended to home_bottom_ad in the order
        // they were found.
        if (getmuDetails == null || view == null)
            return;
        LinearLayout home_bottom_ad = (LinearLayout) view
                .findViewById(R.id.home_bottom_ad);
        LayoutInflater inflater = getActivity().getLayoutInflater();

        List<template_group> template_group = getmuDetails.remark;
        List<View> listView = new ArrayList<View>();
        for (int i = 0; i < template_group.size(); i++) {
            for (int j = 0; j < template_group.get(i).group_pic.size(); j++) {
                //一副风格
                if (template_group.get(i).group_pic.get(j).type.equals("1副")) {
                    // The single-image type uses home_lottype_three with one clickable image.
                    View parentView = inflater.inflate(
                            R.layout.home_lottype_three, null);
                    LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ScreenSupport.getWidth(getActivity()) / 2);
                    parentView.setLayoutParams(params);

                    ImageView img = (ImageView) parentView.findViewById(R.id.home_lot3_1);
                    ImageUtils.setImg(mContext,
                            img,
                            NetworkManager.mUrlHead
                                    + template_group.get(i).group_pic.get(j).pic.get(0).path);
                    final Template.template_pic_attr attr = template_group.get(i).group_pic.get(j).pic.get(0);
                    img.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr);
                        }
                    });
                    listView.add(parentView);
                }

                //三副,上下右
                else if (template_group.get(i).group_pic.get(j).type
                        .equals("3副,上下右")) {
                    // This three-image type maps to home_lottype_four, with pics 0, 1 and 2 bound
                    // to lottype4_1, lottype4_2 and lottype4_3.
                    View parentView = inflater.inflate(
                            R.layout.home_lottype_four, null);
                    LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ScreenSupport.getWidth(getActivity()) / 2);
                    parentView.setLayoutParams(params);

                    ImageView img = (ImageView) parentView.findViewById(R.id.lottype4_1);
                    ImageUtils.setImg(mContext, img, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(0).path);
                    final Template.template_pic_attr attr = template_group.get(i).group_pic.get(j).pic.get(0);
                    img.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr);
                        }
                    });

                    ImageView img2 = (ImageView) parentView.findViewById(R.id.lottype4_2);
                    ImageUtils.setImg(mContext, img2, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(1).path);
                    final Template.template_pic_attr attr2 = template_group.get(i).group_pic.get(j).pic.get(1);
                    img2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr2);
                        }
                    });

                    ImageView img3 = (ImageView) parentView.findViewById(R.id.lottype4_3);
                    ImageUtils.setImg(mContext, img3, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(2).path);
                    final Template.template_pic_attr attr3 = template_group.get(i).group_pic.get(j).pic.get(2);
                    img3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr3);
                        }
                    });

                    listView.add(parentView);

                }
                // 三附,左上下
                else if (template_group.get(i).group_pic.get(j).type
                        .equals("3副,左上下")) {
                    // This three-image type maps to home_lottype_five, with pics bound in order to
                    // home_lot5_1 through home_lot5_3.
                    View parentView = inflater.inflate(
                            R.layout.home_lottype_five, null);
                    LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ScreenSupport.getWidth(getActivity()) / 2);
                    parentView.setLayoutParams(params);


                    ImageView img = (ImageView) parentView.findViewById(R.id.home_lot5_1);
                    ImageUtils.setImg(mContext, img, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(0).path);
                    final Template.template_pic_attr attr = template_group.get(i).group_pic.get(j).pic.get(0);
                    img.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr);
                        }
                    });

                    ImageView img2 = (ImageView) parentView.findViewById(R.id.home_lot5_2);
                    ImageUtils.setImg(mContext, img2, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(1).path);
                    final Template.template_pic_attr attr2 = template_group.get(i).group_pic.get(j).pic.get(1);
                    img2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr2);
                        }
                    });

                    ImageView img3 = (ImageView) parentView.findViewById(R.id.home_lot5_3);
                    ImageUtils.setImg(mContext, img3, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(2).path);
                    final Template.template_pic_attr attr3 = template_group.get(i).group_pic.get(j).pic.get(2);
                    img3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr3);
                        }
                    });
                    listView.add(parentView);
                }
                // 三附,左中右
                else if (template_group.get(i).group_pic.get(j).type
                        .equals("3副,左中右")) {
                    // This three-image type maps to home_lottype_two, with pics bound in order to
                    // the three home_lot2 images.
                    View parentView = inflater.inflate(
                            R.layout.home_lottype_two, null);
                    LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ScreenSupport.getWidth(getActivity()) / 2);
                    parentView.setLayoutParams(params);
                    //第一张
                    ImageView img = (ImageView) parentView.findViewById(R.id.home_lot2_1img);
                    ImageUtils.setImg(mContext, img, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(0).path);
                    final Template.template_pic_attr attr = template_group.get(i).group_pic.get(j).pic.get(0);

                    img.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr);
                        }
                    });


                    //第二张
                    ImageView img2 = (ImageView) parentView.findViewById(R.id.home_lot2_2img);
                    ImageUtils.setImg(mContext, img2, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(1).path);
                    final Template.template_pic_attr attr2 = template_group.get(i).group_pic.get(j).pic.get(1);

                    img2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr2);
                        }
                    });


                    //第三张
                    ImageView img3 = (ImageView) parentView.findViewById(R.id.home_lot2_3img);
                    ImageUtils.setImg(mContext, img3, NetworkManager.mUrlHead + template_group.get(i).group_pic.get(j).pic.get(2).path);
                    final Template.template_pic_attr attr3 = template_group.get(i).group_pic.get(j).pic.get(2);
                    // The tag is set only on this image. The click handler still uses the captured
                    // attr3, not the tag.
                    img3.setTag(attr3);
                    img3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            jumpToActivity(attr3);
                        }
                    });
                    listView.add(parentView);
                }
            }
        }
        // The blocks are added to the container only after the whole template has been walked.
        for (int i = 0; i < listView.size(); i++) {
            home_bottom_ad.addView(listView.get(i));
        }
    }

    /**
     * The type must be non-empty and all digits, or nothing happens. Type 1 opens goods detail and
     * type 2 opens a goods class, both with value parsed as an int. Type 4 opens a web page with
     * value as the url. Type 3 and any other number do nothing. For example, type "2" with value "
     * 15 " opens GoodsScreenDetail with goodsClassId 15, because value is trimmed.
     */
    private void jumpToActivity(Template.template_pic_attr attr) {
        String value = attr.value.trim();
        if ("".equals(attr.type.trim()) || !TextUtils.isDigitsOnly(attr.type.trim())) {
            return;
        }
        int iType = Utils.toInt(attr.type.trim());
        String title = attr.title;
        Intent intent = new Intent();
        switch (iType) {
            case 1:
                intent.setClass(mContext, GoodsInfoActivity.class);
                intent.putExtra("goodsId", Integer.parseInt(value));
                intent.putExtra("title", title);
                break;
            case 2:
                intent.setClass(mContext, GoodsScreenDetail.class);
                intent.putExtra("goodsClassId", Integer.parseInt(value));
                intent.putExtra("title", title);
                break;
            case 3:
                return;
            case 4:
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("url", value);
                intent.putExtra("title", title);
                break;
            default:
                return;
        }
        // Reached only for types 1, 2 and 4, because every other case returns before an Intent is
        // fully set up.
        startActivity(intent);
    }

    /**
     * Opens goods detail from an id string, which must parse as an int for the goodsId extra.
     */
    private void ClickGoods(String mGoodsID) {
        Intent intent = new Intent(mContext, GoodsInfoActivity.class);
        intent.putExtra("goodsId", Integer.parseInt(mGoodsID));
        startActivity(intent);
    }

    /**
     * These four images route to onClick through this, where each id maps to a fixed class id or
     * to the order screen. start then wires four more buttons.
     */
    private void initTopMenu() {
        /**
         * 初始化四大模块
         * */

        ImageView hot = (ImageView) baseView.findViewById(R.id.home_hot_list_txt);
        ImageView week = (ImageView) baseView
                .findViewById(R.id.home_week_preference_txt);
        ImageView xiaoqu = (ImageView) baseView.findViewById(R.id.home_fruit_type_txt);
        ImageView order = (ImageView) baseView.findViewById(R.id.home_order_flow_txt);

        hot.setOnClickListener(this);
        week.setOnClickListener(this);
        xiaoqu.setOnClickListener(this);
        order.setOnClickListener(this);
        start();

    }

    /**
     * 四个分类入口的监听
     */
    private void start() {

        // Each of these four buttons opens GoodsScreenDetail through jumpToGoodsClass with a fixed
        // title and class id: 4, 22, 74 or 63.
        ImageView index_order_btn = (ImageView) baseView.findViewById(R.id.index_order_btn);
        ImageView index_history_btn = (ImageView) baseView.findViewById(R.id.index_history_btn);
        ImageView index_collect_btn = (ImageView) baseView.findViewById(R.id.index_collect_btn);
        ImageView index_life_journey_btn = (ImageView) baseView.findViewById(R.id.index_life_journey_btn);

        index_order_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                jumpToGoodsClass("放心蔬菜", 4);
            }
        });

        index_history_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                jumpToGoodsClass("应季水果", 22);
            }
        });

        index_collect_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                jumpToGoodsClass("有机专区", 74);
            }
        });

        index_life_journey_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                jumpToGoodsClass("特供专区", 63);
            }
        });

    }

    /**
     * Builds the same extras that jumpToActivity sets for type 2, with goodsClassId as an int and
     * title as a string.
     */
    private void jumpToGoodsClass(String title, int goodsClassId) {
        Intent intent = new Intent();
        intent.setClass(mContext, GoodsScreenDetail.class);
        intent.putExtra("goodsClassId", goodsClassId); //菜场分类编号
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        // The first three cases open fixed goods classes 68, 64 and 67 with fixed titles.
        switch (view.getId()) {
            case R.id.home_hot_list_txt:
                Intent intent = new Intent();
                intent.setClass(mContext, GoodsScreenDetail.class);
                intent.putExtra("goodsClassId", 68);
                intent.putExtra("title", "本周特惠");
                startActivity(intent);
                break;

            case R.id.home_week_preference_txt:
                Intent i = new Intent();
                i.setClass(mContext, GoodsScreenDetail.class);
                i.putExtra("goodsClassId", 64);
                i.putExtra("title", "热销排行");
                startActivity(i);
                break;

            case R.id.home_fruit_type_txt:
                Intent ii = new Intent();
                ii.setClass(mContext, GoodsScreenDetail.class);
                ii.putExtra("goodsClassId", 67);
                ii.putExtra("title", "鲜达专享");
                startActivity(ii);
                break;

            case R.id.home_order_flow_txt:

                // The order screen needs a logged-in user, so anyone else is sent to LoginActivity
                // instead.
                if (Login.isLogin(mContext)) {
                    startActivity(new Intent(mContext, OrderActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;

            case R.id.imageViewBackToMobileHome:
                ((MainActivity) mContext).showMenu();
                break;

            case R.id.imageViewHeadSearch:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;

            case R.id.scanBtn:
                startActivity(new Intent(mContext, ScanActivity.class));
                break;

            case R.id.areaBtn:
                startActivity(new Intent(mContext, StationSelectActivity.class));
                // Finishing after opening station selection mirrors initTop's path for a missing
                // station, so a fresh home screen is built for the newly chosen station.
                getActivity().finish();
                break;

        }

    }
}
