/*
 * Tests the settings, help, feedback, coupon and top-up screens for a logged-in user. The logout
 * test subscribes this object to the default EventBus to count UserLogout events. It unregisters
 * in a finally block, so a failing click cannot leave the subscription on the process-wide bus.
 * Other tests inspect started intents, toasts and dialogs. The web screen is the one exception: it
 * is built from the captured intent.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.confirm;
import static support.Ui.dialogText;
import static support.Ui.text;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import backend.ShopServer;
import com.activity.web.WebActivity;
import com.db.LoginHelper;
import com.model.center.UserLogout;
import com.solrirel.qianjidaojia.a1.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class SettingHelpTest {
    private ShopServer server;
    /**
     * This is an instance field, so each test starts with an empty list.
     */
    private final List<UserLogout> logouts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    /**
     * EventBus finds this handler by its method name and parameter type. The count is checked
     * after unregistering, which relies on delivery having happened during confirm.
     */
    public void onEventMainThread(UserLogout event) {
        logouts.add(event);
    }

    @Test
    public void logoutForgetsTheMemberAndTellsTheMainScreen() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        EventBus.getDefault().register(this);
        try {
            click(a.findViewById(R.id.btn_logout));
            // Logout asks for confirmation. Accepting it must post exactly one event, clear the
            // login state and finish the screen.
            confirm();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, logouts.size());
        assertFalse(LoginHelper.isLogin(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutAndHelpPagesOpenInTheWebScreenAndHelpLeadsToFeedback() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        click(a.findViewById(R.id.tv_about));
        Intent about = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        // The captured intent is given to a real WebActivity, so its title and loaded url can be
        // checked against the url extra the intent carries.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, about).setup().get();
        assertEquals("关于我们", text(web, R.id.title));
        assertEquals(about.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, new Intent()).setup().get();
        click(help.findViewById(R.id.lyt_yue));
        assertEquals("余额说明", shadowOf(help).getNextStartedActivity().getStringExtra("title"));
        click(help.findViewById(R.id.lyt_fk));
        assertEquals(OpinionActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentWithItsTypeAndEmptyContentRefused() {
        OpinionActivity a = Robolectric.buildActivity(OpinionActivity.class, new Intent()).setup().get();
        click(a.findViewById(R.id.btn_submit));
        assertEquals("请输入您的反馈内容~", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.lyt_type));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview)).performItemClick(null, 2, 2);
        assertEquals("配送问题", text(a, R.id.tv_type));
        ((EditText) a.findViewById(R.id.edit_content)).setText("送货很快 点赞+1 & 谢谢");
        click(a.findViewById(R.id.btn_submit));
        await(() -> !server.table("Feedbacks").isEmpty());
        await(() -> dialogText().equals("感谢您的反馈，祝您购物愉快！"));
        assertEquals("配送问题", server.table("Feedbacks").get(0).get("Type").getAsString());
        assertEquals("送货很快 点赞+1 & 谢谢", server.table("Feedbacks").get(0).get("Content").getAsString());
        // A single row shows that the submit sent one request.
        assertEquals(1, server.table("Feedbacks").size());
    }

    @Test
    public void couponTabsAndTopUpPagesAnswerAsTheirCodeShows() {
        CouponsDetailActivity coupons = Robolectric.buildActivity(CouponsDetailActivity.class, new Intent()).setup().get();
        click(coupons.findViewById(R.id.tv_in));
        // Choosing the incoming tab shows its indicator and hides the indicator of the all tab.
        assertTrue(coupons.findViewById(R.id.view_in).isShown());
        assertFalse(coupons.findViewById(R.id.view_all).isShown());
        TopUpActivity a = Robolectric.buildActivity(TopUpActivity.class, new Intent()).setup().get();
        // Page 1 of the top-up pager is the gift card page.
        assertEquals("礼品卡充值", ((ViewPager) a.findViewById(R.id.vp_content)).getAdapter().getPageTitle(1));
        click(a.findViewById(R.id.cb_up3));
        // The third preset fills the amount field with 300. The top-up button then only shows a
        // coming-soon toast.
        assertEquals("300", text(a, R.id.edit_price));
        click(a.findViewById(R.id.btn_top_up));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
