/*
 * Runs the order-grabbing home screen: two fragments swapped inside fly_main by the bottom tabs,
 * plus a left drawer that shows the user's profile and links to other screens. initView registers
 * for EventBus events, builds the fragments and selects tab 0, then shows the cached user info
 * before asking the server for fresh info. setSelected is the one place the tab changes, driven by
 * tab clicks, the back key and GrabToReceiveEvent, and it keeps currentTabIndex, isFirst and the
 * tab styling in step. Drawer entries close the drawer and open their target 200 ms later through
 * delayed. Location updates from the base class are passed on to fragments that implement
 * ILocation.
 */
package com.activity.grab;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.grab.base.GrabBaseLocationActivity;
import com.activity.grab.fragment.GrabIngFragment;
import com.activity.grab.fragment.GrabMyOrderFragment;
import com.activity.grab.interf.ILocation;
import com.activity.web.WebActivity;
import com.base.MainBaseFragment;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.grab.GrabUserInfo;
import com.model.grab.event.GrabToReceiveEvent;

import de.greenrobot.event.EventBus;

import tools.ImageUtils;
import tools.StatusBarUtil;
import tools.uncommon.MyPhoneUtil;

import view.CircularImage;

/**
 * 抢单的主页面
 */
@SuppressWarnings("ALL")
public class GrabMainActivity extends GrabBaseLocationActivity {

