/*
 * Covers three courier screens for courier 801, who is saved to the local database in setUp. The
 * first is the activity centre list, paged by a pull-up drag. The second is the settings page's
 * version check against the server's AppVersions table. The third takes an order's reward into the
 * courier's cash balance. rows() is borrowed from GrabAccountTest to count data rows without
 * header and footer.
 */
package com.activity.grab;

import static com.activity.grab.GrabAccountTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import backend.ShopServer;
import com.activity.web.WebActivity;
import com.db.DBUtil;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

/** Activity centre, settings with the update check, and taking an order's reward (courier 801 of seed-grab-account). */
@RunWith(RobolectricTestRunner.class)
public class GrabCentreTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(801, 101, "13800000801", "骑士张", "13800000801", "", "1", 0, 0, "123456", 0));
    }

    @Test
    public void activityCentreListsTheFirstPageLoadsTheNextOnPullUpAndOpensAnActivity() {
        // visible() attaches the window, so the list is laid out and can take the touch events
        // sent below.
        GrabActivityActivity centre = Robolectric.buildActivity(GrabActivityActivity.class).setup().visible().get();
        ListView list = centre.mPullRefreshList.getRefreshableView();
        // The first page holds 10 activities.
        await(() -> rows(list) == 10);
        // Scrolling to the last row puts the list at its bottom, where an upward drag loads more.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The drag goes down at y 400, moves to 250 and then 100, and lifts at 100, with events 10
        // ms apart at x 100. That is an upward drag of 300 pixels.
        float[] ys = {400, 250, 100, 100};
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            centre.mPullRefreshList.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
        // The next page adds one activity, making 11 in all.
        await(() -> rows(list) == 11);
        // The item at list position 2 opens a web page titled after that activity.
        list.performItemClick(null, 2, 0);
        Intent web = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("活动1", web.getStringExtra("title"));
    }

    @Test
    public void settingsShowTheVersionAndOfferANewerOneFromTheServer() {
        GrabSettingActivity settings = Robolectric.buildActivity(GrabSettingActivity.class).setup().get();
        // The shown version comes from the app, not from the server.
        assertEquals("1.0", settings.mTvVer.getText().toString());
        click(settings.mLytVersion);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog text comes from the server's newer version entry.
        assertEquals("发现新版本\n修复已知问题", ((TextView) update.findViewById(R.id.info_tv)).getText().toString());
        click(update.findViewById(R.id.confirm_btn));
        // Confirming starts an activity on the server's download address.
        assertEquals("http://127.0.0.1/download/app.apk", shadowOf(settings).getNextStartedActivity().getDataString());

        // With the server's version number set to 1, it is no newer than the app, so the same
        // click now gives a toast instead of a dialog.
        server.find("AppVersions", "VersionType", 0).addProperty("VersionNumber", 1);
        click(settings.mLytVersion);
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOrdersRewardIsTakenIntoTheBalanceOnce() {
        // The reward is looked up by grab number G801005.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GrabRewardIncomeActivity.class).putExtra("GrabNumber", "G801005");
        GrabRewardIncomeActivity reward = Robolectric.buildActivity(GrabRewardIncomeActivity.class, open).setup().get();
        await(() -> reward.mTvReward.getText().length() > 0);
        assertEquals("赏金 5.00元", reward.mTvReward.getText().toString());
        // The 5.00 reward lifts the balance from 120.5 to 125.5.
        assertEquals(125.5, server.find("GrabAssets", "UserId", 801).get("CashAmount").getAsDouble(), 1e-9);
        GrabRewardIncomeActivity again = Robolectric.buildActivity(GrabRewardIncomeActivity.class, open).setup().get();
        await(() -> again.mTvReward.getText().length() > 0);
        // Opening the same reward a second time shows that it was already taken.
        assertEquals("赏金已领取", again.mTvReward.getText().toString());
    }
}
