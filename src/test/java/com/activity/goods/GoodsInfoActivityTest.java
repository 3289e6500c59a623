/*
 * Opens the goods detail screen for a goods id against the fake backend with a logged-in user. The
 * first test checks the shown details, attribute choice, quantity, cart, favourite toggle, share
 * result and navigation. The second seeds a favourite for goods 4, which is not on sale. The share
 * outcome is forced by the test and reset to null after every test, so a forced result cannot leak
 * into other tests.
 */
package com.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;
import static support.Ui.text;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import backend.ShopServer;
import com.activity.shopcart.CartActivity;
import com.google.gson.JsonObject;
import com.solrirel.qianjidaojia.a1.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import support.Backend;
import support.Ui;
import view.FlowLayout;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.server();
        Ui.login();
    }

    @After
    public void tearDown() {
        UMShareAPI.setShareOutcome(null);
    }

    private GoodsInfoActivity open(int goodsId) {
        GoodsInfoActivity a = Robolectric.buildActivity(GoodsInfoActivity.class,
                new Intent(context, GoodsInfoActivity.class).putExtra("goodsId", goodsId)).setup().get();
        // Waits until the name view exists, which happens only once the goods data has been shown.
        await(() -> a.findViewById(R.id.tv_name) != null);
        return a;
    }

    @Test
    public void detailsShowAndTheChosenAttributeAndCountGoToTheCartWithFavouriteAndShare() {
        GoodsInfoActivity a = open(1);
        assertEquals("红富士苹果", text(a, R.id.tv_name));
        assertEquals("6.8", text(a, R.id.tv_qj_price));
        assertEquals("商品评价 (2人评论)", text(a, R.id.tv_talk_num));
        assertEquals("4.5分", text(a, R.id.tv_rating));
        assertEquals(2, ((FlowLayout) a.findViewById(R.id.server_flowLayout)).getChildCount());
        FlowLayout attrs = a.findViewById(R.id.flowLayout);
        assertEquals(2, attrs.getChildCount());

        // Choosing the second attribute switches the price and stock to that attribute's values.
        // Attribute id 12 is what the cart line later carries.
        Ui.click(attrs.getChildAt(1));
        assertEquals("29.9", text(a, R.id.tv_qj_price));
        assertEquals("库    存:  10件", text(a, R.id.tv_stock_num));
        // add raises the quantity field from 1 to 2 before the cart request.
        Ui.click(a.findViewById(R.id.add));
        assertEquals("2", ((EditText) a.findViewById(R.id.edit)).getText().toString());
        Ui.click(a.findViewById(R.id.add_cart));
        await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The badge reads 2 because this test starts with an empty cart.
        assertEquals("2", text(a, R.id.cart_num));
        JsonObject line = server.find("Carts", "GoodsAttributeId", 12);
        assertEquals(2, line.get("GoodsCount").getAsInt());

        // wish_img toggles the favourite. The first click adds it and the second removes it, and
        // each state is awaited on the server.
        Ui.click(a.findViewById(R.id.wish_img));
        await(() -> server.find("Favorites", "GoodsId", 1) != null);
        Ui.click(a.findViewById(R.id.wish_img));
        await(() -> server.find("Favorites", "GoodsId", 1) == null);

        // Forcing the share to succeed makes the success toast appear immediately, so it is read
        // without waiting.
        UMShareAPI.setShareOutcome(true);
        Ui.click(a.findViewById(R.id.share_img));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        Ui.click(a.findViewById(R.id.lyt_talk));
        Intent talk = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsTalkActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(1, talk.getIntExtra("goodsId", -1));
        Ui.click(a.findViewById(R.id.rel_cart));
        assertEquals(CartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodsNotOnSaleCantBeAddedAndAKeptFavouriteCanBeDropped() {
        JsonObject fav = new JsonObject();
        fav.addProperty("UserId", 1);
        fav.addProperty("GoodsId", 4);
        server.table("Favorites").add(fav);
        GoodsInfoActivity a = open(4);
        // Waits for the filled favourite icon, which proves the seeded favourite was loaded before
        // the click that drops it.
        await(() -> shadowOf(((ImageView) a.findViewById(R.id.wish_img)).getDrawable()).getCreatedFromResId() == R.drawable.wish_is);
        // Adding goods 4 must have no effect: the cart table stays empty and the badge stays
        // hidden.
        Ui.click(a.findViewById(R.id.add_cart));
        Ui.click(a.findViewById(R.id.wish_img));
        // Only user 1's favourites are checked. None may still point at goods 4.
        await(() -> server.findAll("Favorites", "UserId", 1).stream().noneMatch(f -> f.get("GoodsId").getAsInt() == 4));
        assertTrue(server.table("Carts").isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.cart_num).getVisibility());
    }
}
