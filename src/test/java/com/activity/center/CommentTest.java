/*
 * Robolectric tests of the comment screens against the test backend, run as a logged-in user. The
 * first test comments on the first goods of the first order with stars, text and a photo. It
 * checks the review among that goods' reviews, then checks that the comment link hides and that
 * ignoring the order removes it. The second test adds an Orders row holding only a few fields. It
 * checks that both the first load and a pull-up show the failure toast while the list stays
 * visible.
 */
package com.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.click;
import static support.Ui.confirm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import backend.ShopServer;
import com.activity.goods.GoodsTalkActivity;
import com.google.gson.JsonObject;
import com.model.goods.GoodsTalk;
import com.solrirel.qianjidaojia.a1.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    /**
     * Both tests use the same backend; the second test adds rows to it directly.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    /** The goods rows of the first order shown. */
    private static ListAdapter goodsOfFirstOrder(ListView list) {
        // PullToRefreshListView puts an empty header row at position 0, so position 1 is the first
        // order.
        View order = list.getAdapter().getView(1, null, list);
        // Each order row holds its own nested list of goods, and its adapter is returned.
        return ((ListView) order.findViewById(R.id.lv_goods_list)).getAdapter();
    }

    @Test
    public void boughtGoodsAreCommentedWithStarsTextAndPhotoThenTheOrderIsIgnored() throws Exception {
        ActivityController<CommentListActivity> screen = Robolectric.buildActivity(CommentListActivity.class, new Intent()).setup();
        CommentListActivity list = screen.get();
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // A count of 2 is the header row plus one order.
        await(() -> lv.getAdapter().getCount() == 2);
        // The comment link of the first goods starts the write screen. The intent it sends is
        // captured and reused below.
        click(goodsOfFirstOrder(lv).getView(0, null, lv).findViewById(R.id.tv_comment));
        Intent write = shadowOf(list).getNextStartedActivity();

        // Building the screen with that intent gives it the same extras the list passed.
        CommentDetailActivity a = Robolectric.buildActivity(CommentDetailActivity.class, write).setup().get();
        click(a.findViewById(R.id.btn_ok));
        // Submitting before any text is entered must only show a toast, not finish the screen.
        assertEquals("请输入您的评论内容~", ShadowToast.getTextOfLatestToast());
        ((RatingBar) a.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) a.findViewById(R.id.edit_bz)).setText("很新鲜");
        // The 7 and 5 are matched later by Ui.shows on the review's image.
        File photo = Ui.picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.png"), 7, 5);
        ((GridView) a.findViewById(R.id.picsUploadview)).performItemClick(null, 0, 0);
        // Tapping the first picture cell opens a dialog. Its first item starts an activity for a
        // result, which is answered below with the photo's Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        click(a.findViewById(R.id.btn_ok));
        // The screen finishing marks the submit as done before the reviews are read.
        await(a::isFinishing);
        GoodsTalkActivity talk = Robolectric.buildActivity(GoodsTalkActivity.class, new Intent().putExtra("goodsId", 1)).setup().get();
        ListView reviews = ((PullToRefreshListView) talk.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Four rows are the header row plus three reviews.
        await(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() == 4);
        // Position 1 is the first review after the header, and the new comment is expected there.
        GoodsTalk mine = (GoodsTalk) reviews.getAdapter().getItem(1);
        assertEquals("很新鲜", mine.CommentContent);
        // Delta 0 makes the float rating comparison exact.
        assertEquals(4, mine.CommentLevel, 0);
        assertEquals(1, mine.CommentImageList.size());
        View row = Ui.row(reviews, 1);
        // The review image appears only after it loads, so the test waits for a 7 by 5 picture in
        // the first image slot.
        await(() -> Ui.shows(row.findViewById(R.id.img_talk1), 7, 5));

        // Pausing and resuming the list screen, then waiting for the link to be GONE, checks that
        // the goods shows as commented when the user returns to the list.
        screen.pause().resume();
        await(() -> goodsOfFirstOrder(lv).getView(0, null, lv).findViewById(R.id.tv_comment).getVisibility() == View.GONE);
        // The ignore link on the order row asks for confirmation first.
        click(lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_ignore));
        confirm();
        // A count of 1 leaves only the header row, so the order is gone.
        await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("将不在为您显示该订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstLoadOrPullUpKeepsTheListAndOnlySaysSo() throws Exception {
        // This order row holds only a few fields. The test expects loading it to produce the
        // failure toast.
        JsonObject broken = new JsonObject();
        broken.addProperty("UserId", 1);
        broken.addProperty("OrderNumber", "X");
        broken.addProperty("OrderDateTime", "2017-01-01 00:00:00");
        broken.addProperty("OrderState", 3);
        server.table("Orders").add(broken);
        CommentListActivity a = Robolectric.buildActivity(CommentListActivity.class, new Intent()).setup().get();
        await(() -> "网络不给力呀~".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the list stays visible and the not-found view is not shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.pull_refresh_list).getVisibility());
        assertFalse(a.findViewById(R.id.not_found).isShown());

        // Clearing toasts first keeps the next await from passing on the first load's toast.
        ShadowToast.reset();
        // The pull-up asks the backend again for orders and must fail the same way, leaving the
        // list in place.
        Ui.pullUp((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list));
        await(() -> "网络不给力呀~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pull_refresh_list).getVisibility());
        assertFalse(a.findViewById(R.id.not_found).isShown());
    }
}
