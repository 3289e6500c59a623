/*
 * Robolectric tests of MainActivity's bottom tabs, cart badge, Back handling and start-up session
 * work, against the Backend server with station 101 chosen first. Tab state is read through shown,
 * which looks up a fragment of a given type in the support fragment manager and reports it only
 * when it is not hidden. Cart counts and logout are driven by posting events on the default
 * EventBus, and session checks by editing the server's user and version rows before a start.
 */
package com.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.Ui.app;
import static support.Ui.click;
import static support.Ui.next;
import static support.Ui.start;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import backend.ShopServer;
import com.activity.center.fragment.CenterFragment;
import com.activity.login.LoginActivity;
import com.activity.main.fragment.ClassificationFragment;
import com.activity.main.fragment.HomeFragment;
import com.activity.main.fragment.ShopCartFragment;
import com.db.LoginHelper;
import com.model.center.UserLogout;
import com.model.goods.ShopCartAddEvent;
import com.solrirel.qianjidaojia.a1.R;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;

/** The main screen: its tabs, the cart badge, logout, Back, and the session work at its start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.chooseStation(101, "文三路站");
    }

    /** The one tab fragment of the type that is shown. */
    private Fragment shown(Class<?> type) {
        // Returns at the first fragment of the type, hidden or not, so a kept but hidden tab reads
        // as null; null also when no such fragment was added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.isHidden() ? null : f;
            }
        }
        return null;
    }

    private void back() {
        // Calls onKeyDown directly with a Back key-down event, so the activity's own Back handling
        // runs without dispatching a key.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsAreKeptWhileSwitchingAndCartAndMeAskForLoginFirst() throws Exception {
        main = start(MainActivity.class);
        // Kept to prove later that going back to home reuses this same fragment rather than making
        // a new one.
        Fragment home = shown(HomeFragment.class);
        click(main.findViewById(R.id.fenleiLayout));
        assertTrue(shown(ClassificationFragment.class) != null && shown(HomeFragment.class) == null);
        // Without a login, cart and me start LoginActivity, and the classification tab stays the
        // one shown.
        click(main.findViewById(R.id.cartLayout));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(main.findViewById(R.id.meLayout));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(shown(ClassificationFragment.class) != null);
        click(main.findViewById(R.id.homeLayout));
        assertSame(home, shown(HomeFragment.class));

        click(main.findViewById(R.id.fenleiLayout));
        // A logout event brings the screen back to home, and assertSame shows it is still the
        // first HomeFragment.
        EventBus.getDefault().post(new UserLogout());
        Ui.idle();
        assertSame(home, shown(HomeFragment.class));
    }

    @Test
    public void theBadgeFollowsTheCartAndBackTwiceExits() throws Exception {
        main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_cart_num);
        // The badge shows the count carried by the event, and a count of 0 hides it.
        EventBus.getDefault().post(new ShopCartAddEvent(3));
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        EventBus.getDefault().post(new ShopCartAddEvent(0));
        assertEquals(View.GONE, badge.getVisibility());

        // The first Back only shows a toast and keeps the screen; the second one straight after
        // finishes it.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theStartUploadsTheDeviceTokenAndEndsAnExpiredSession() throws Exception {
        Ui.login();
        main = start(MainActivity.class);
        // A logged-in start uploads the device token, seen as a new row in the server's
        // DeviceTokens table.
        Backend.await(() -> !server.table("DeviceTokens").isEmpty());
        main.finish();

        // Disabling user 1 on the server makes the next start's session check log the app out and
        // show a toast.
        server.find("Users", "UserId", 1).addProperty("Disabled", true);
        main = start(MainActivity.class);
        Backend.await(() -> !LoginHelper.isLogin(app()));
        assertEquals("身份验证过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cartAndMeTabsShowOnceLoggedIn() throws Exception {
        Ui.login();
        main = start(MainActivity.class);
        click(main.findViewById(R.id.cartLayout));
        assertTrue(shown(ShopCartFragment.class) != null);
        click(main.findViewById(R.id.meLayout));
        assertTrue(shown(CenterFragment.class) != null && shown(ShopCartFragment.class) == null);
    }

    @Test
    public void theStartShowsTheUpdateDialogWhenTheServerHasANewerVersion() throws Exception {
        // A distinct version message lets the test find the server's text inside the update
        // dialog.
        server.find("AppVersions", "VersionType", 0).addProperty("VersionMsg", "新增签到");
        main = start(MainActivity.class);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Ui.dialogText().contains("新增签到"));
    }
}
