/*
 * Search screen that fetches up to nine hot search terms for the current station and shows them as
 * tappable tags, and lists the five newest saved searches. Every way of searching ends in
 * beginSearch: the Enter key, the search button, a hot tag or a history row. beginSearch stores a
 * non-empty term, opens GoodsListActivity with it and closes this screen. If no station is stored,
 * the screen shows a toast and closes instead of fetching. Clearing history asks for confirmation,
 * deletes every stored entry and rebuilds the list.
 */
package com.activity.goods;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.goods.adapter.GoodsSearchHotAdapter;
import com.base.BaseActivity;
import com.db.DBUtil;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.lidroid.xutils.exception.DbException;
import com.model.buy.HotSearch;
import com.model.buy.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tools.KeyBoardUtils;
import tools.Utils;
import tools.uncommon.ViewUtils;

import view.FlowLayout;
import view.MyListView;
import view.dialog.CustomDialog;
import view.dialog.DialogUtils;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.edit_search)
    EditText mEditSearch;
    @Bind(R.id.btn_search)
    Button mBtnSearch;
    @Bind(R.id.lyt_hot)
    LinearLayout mLytHot;
    @Bind(R.id.flowLayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.lv_history)
    MyListView mLvHistory;

    /**
     * Holds the last parsed hot-search response. notifyC reads its data list, so notifyC is only
     * called after a parse that succeeded with status 0.
     */
    private HotSearch mHotSearch;
    /**
     * Kept so that a repeat fetch cancels the pending request and reuses the object with the new
     * url.
     */
    private MyHttp mMyHttp;
    /**
     * Holds the hot terms rebuilt by notifyC. It is created in initListView, which initView calls
     * before reGetHot, so the list exists before any response can arrive.
     */
    private ArrayList<String> hot;
    // entries currently shown in the history list
    private List<String> history;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean hiddenStatusBar() {
        return true;
    }

    @Override
    protected boolean showTranslucentStatus() {
        return true;
    }

    /**
     * Order matters here. initListView creates hot before reGetHot can fill it, and setHistory
     * sets history before any row can be tapped.
     */
    @Override
    protected void initView() {
        initListView();
        setEditSearch();
        reGetHot();
        setHistory();
    }

    /**
     * 历史ListView
     */
    private void initListView() {
        hot = new ArrayList<>();
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes history, which setHistory replaces together with the adapter,
                // so the list and the rows match one for one.
                search(history.get(position));
            }
        });
    }

    private void search(String search) {
        beginSearch(search);
        KeyBoardUtils key = new KeyBoardUtils(this);
        key.closeInputKeyBoard();// 软键盘
    }

    /**
     * 设置热门搜索
     */
    private void notifyC() {
        // Copies each record's text in order, so three records give three tags in the same order.
        List<String> searchList = new ArrayList<>();
        for (int i = 0; i < mHotSearch.getDataList().size(); i++) {
            searchList.add(mHotSearch.getDataList().get(i).getRecordText());
        }
        hot.clear();
        hot.addAll(searchList);

        // With no terms, the flow layout and the hot section keep whatever visibility the layout
        // gives them.
        if (hot.size() != 0) {
            mFlowLayout.setVisibility(View.VISIBLE);
            // Removes tags from any earlier response so that a repeat fetch does not duplicate
            // them.
            mFlowLayout.removeAllViews();
            for (int i = 0; i < hot.size(); i++) {
                View tagView = ViewUtils.from(mContext, R.layout.ui_goods_hot_tag);
                TextView textView = (TextView) tagView.findViewById(R.id.tv_hot_tag);
                // Each tag's listener captures this final copy, so a tap searches with that tag's
                // own term rather than the loop's last one.
                final String tag = hot.get(i);
                textView.setText(tag);
                mFlowLayout.addView(tagView);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search(tag);
                    }
                });
            }
            mLytHot.setVisibility(View.VISIBLE);
        }
    }

    private void reGetHot() {
        // A value of -1 means no station is stored. The toast asks the user to choose a region
        // first, and the screen closes.
        int StationId = DBUtil.getAgentId(mContext);
        if (StationId == -1) {
            Utils.MyToast("请先选择地区");
            finish();
        } else {
            // Requests page 1 of nine hot records for this station; for example, station 12 ends
            // the url with StationId=12.
            final String url = "/GetHotSearchRecord?PageSize=9&PageIndex=1&StationId=" + StationId;

            if (mMyHttp == null) {
                mMyHttp = new MyHttp(url);
            } else {
                mMyHttp.cancel();
                mMyHttp.reSetUrl(url);
            }
            mMyHttp.doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    mHotSearch = new JSONUtil<HotSearch>().JsonStrToObject(mResult, HotSearch.class);
                    // Only status 0 rebuilds the tags. A null parse, any other status, or a
                    // failure leaves the hot section as it was.
                    if (mHotSearch != null && mHotSearch.getStatus() == 0) {
                        notifyC();
                    }
                }

                @Override
                public void mFailure(Exception e, String msg) {
                }
            });
        }
    }

    // history
    private void setHistory() {
        List<SearchHistory> searchHistories = DBUtil.getSearchHistories(mContext);
        List<String> historyList = new ArrayList<>();
        // A null result is treated as no history and gives an empty list.
        if (searchHistories != null) {
            // Reverses the stored entries so the last ones saved come first, then keeps at most
            // five. For example, entries stored in order A to H show H, G, F, E, D.
            Collections.reverse(searchHistories); // 逆序
            for (int i = 0; i < searchHistories.size(); i++) {
                historyList.add(searchHistories.get(i).searchContent);
                if (historyList.size() >= 5) {
                    break;
                }
            }
        }

        history = historyList;
        mLvHistory.setAdapter(new GoodsSearchHotAdapter(mContext, historyList));
    }

    private void setEditSearch() {
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean ret = false;
                // Only the key-down of Enter triggers a search and is consumed by returning true.
                // Other keys and the Enter key-up pass through.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyBoardUtils key = new KeyBoardUtils(SearchActivity.this);
                    key.closeInputKeyBoard();
                    beginSearch();
                    ret = true;
                }
                return ret;
            }
        });
    }

    private void beginSearch() {
        beginSearch(Utils.editTextToString(mEditSearch));
    }

    /**
     * Does nothing for a term that Utils.isNulls rejects. Otherwise it saves the term before
     * opening the goods list, so the term appears in history on the next visit, and then it closes
     * this screen.
     */
    public void beginSearch(String editString) {
        if (!Utils.isNulls(editString)) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.searchContent = editString;

            DBUtil.saveSearchHistory(searchHistory, mContext);
            startActivity(new Intent(mContext, GoodsListActivity.class)
                    .putExtra("searchContent", editString));
            finish();
        }
    }


    /**
     * Both the annotation and the binder route the back, clear and search views here, and the
     * switch separates them by id.
     */
    @OnClick({R.id.back, R.id.img_clear, R.id.btn_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                KeyBoardUtils k = new KeyBoardUtils(SearchActivity.this);
                k.closeInputKeyBoard();
                finish();
                break;
            case R.id.img_clear:
                DialogUtils mDialogUtils = new DialogUtils(mContext);
                mDialogUtils.showTwoBtn("确定清除所有搜索记录吗？", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        // A failed delete is only logged. setHistory still runs and shows whatever
                        // the database then returns.
                        try {
                            DBUtil.deleteAll(mContext, SearchHistory.class);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        setHistory();
                    }

                    @Override
                    public void no() {
                    }
                });
                break;
            // Follows the same path as the Enter key, reading the current text of the search box.
            case R.id.btn_search:
                beginSearch();
                break;
        }
    }
}
