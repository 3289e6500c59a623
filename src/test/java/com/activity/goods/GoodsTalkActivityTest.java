/*
 * Drives the goods review screen against the backend server. comment() adds review rows for goods
 * 1 to the server's GoodsComments table, and open() starts the screen for goods 1. Each test waits
 * for the list to fill before checking it. Adapter counts include position 0 ahead of the reviews,
 * so the first review sits at position 1. Together with the two reviews the server already holds
 * for goods 1, the tests check paging, newest-first order, the photo viewer and row recycling.
 */
package com.activity.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import backend.ShopServer;
import com.activity.center.PhotoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.model.goods.GoodsTalk;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Backend;
import support.Ui;
import view.pull.pulltorefresh.PullToRefreshListView;

@RunWith(RobolectricTestRunner.class)
public class GoodsTalkActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() {
        server = Backend.server();
    }

    /**
     * Each call adds one review by user 1 at level 3. The content repeats the time, so added
     * reviews can be told apart from the server's own, and the varargs become CommentImageList,
     * which is empty when none are given.
     */
    private void comment(String time, String... images) {
        JsonObject c = new JsonObject();
        c.addProperty("GoodsId", 1);
        c.addProperty("UserId", 1);
        c.addProperty("CommentLevel", 3);
        c.addProperty("CommentTime", time);
        c.addProperty("CommentContent", "评论" + time);
        JsonArray list = new JsonArray();
        for (String i : images) {
            list.add(i);
        }
        c.add("CommentImageList", list);
        server.table("GoodsComments").add(c);
    }

    private GoodsTalkActivity open() {
        return Robolectric.buildActivity(GoodsTalkActivity.class,
                new Intent(context, GoodsTalkActivity.class).putExtra("goodsId", 1)).setup().get();
    }

    @Test
    public void reviewsComeNewestFirstTwentyAPageAndAPhotoOpensTheViewerAtIt() throws Exception {
        // Adds 21 reviews dated 2016-01-10 to 2016-01-30. With the two existing ones that makes
        // 23, so the first page shows 20 and the count is 21 with position 0.
        for (int i = 10; i < 31; i++) {
            comment("2016-01-" + i);
        }
        GoodsTalkActivity a = open();
        PullToRefreshListView pull = a.findViewById(R.id.pull_refresh_list);
        ListView lv = pull.getRefreshableView();
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 21);
        GoodsTalk first = (GoodsTalk) lv.getAdapter().getItem(1);
        // Position 1 holds a review not added here, so the server's own reviews sort ahead of all
        // the 2016 dates.
        assertEquals("13800000001", first.UserAcount);
        assertEquals("很甜，下次还买", first.CommentContent);
        Ui.pullUp(pull);
        // The pull-up loads the remaining 3 of the 23 reviews, and 23 plus position 0 gives 24.
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 24);

        // Tapping the second image of row 1 must open the viewer with that review's whole image
        // list and start on its second picture, index 1.
        Ui.click(Ui.row(lv, 1).findViewById(R.id.img_talk2));
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertArrayEquals(first.CommentImageList.toArray(), photo.getStringArrayExtra("images"));
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager_pic)).getCurrentItem());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnReviewsPhotos() {
        // Adds the oldest review, with one photo, so it lands last at position 3 after the two
        // reviews already held (count 4).
        comment("2017-02-01", "/upload/comment/one.jpg");
        GoodsTalkActivity a = open();
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4);
        View twoPhotos = Ui.row(lv, 1);
        // Hands row 1's view, which shows two photos, back to getView for position 3, as ListView
        // does when it recycles. The second image must not stay visible from the old row.
        View recycled = lv.getAdapter().getView(3, twoPhotos, lv);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.img_talk1).getVisibility());
        assertEquals(View.INVISIBLE, recycled.findViewById(R.id.img_talk2).getVisibility());
    }
}
