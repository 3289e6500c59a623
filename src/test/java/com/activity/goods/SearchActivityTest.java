/*
 * Exercises the search screen with station 101 chosen before each test. save() writes words
 * straight into the local search history through DBUtil, open() starts the screen, and history()
 * reads the history list back as one space-joined string. The tests check the hot-word tags and
 * that the shown history is capped at the five newest. They also check that a search opens the
 * goods list and that clearing removes the stored history too.
 */
package com.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.await;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.db.DBUtil;
import com.model.buy.SearchHistory;
import com.solrirel.qianjidaojia.a1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.Backend;
import support.Ui;
import view.FlowLayout;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.server();
        // Hot words are fetched for the chosen station, so the tags depend on this choice.
        Ui.chooseStation(101, "文三路站");
    }

    private SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class, new Intent(context, SearchActivity.class)).setup().get();
    }

    /**
     * Joins each history item's toString with spaces. An empty list gives "" after the trim.
     */
    private String history(SearchActivity a) {
        ListView lv = a.findViewById(R.id.lv_history);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            sb.append(lv.getAdapter().getItem(i)).append(' ');
        }
        return sb.toString().trim();
    }

    private void save(String word) {
        SearchHistory h = new SearchHistory();
        h.searchContent = word;
        DBUtil.saveSearchHistory(h, context);
    }

    @Test
    public void hotWordsOfTheStationShowAsTagsAndASearchIsKeptOnceNewestFirstAndOpensTheList() {
        // Six words are saved oldest first, and only the five newest show, so "一" drops out.
        for (String w : "一 二 三 四 五 六".split(" ")) {
            save(w);
        }
        SearchActivity a = open();
        FlowLayout tags = a.findViewById(R.id.flowLayout);
        await(() -> tags.getChildCount() == 3);
        assertEquals("苹果", ((TextView) tags.getChildAt(0).findViewById(R.id.tv_hot_tag)).getText().toString());
        assertEquals("上海青", ((TextView) tags.getChildAt(1).findViewById(R.id.tv_hot_tag)).getText().toString());
        assertEquals("六 五 四 三 二", history(a));

        ((EditText) a.findViewById(R.id.edit_search)).setText("脐橙");
        Ui.click(a.findViewById(R.id.btn_search));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("脐橙", next.getStringExtra("searchContent"));
        // The search screen finishes itself after launching the list.
        assertTrue(a.isFinishing());

        SearchActivity again = open();
        // The new word goes to the front and pushes "二" out of the five shown.
        assertEquals("脐橙 六 五 四 三", history(again));
        ((ListView) again.findViewById(R.id.lv_history)).performItemClick(null, 0, 0);
        assertEquals("脐橙", shadowOf(again).getNextStartedActivity().getStringExtra("searchContent"));
        // Six saved words plus the one search make 7. Tapping the history entry opens the list
        // again without storing "脐橙" a second time.
        assertEquals(7, DBUtil.getSearchHistories(context).size());
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        save("苹果");
        SearchActivity a = open();
        Ui.click(a.findViewById(R.id.img_clear));
        // Nothing is removed until the dialog is confirmed.
        Ui.confirm();
        assertEquals("", history(a));
        assertTrue(DBUtil.getSearchHistories(context).isEmpty());
    }
}
