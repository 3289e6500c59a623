/*
 * Tests identity verification for courier 802 through GrabVerifyUserActivity. setUp saves member
 * 802 locally so the form submits as that user, then opens the form. submit fills the name, card
 * and wallet fields and taps submit, and state reads the courier's UserState from the backend. One
 * test follows a valid submission to state 3 and the review title, then sets the row to 1 and
 * checks the card screen. The other test checks that an empty field or a wrong ID number is
 * refused and the row stays unchanged.
 */
package com.activity.grab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Backend.await;
import static support.Ui.click;

import android.content.Intent;

import backend.ShopServer;
import com.db.DBUtil;
import com.google.gson.Gson;
import com.model.grab.GrabUserInfo;
import com.model.user.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;

/** Courier 802 of seed-grab-account has yet to give its identity (UserState 2). */
@RunWith(RobolectricTestRunner.class)
public class GrabVerifyTest {
    private ShopServer server;
    private GrabVerifyUserActivity form;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        // The member is saved before the form opens, which makes 802 the user whose GrabUsers row
        // the submission changes.
        DBUtil.saveMember(RuntimeEnvironment.getApplication(),
                new Member(802, 101, "13800000802", "骑士李", "13800000802", "", "1", 0, 0, "123456", 0));
        form = Robolectric.buildActivity(GrabVerifyUserActivity.class).setup().get();
    }

    private void submit(String name, String card, String sevenPay) {
        form.mEditRealName.setText(name);
        form.mEditCard.setText(card);
        form.mEditSeven.setText(sevenPay);
        click(form.mBtnSubmit);
    }

    private int state() {
        return server.find("GrabUsers", "UserId", 802).get("UserState").getAsInt();
    }

    @Test
    public void theIdentityGoesToReviewAndTheCardShowsOnceVerified() {
        submit("李四", "440524188001010014", "13900000802");
        // The submission reply is asynchronous, and the form finishing marks that the server
        // accepted it.
        await(() -> form.isFinishing());
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(3, state());
        GrabMyUserVerifyActivity review = Robolectric.buildActivity(GrabMyUserVerifyActivity.class).setup().get();
        assertEquals("身份验证审核中", review.mTitle.getText().toString());

        // The row is marked verified directly in the backend, and GrabUserInfo is built from that
        // same row, so the card screen shows exactly what was stored.
        server.find("GrabUsers", "UserId", 802).addProperty("UserState", 1);
        GrabUserInfo info = new Gson().fromJson(server.find("GrabUsers", "UserId", 802), GrabUserInfo.class);
        GrabMyUserCardActivity card = Robolectric.buildActivity(GrabMyUserCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrabMyUserCardActivity.class).putExtra("GrabUserInfo", info)).setup().get();
        assertEquals("李四", card.mTvName.getText().toString());
        assertEquals("440524188001010014", card.mTvCard.getText().toString());
    }

    @Test
    public void anIncompleteFormOrAnInvalidIdCardNumberIsRefused() {
        // A missing card number is refused at once with a toast, before any request is sent, so no
        // wait is needed here.
        submit("李四", "", "13900000802");
        assertEquals("请把信息填写完整", ShadowToast.getTextOfLatestToast());
        // This number differs from the accepted one only in its last digit, and its refusal toast
        // is awaited.
        submit("李四", "440524188001010015", "13900000802");
        await(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // After both refusals the row still has state 2 and an empty UserName, so nothing was
        // stored.
        assertEquals(2, state());
        assertTrue(server.find("GrabUsers", "UserId", 802).get("UserName").getAsString().isEmpty());
    }
}
