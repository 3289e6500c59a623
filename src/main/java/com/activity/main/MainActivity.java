/*
 * Hosts the five-tab main screen: a bottom bar over a body container, with each tab backed by one
 * fragment. On start it sends the user to station selection when no agent id is stored. Otherwise
 * it checks for an update, wires the bar and shows tab 0. setSelected switches tabs for the bar
 * clicks, the logout event and changeToMainFragment. It hides the old fragment, adds the new one
 * on first use, restyles the bar and asks the fragment to refresh. An EventBus event keeps the
 * cart badge count current.
 */
package com.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.center.fragment.CenterFragment;
import com.activity.main.fragment.ClassificationFragment;
import com.activity.main.fragment.FindFragment;
import com.activity.main.fragment.HomeFragment;
import com.activity.main.fragment.ShopCartFragment;
import com.base.ActivityStackManager;
import com.base.BaseActivity;
import com.base.BaseFragment;
import com.base.MainBaseFragment;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.UserLogout;
import com.model.goods.ShopCartAddEvent;
import com.umeng.analytics.MobclickAgent;
import com.solvefen.UpdateChecker;

import de.greenrobot.event.EventBus;

import tools.Utils;

import view.anim.AnimationProvider;

public class MainActivity extends BaseActivity {
    private ImageView homeIV, feileiIV, teIV,  cartIV, meIV;
    private TextView homeTV, fenleiTV, teTV, meTV;
    private LinearLayout homeLayout, fenleiLayout, teLayout,  meLayout;
    private RelativeLayout cartLayout;

    /**
     * The order matters: indices 0 to 4 match the tab indices used by setSelected, changeStyle and
     * the click listener.
     */
    private BaseFragment[] fragments;
    private FragmentManager fragmentManager;
    /**
     * currentTabIndex is the tab now shown, while index is the tab being selected and is read by
     * toRefresh.
     */
    private int currentTabIndex;
    private int index;


    /**
     * Holds the time of the last Back press that showed the exit hint. Starting at 0 makes the
     * first press show the hint.
     */
    private long exitTime = 0;

    private TextView mTvCartNum;
    /**
     * Stays true until the first setSelected call, which has no previous fragment to hide.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStackManager.getInstance().exitActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // This registration is paired with unregister in onDestroy. Greenrobot EventBus delivers
        // to the onEventMainThread methods below on the main thread.
        EventBus.getDefault().register(this);
        MobclickAgent.updateOnlineConfig(this);
        LoginHelper.upLoadClientId(this);
        LoginHelper.loginVerify(mContext);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    //接收到分发到事件
    public void onEventMainThread(UserLogout userLogout) {
        // A logout returns the screen to the home tab, because the cart and user tabs are only
        // reachable through the bar when logged in.
        changeToMainFragment();
    }

    public void onEventMainThread(ShopCartAddEvent shopCartAddEvent) {
        // A null event or a total of zero hides the badge. Any other total is shown as its number;
        // for example, TotalCount 3 shows "3".
        if (shopCartAddEvent == null || shopCartAddEvent.TotalCount == 0) {
            mTvCartNum.setVisibility(View.GONE);

        } else {
            mTvCartNum.setVisibility(View.VISIBLE);
            mTvCartNum.setText(String.valueOf(shopCartAddEvent.TotalCount));

        }
    }


    /**
     * The body is empty and does not call super, so nothing is put into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    private void init() {
        // An id of -1 means no agent is stored: the user goes to city selection and this activity
        // closes without building the tabs.
        if (DBUtil.getAgentId(this) == -1) {
            selectStation();
        } else {
            UpdateChecker.checkForDialog(this,
                    "http://api.shop.example/api/v1/Mobile/V1.asmx/UpdateVersion?VersionType=0");
            initBottom();
            initFragment();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back exits on a double press. A press more than 2000 ms after the last hint shows
            // the hint and restarts the window, and a press within the window finishes. For
            // example, presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms
            // show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Utils.MyToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the Back press, so the default handling does not close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void selectStation() {
        Intent intent = new Intent(this, StationSelectActivity.class);
        startActivity(intent);
        finish();
    }

    private void initBottom() {
        mTvCartNum = (TextView) findViewById(R.id.tv_cart_num);
        homeLayout = (LinearLayout) findViewById(R.id.homeLayout);
        homeIV = (ImageView) findViewById(R.id.homeIV);
        homeTV = (TextView) findViewById(R.id.homeTV);
        fenleiLayout = (LinearLayout) findViewById(R.id.fenleiLayout);
        feileiIV = (ImageView) findViewById(R.id.feileiIV);
        fenleiTV = (TextView) findViewById(R.id.fenleiTV);
        cartLayout = (RelativeLayout) findViewById(R.id.cartLayout);
        cartIV = (ImageView) findViewById(R.id.cartIV);
        teLayout = (LinearLayout) findViewById(R.id.teLayout);
        teIV = (ImageView) findViewById(R.id.teIV);
        teTV = (TextView) findViewById(R.id.teTV);
        meLayout = (LinearLayout) findViewById(R.id.meLayout);
        meIV = (ImageView) findViewById(R.id.meIV);
        meTV = (TextView) findViewById(R.id.meTV);

        MyBottomListener listener = new MyBottomListener();
        homeLayout.setOnClickListener(listener);
        fenleiLayout.setOnClickListener(listener);
        cartLayout.setOnClickListener(listener);
        teLayout.setOnClickListener(listener);
        meLayout.setOnClickListener(listener);
    }

    private void initFragment() {
        fragments = new BaseFragment[]{
                new HomeFragment(),
                new ClassificationFragment(),
                new ShopCartFragment(),
                new FindFragment(),
                new CenterFragment()
        };
        fragmentManager = getSupportFragmentManager();
        // Only tab 0 goes through a fragment transaction here; the other fragments are added when
        // they are first selected.
        setSelected(0);
    }


    /**
     * 选择当前显示的fragment
     *
     * @param position
     */
    public void setSelected(int position) {
        index = position;
        // Reselecting the tab already shown does nothing except the assignment at the end. The
        // very first call always runs, so tab 0 gets shown.
        if (isFirst || currentTabIndex != index) {
            changeStyle(index);
            FragmentTransaction trx = fragmentManager.beginTransaction();
            if (isFirst) {
                isFirst = !isFirst;
            } else {
                // The old fragment is hidden rather than removed, so it keeps its views when the
                // user switches back.
                trx.hide(fragments[currentTabIndex]);
            }
            // The isAdded check keeps a fragment from being added twice. For example, going from
            // tab 0 to 3 and back to 0 adds tab 3 once and afterwards only hides and shows it.
            if (!fragments[index].isAdded()) {

                trx.add(R.id.lyt_body, fragments[index]);
            }
            // commitAllowingStateLoss lets the switch commit even after the activity's state has
            // been saved.
            trx.show(fragments[index]).commitAllowingStateLoss();
            // Fragments whose isCreate is still false are skipped, so a fragment shown for the
            // first time is not asked to refresh.
            toRefresh();

        }
        currentTabIndex = index;
    }

