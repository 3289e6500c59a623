/*
 * Robolectric test that sets the user's money on the test backend and logs in. It then hosts
 * CenterFragment in a bare FragmentActivity and waits for the money figure to appear. It checks
 * the name and integral texts, then clicks three shortcuts and checks which activity each one
 * starts.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.click;
import static support.Ui.text;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.activity.center.fragment.CenterFragment;
import com.activity.order.OrderActivity;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.Backend;
import support.Ui;

@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    @Test
    public void theMeTabShowsTheUsersFiguresAndOpensItsShortcuts() throws Exception {
        // Setting UserMoney for user 1 before the fragment loads is what makes the awaited money
        // text read 66.5.
        Backend.server().find("Users", "UserId", 1).addProperty("UserMoney", 66.5);
        Ui.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CenterFragment fragment = new CenterFragment();
        // commitNow attaches the fragment synchronously, so getView below already has its views.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        // The test waits for the money text before reading the other figures on the same screen.
        Backend.await(() -> text(view, R.id.tv_money).equals("66.5"));
        assertEquals("小明", text(view, R.id.tv_name));
        assertEquals("100", text(view, R.id.tv_integral));

        click(view.findViewById(R.id.lyt_wait_receive));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // The wait-receive shortcut passes orderType 2. A missing extra would read as 0 and fail
        // the check.
        assertEquals(2, next.getIntExtra("orderType", 0));
        click(view.findViewById(R.id.lyt_top_money));
        assertEquals(MoneyDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GridView grid = view.findViewById(R.id.gridView_function);
        // The fifth cell (position 4) of the function grid opens WishActivity. No item view is
        // passed.
        grid.performItemClick(null, 4, 4);
        assertEquals(WishActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
