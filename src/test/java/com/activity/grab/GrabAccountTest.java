/*
 * Covers courier 801's account screens. setUp saves the courier to the local database as the
 * signed-in member, and each test reads the balances the server holds for it. cash() reads the
 * server's current cash amount, and openWithdrawTab() opens the withdrawal screen on a given tab.
 * The tests check the shown balances, the records page chosen by Type, that an amount is cut to
 * the balance, and that a wrong SMS code is refused.
 */
package com.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import backend.BaseApi;
import backend.ShopServer;
import com.activity.grab.fragment.GrabMyAccountGetBaseFragment;
import com.db.DBUtil;
import com.model.user.Member;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

/** The courier's account: balances, records, withdrawal history and withdrawing (courier 801 of seed-grab-account). */
@RunWith(RobolectricTestRunner.class)
public class GrabAccountTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        // Saving this member is how the screens pick up courier 801. Its phone differs from the
        // account phone 13900000801 used by the first withdraw tab.
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(801, 101, "13800000801", "骑士张", "13800000801", "", "1", 0, 0, "123456", 0));
    }

    /**
     * Counts data rows only: the adapter count without the list's header and footer rows, so a
     * list with one record gives 1.
     */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private double cash() {
        return server.find("GrabAssets", "UserId", 801).get("CashAmount").getAsDouble();
    }

    @Test
    public void accountShowsBalancesAndOpensRecordsByTypeAndHistory() {
        GrabMyAccountActivity account = Robolectric.buildActivity(GrabMyAccountActivity.class).setup().get();
        // The total loads asynchronously, so the test waits for it before checking the
        // withdrawable amount.
        await(() -> "300.0".equals(account.mTvTotal.getText().toString()));
        assertEquals("120.5", account.mTvCanMoney.getText().toString());
        click(account.findViewById(R.id.lyt_freeze));
        Intent records = shadowOf(account).getNextStartedActivity();
        // The frozen entry asks the records screen for Type 2.
        assertEquals(2, records.getIntExtra("Type", 0));

        GrabMyGetDetailActivity detail = Robolectric.buildActivity(GrabMyGetDetailActivity.class, records).setup().get();
        // Type 2 opens the second page, index 1.
        assertEquals(1, detail.mVpAccountGet.getCurrentItem());
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which is
        // how the page-1 fragment is found.
        ListView frozen = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_account_get + ":1").getView()
                .<view.pull.pulltorefresh.PullToRefreshListView>findViewById(R.id.pull_refresh_list).getRefreshableView();
        await(() -> rows(frozen) == 1);
        // Adapter position 1 is the first record, after the header.
        assertEquals("冻结 G801003", ((com.model.grab.GrabMyGetDetail) frozen.getAdapter().getItem(1)).RecordContent);

        click(account.findViewById(R.id.lyt_history));
        GrabMyGetMoneyDetailActivity history = Robolectric.buildActivity(GrabMyGetMoneyDetailActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        await(() -> rows(history.mListView.getRefreshableView()) == 1);
    }

    /**
     * Waits for the pager adapter and switches pages without smooth scrolling. It then idles the
     * main looper so the tab's fragment exists before it is looked up by its pager tag.
     */
    private GrabMyAccountGetBaseFragment openWithdrawTab(int tab) {
        GrabMyAccountGetActivity get = Robolectric.buildActivity(GrabMyAccountGetActivity.class).setup().get();
        await(() -> get.mVpAccountGet.getAdapter() != null);
        get.mVpAccountGet.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (GrabMyAccountGetBaseFragment) get.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_account_get + ":" + tab);
    }

    @Test
    public void withdrawToTheSevenPayAccountWithTheSmsCodeLowersTheBalance() {
        GrabMyAccountGetBaseFragment tab = openWithdrawTab(0);
        View page = tab.getView();
        page.<android.widget.EditText>findViewById(R.id.edit_get_price).setText("500");
        // 500 exceeds the 120.5 that can be withdrawn, so the field is rewritten to the balance.
        assertEquals("120.5", page.<android.widget.EditText>findViewById(R.id.edit_get_price).getText().toString());
        page.<android.widget.EditText>findViewById(R.id.edit_get_price).setText("100");
        click(page.findViewById(R.id.btn_get_code));
        // The code is issued for the account phone with type "05". issuedCode reads it from the
        // server once the request arrives.
        await(() -> BaseApi.issuedCode(server, "13900000801", "05") != null);
        page.<android.widget.EditText>findViewById(R.id.edit_code).setText(BaseApi.issuedCode(server, "13900000801", "05"));
        click(page.findViewById(R.id.btn_get));
        await(() -> tab.getActivity().isFinishing());
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 120.5 - 100 leaves 20.5.
        assertEquals(20.5, cash(), 1e-9);
        assertEquals(100.0, server.find("GrabWithdraws", "RecordAccount", "13900000801").get("RecordCount").getAsDouble(), 1e-9);
    }

    @Test
    public void anAmountAboveABalanceOfSevenTenthsIsCutToIt() {
        // Sets the balance to 0.7 before the screen opens so the cap uses it.
        server.find("GrabAssets", "UserId", 801).addProperty("CashAmount", 0.7);
        View page = openWithdrawTab(0).getView();
        page.<android.widget.EditText>findViewById(R.id.edit_get_price).setText("1");
        // 1 is more than 0.7, so the field becomes "0.7".
        assertEquals("0.7", page.<android.widget.EditText>findViewById(R.id.edit_get_price).getText().toString());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheBalanceStays() {
        GrabMyAccountGetBaseFragment tab = openWithdrawTab(1);
        View page = tab.getView();
        // The second tab withdraws to the courier's own phone number.
        assertEquals("账户:13800000801", page.<android.widget.TextView>findViewById(R.id.tv_account).getText().toString());
        page.<android.widget.EditText>findViewById(R.id.edit_get_price).setText("100");
        page.<android.widget.EditText>findViewById(R.id.edit_code).setText("000000");
        click(page.findViewById(R.id.btn_get));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the screen open.
        assertFalse(tab.getActivity().isFinishing());
        assertEquals(120.5, cash(), 1e-9);
        // The one withdrawal already on the server stays the only one.
        assertTrue(server.table("GrabWithdraws").size() == 1);
    }
}