    //执行刷新操作
    private void toRefresh() {
        //如果界面已经加载完成，而且是MainBaseFragment 才触发刷新，否则不触发
        if (fragments[index] instanceof MainBaseFragment && ((MainBaseFragment) fragments[index]).isCreate) {
            ((MainBaseFragment) fragments[index]).onMainResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shown tab every time the activity returns to the foreground, not only on
        // tab switches.
        toRefresh();
    }

    /**
     * Resets every tab except the chosen one to its gray, unselected look, then gives the chosen
     * tab its selected icon, green text and animation. The cart tab (2) has no icon or text swap;
     * it only animates.
     */
    private void changeStyle(int index) {
        // 复位
        if (index != 0) {
            homeIV.setImageResource(R.drawable.tabbar_home_n);
            homeTV.setTextColor(getResources().getColor(R.color.gray));
        }
        if (index != 1) {
            feileiIV.setImageResource(R.drawable.tabbar_sort_n);
            fenleiTV.setTextColor(getResources().getColor(R.color.gray));
        }

        if (index != 3) {
            teIV.setImageResource(R.drawable.tabbar_event_n);
            teTV.setTextColor(getResources().getColor(R.color.gray));
        }

        if (index != 4) {
            meIV.setImageResource(R.drawable.tabbar_user_n);
            meTV.setTextColor(getResources().getColor(R.color.gray));
        }

        // 改变
        switch (index) {
            case 0:
                homeIV.setImageResource(R.drawable.tabbar_home_o);
                showAnimation(homeIV);
                homeTV.setTextColor(getResources().getColor(R.color.my_green));
                break;
            case 1:
                feileiIV.setImageResource(R.drawable.tabbar_sort_o);
                showAnimation(feileiIV);
                fenleiTV.setTextColor(getResources().getColor(R.color.my_green));
                break;
            case 2:
                showAnimation(cartIV);
                break;

            case 3:
                teIV.setImageResource(R.drawable.tabbar_event_o);
                showAnimation(teIV);
                teTV.setTextColor(getResources().getColor(R.color.my_green));
                break;
            case 4:
                meIV.setImageResource(R.drawable.tabbar_user_o);
                showAnimation(meIV);
                meTV.setTextColor(getResources().getColor(R.color.my_green));
                break;
        }
    }

    private void showAnimation(View view) {
        AnimationProvider.playMainAnimation(view);
    }


    /**
     * The cart and user tabs need a login. Without one, the login screen opens and the current tab
     * stays unchanged.
     */
    class MyBottomListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.homeLayout:
                    setSelected(0);
                    break;
                case R.id.fenleiLayout:
                    setSelected(1);
                    break;
                case R.id.cartLayout:
                    if (LoginHelper.isLogin(mContext)) {
                        setSelected(2);
                    } else {
                        LoginHelper.startLoginActivity(mContext);
                    }
                    break;

                case R.id.teLayout:
                    setSelected(3);
                    break;
                case R.id.meLayout:
                    if (LoginHelper.isLogin(mContext)) {
                        setSelected(4);
                    } else {
                        LoginHelper.startLoginActivity(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * A public way back to the home tab; the logout event uses it here.
     */
    public void changeToMainFragment() {
        setSelected(0);
    }
}