    @Bind(android.support.design.R.id.left)
    RelativeLayout mLeft;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.fly_main)
    FrameLayout mFlyMain;
    @Bind(R.id.img_grab_will)
    ImageView mImgGrabWill;
    @Bind(R.id.tv_grab_will)
    TextView mTvGrabWill;
    @Bind(R.id.lyt_grab_will)
    LinearLayout mLytGrabWill;
    @Bind(R.id.img_main_grab_my_order)
    ImageView mImgMainGrabMyOrder;
    @Bind(R.id.tv_main_grab_my_order)
    TextView mTvMainGrabMyOrder;
    @Bind(R.id.lyt_main_grab_my_order)
    LinearLayout mLytMainGrabMyOrder;
    @Bind(R.id.img_head)
    CircularImage mImgHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.tv_state)
    TextView mTvState;
    @Bind(R.id.tv_verify)
    TextView mTvVerify;
    @Bind(R.id.lyt_data)
    LinearLayout mLytData;
    @Bind(R.id.lyt_user_info)
    LinearLayout mLytUserInfo;
    @Bind(R.id.lyt_talk)
    LinearLayout mLytTalk;
    @Bind(R.id.lyt_msg)
    LinearLayout mLytMsg;
    @Bind(R.id.lyt_info)
    LinearLayout mLytInfo;
    @Bind(R.id.lyt_set)
    LinearLayout mLytSet;
    @Bind(R.id.lyt_kf)
    LinearLayout mLytKf;
    @Bind(R.id.lyt_top)
    LinearLayout mLytTop;
    @Bind(R.id.lyt_account)
    LinearLayout mLytAccount;
    @Bind(R.id.lyt_friend)
    LinearLayout mLytFriend;

    /**
     * Index 0 is GrabIngFragment and index 1 is GrabMyOrderFragment. The positions passed to
     * setSelected index this array, so they must stay within 0..1.
     */
    private MainBaseFragment[] fragments;
    private FragmentManager fragmentManager;
    /**
     * Starts at 1111, outside the array. This start value is never used as an index, because
     * isFirst skips the hide on the first selection.
     */
    private int currentTabIndex = 1111;// 那个Fragment现在正显示着
    /**
     * Cleared by the first setSelected call. While it is true, setSelected runs even when position
     * equals currentTabIndex.
     */
    private boolean isFirst = true;// 是否首次选中
    /**
     * Holds the last info shown, from either the database or the server. It is null until one of
     * them supplies data, and the head and user-info clicks read it.
     */
    public GrabUserInfo grabUserInfo;
    /**
     * Created on the first request and reused afterwards with a new url.
     */
    private MyHttp myHttp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_main;
    }

    /**
     * Undoes the registration made in initView, so the bus stops delivering events to a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //收到待接单事件时，切换到我的订单页面
    public void onEventMainThread(GrabToReceiveEvent grabToReceiveEvent) {
        // EventBus calls this by name on the main thread because the activity registers in
        // initView. If tab 1 is already showing, only currentTabIndex is reassigned.
        setSelected(1);
    }

    /**
     * Must run after the views are bound, because setSelected(0) styles the tab views and adds
     * fragment 0 into fly_main.
     */
    private void initFragment() {
        fragments = new MainBaseFragment[]{
                new GrabIngFragment(),
                new GrabMyOrderFragment()
        };
        fragmentManager = getSupportFragmentManager();
        setSelected(0);
    }

    /**
     * 切换显示的Fragment
     *
     * @param position 选中position 正常位置 0~1
     */
    private void setSelected(int position) {
        // Example: the first call, setSelected(0), restyles the tabs, skips the hide, adds
        // fragment 0 and shows it. A later setSelected(1) hides fragment 0, adds fragment 1 and
        // shows it. Calling setSelected(1) again skips this block.
        if (isFirst || currentTabIndex != position) {
            changeStyle(position);
            FragmentTransaction trx = fragmentManager.beginTransaction();
            if (isFirst) {
                // Flips isFirst to false, so every later switch hides the fragment that was
                // showing before.
                isFirst = !isFirst;
            } else
                trx.hide(fragments[currentTabIndex]);
            // Each fragment is added only once and afterwards toggled with hide and show, so its
            // view stays alive between tab switches.
            if (!fragments[position].isAdded()) {
                trx.add(R.id.fly_main, fragments[position]);
            }
            // commitAllowingStateLoss lets the switch run even after the activity's state would
            // have been saved, for example when triggered by an event or the back key, without
            // throwing.
            trx.show(fragments[position]).commitAllowingStateLoss();
            toRefresh(position);
        }
        // Assigned on every call, including calls that changed nothing.
        currentTabIndex = position;
    }

    /**
     * 如果该页面已创建，则刷新
     *
     * @param position 位置
     */
    private void toRefresh(int position) {
        // isCreate is a flag kept on the fragment. onMainResume is called only when it is set, so
        // a fragment not yet marked as created gets no refresh call here.
        if (fragments[position].isCreate) {
            fragments[position].onMainResume();
        }
    }

    /**
     * 改变样式 底部导航显示
     *
     * @param index 改变的位置
     */
    private void changeStyle(int index) {
        // Every tab except the chosen one is first reset to the gray, unselected look, and then
        // the switch colors the chosen one. An index other than 0 or 1 leaves both tabs gray.
        if (index != 0) {
            mImgGrabWill.setImageResource(R.drawable.grab_ing);
            mTvGrabWill.setTextColor(getResources().getColor(R.color.gray));
        }

        if (index != 1) {
            mImgMainGrabMyOrder.setImageResource(R.drawable.grab_wait);
            mTvMainGrabMyOrder.setTextColor(getResources().getColor(R.color.gray));
        }

        switch (index) {
            case 0:
                mImgGrabWill.setImageResource(R.drawable.grab_ing_2);
                mTvGrabWill.setTextColor(getResources().getColor(R.color.my_green));
                break;
            case 1:
                mImgMainGrabMyOrder.setImageResource(R.drawable.grab_wait_2);
                mTvMainGrabMyOrder.setTextColor(getResources().getColor(R.color.my_green));
                break;
        }
    }

    /**
     * Skipping the superclass call leaves the bundle without the fragment and view state that the
     * superclass would add.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不允许保存fragment的状态
    }

    @Override
    protected void initView() {
        // Registration comes before the fragments are built, so a GrabToReceiveEvent arriving
        // later can switch tabs.
        EventBus.getDefault().register(this);
        initFragment();
        getGrabUserInfo();
        /* 设置顶部partternBar的 padding */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, the top bar is padded by the status bar height, which keeps its
            // content below the status bar.
            int statusHeight = StatusBarUtil.getStatusBarHeight(this);
            mLytTop.setPadding(0, statusHeight, 0, 0);
        }
    }

    @Override
    public void locationInfo(double latitude, double longitude, String poiName) {
        // A location can arrive before initFragment has built the array, and in that case it is
        // dropped.
        if (fragments == null || fragments.length == 0) return;
        for (MainBaseFragment fragment : fragments) {
            // Only fragments implementing ILocation receive the update, and each gets the same
            // latitude, longitude and place name.
            if (fragment instanceof ILocation) {
                ((ILocation) fragment).locationInfo(latitude, longitude, poiName);
            }
        }
    }

    /**
     * initView has already run setSelected(0), so currentTabIndex is 0 or 1 here and never the
     * 1111 start value.
     */
    @Override
    public void onBackPressed() {
        //当不处于首页时，回到首页
        if (currentTabIndex == 0) {
            super.onBackPressed();
        } else {
            setSelected(0);
        }
    }

    /**
     * 获取到用户信息
     */

    private void getGrabUserInfo() {
        //先获取 在设置数据库中的值
        initSetUserInfo();
        //然后再从网络获取
        String url = "/GetGrabUserInfo?UserId=" + LoginHelper.getUId(mContext);
        // The same MyHttp is reused on later refreshes, with only its url replaced.
        if (myHttp == null) {
            myHttp = new MyHttp(url);
        } else {
            myHttp.reSetUrl(url);
        }

        myHttp.doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                // An unparsable reply yields null and is handled like a non-zero Status: a toast
                // appears and the cached info stays on screen.
                GrabUserInfo grabUserInfo = new JSONUtil<GrabUserInfo>().JsonStrToObject(mResult, GrabUserInfo.class);
                if (grabUserInfo == null || grabUserInfo.Status != 0) {
                    toast("网络不给力呀~");
                    return;
                }
                //获取到了用户信息 设置到数据库中
                DBUtil.saveGrabUserInfo(grabUserInfo, mContext);
                //在对视图进行显示
                showGrabUserInfo(grabUserInfo);
            }

            @Override
            public void mFailure(Exception e, String msg) {
                // A network failure also only shows the toast, leaving on screen whatever
                // initSetUserInfo displayed.
                toast("网络不给力呀~");
            }
        });
    }

    /**
     * 设置显示用户信息
     */
    private void initSetUserInfo() {
        // Nothing is shown when the database holds no saved info, and grabUserInfo then stays null
        // until the server replies.
        GrabUserInfo grabUserInfo = DBUtil.getGrabUserInfo(mContext);
        if (grabUserInfo == null) return;
        showGrabUserInfo(grabUserInfo);

    }

    /**
     * 显示GrabUserInfo到视图上
     */
    private void showGrabUserInfo(GrabUserInfo grabUserInfo) {
        // Stored before the views are updated, so the click handlers read the same info that is on
        // screen.
        this.grabUserInfo = grabUserInfo;
        ImageUtils.setImg(mContext, mImgHead, grabUserInfo.UserImg);
        mTvName.setText(grabUserInfo.UserName);
        // A UserState other than 1 to 4 leaves mTvState and mTvVerify as they were.
        switch (grabUserInfo.UserState) {
            case 1://帐号正常
                mTvState.setText("编号：" + grabUserInfo.UserNumber);
                // For a normal account the verify label is hidden but keeps its space, because
                // INVISIBLE is used rather than GONE.
                mTvVerify.setVisibility(View.INVISIBLE);
                mTvVerify.setText("已认证");
                break;
            case 2://待完善资料
                mTvState.setText("待完善资料");
                mTvVerify.setVisibility(View.VISIBLE);
                mTvVerify.setText("认证");
                break;
            case 3://实名认证中
                mTvState.setText("实名认证中");
                mTvVerify.setVisibility(View.VISIBLE);
                mTvVerify.setText("查看");
                break;
            case 4://冻结中
                mTvState.setText("冻结中");
                mTvVerify.setVisibility(View.VISIBLE);
                mTvVerify.setText("查看");
                break;
        }
        // A level outside 1..5 shows one star. For example, UserLevel 3 gives 3 stars, while 0 or
        // 7 gives 1.
        if (grabUserInfo.UserLevel <= 5 && grabUserInfo.UserLevel >= 1) {
            mRatingBar.setRating(grabUserInfo.UserLevel);
        } else {
            mRatingBar.setRating(1);
        }
    }

    /**
     * 打开侧滑页
     */
    public void showDrawerLayout() {
        // Guards against a call before the views are bound or after unbind has cleared them.
        if (mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }


    @OnClick({R.id.lyt_grab_will, R.id.lyt_data, R.id.lyt_main_grab_my_order,
            R.id.lyt_kf, R.id.img_head, R.id.lyt_user_info, R.id.lyt_set,
            R.id.lyt_talk, R.id.lyt_msg, R.id.lyt_account, R.id.lyt_friend, R.id.lyt_info})
    public void onClick(View view) {
        // Tab clicks switch fragments at once. Drawer entries go through delayed, so the drawer
        // closes before the next screen opens.
        switch (view.getId()) {
            case R.id.lyt_grab_will:
                setSelected(0);
                break;
            case R.id.lyt_main_grab_my_order:
                setSelected(1);
                break;
            case R.id.lyt_kf://拨打电话
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        MyPhoneUtil.callPhone(mContext);
                    }
                });
                break;

            //点击头像
            case R.id.img_head:
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        // grabUserInfo is read when the delayed action runs, 200 ms after the
                        // click, not at the moment of the click.
                        startActivity(new Intent(mContext, GrabJobActivity.class)
                                .putExtra("GrabUserInfo", grabUserInfo));
                    }
                });
                break;

            //数据和我的账户
            case R.id.lyt_data:
            // Both entries open the same account screen.
            case R.id.lyt_account:
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        startActivity(new Intent(mContext, GrabMyAccountActivity.class));
                    }
                });
                break;

            //点击 用户身份
            case R.id.lyt_user_info:
                // Without loaded info there is no state to route on, so the click is ignored and
                // the drawer stays open, because delayed is never reached.
                if (grabUserInfo == null) return;
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        // UserState picks the destination: 1 opens the user card with the info, 2
                        // opens GrabVerifyUserActivity, 3 opens GrabMyUserVerifyActivity and 4
                        // only shows a toast. Any other value does nothing.
                        switch (grabUserInfo.UserState) {
                            case 1://帐号正常
                                GrabMyUserCardActivity.startUserCardActivity(mContext, grabUserInfo);
                                break;
                            case 2://待完善资料
                                startActivity(new Intent(mContext, GrabVerifyUserActivity.class));
                                break;
                            case 3://实名认证中
                                startActivity(new Intent(mContext, GrabMyUserVerifyActivity.class));
                                break;
                            case 4://冻结中
                                toast("账户冻结中，如有疑问请联系客服");
                                break;
                        }
                    }
                });
                break;

            //教程攻略
            case R.id.lyt_talk:
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        WebActivity.startWebActivity(mContext,
                                "www.service.example/image/upload/common/GrabCourseRule.html", "教程攻略");
                    }
                });
                break;
            case R.id.lyt_msg:
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        startActivity(new Intent(mContext, GrabActivityActivity.class));
                    }
                });
                break;
            case R.id.lyt_friend:
                // Shown immediately, and the drawer is not closed.
                toast("敬请期待");
                break;
            case R.id.lyt_info:
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        startActivity(new Intent(mContext, GrabMyInfoActivity.class));
                    }
                });
                break;
            case R.id.lyt_set:
                delayed(new IDelayed() {
                    @Override
                    public void delayed() {
                        startActivity(new Intent(mContext, GrabSettingActivity.class));
                    }
                });
                break;
        }
    }

    /**
     * 关闭左侧菜单，延迟200毫秒后执行
     */
    private void delayed(final IDelayed iDelayed) {
        // Closing first and then waiting 200 ms lets the drawer start closing before the new
        // screen or the phone call begins.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }

        // A Handler created with no arguments uses the calling thread's Looper. onClick runs on
        // the main thread, so the delayed action runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                iDelayed.delayed();
            }
        }, 200);
    }

    /**
     * The callback that delayed runs after the drawer-close pause. Each drawer action implements
     * it as an anonymous class.
     */
    interface IDelayed {
        void delayed();
    }
}
