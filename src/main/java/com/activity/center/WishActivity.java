/*
 * Shows the signed-in user's saved goods in a pull-to-refresh list, loads them page by page from
 * the favorites endpoint, and lets a long press remove an entry. initView wires up the list, its
 * listeners and a MyWishAdapter that shares the goodsListModels instance, so getWishList only has
 * to change that list and notify the adapter. onResume reloads page 1 each time the screen comes
 * back to the front. A pull-down also reloads page 1, and a pull-up appends the next page. A
 * confirmed delete goes through setUnWish and then parseUnWish, which reloads page 1 when the
 * server reports Status 0.
 */
package com.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.center.adapter.MyWishAdapter;
import com.activity.goods.GoodsInfoActivity;
import com.base.BaseActivity;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.model.goods.GoodsListModel;
import com.model.goods.GoodsWish;
import com.model.user.Member;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tools.Utils;
import tools.uncommon.ViewUtils;

import view.dialog.CustomDialog;
import view.dialog.DialogUtils;
import view.pull.pulltorefresh.PullToRefreshBase;
import view.pull.pulltorefresh.PullToRefreshListView;

public class WishActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Last page requested. Types 0 and 1 in getWishList reset it to 1, and type 2 moves it up, or
     * back when the load fails.
     */
    private int pageIndex;
    /**
     * This is the same list object handed to wishAdapter, so clearing it or appending to it
     * changes what the list shows once notifyDataSetChanged runs.
     */
    private List<GoodsListModel> goodsListModels;
    private MyWishAdapter wishAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private Member member;
    /**
     * User id sent with the list request. A value of 0 means it has not been read yet, and
     * getWishList then reads it again.
     */
    private int uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywish;
    }

    private void initData(){
        uid = LoginHelper.getUId(mContext);
    }

    @Override
    protected void initView() {
        // The list is created only once, so a later initView keeps the instance the adapter
        // already holds.
        if(goodsListModels==null){
            goodsListModels = new ArrayList<>();
        }
        member = LoginHelper.getMember(mContext);
        if(member==null){
            Utils.MyToast("获取个人信息失败！请尝试重新登录");
            finish();
        }
        initData();
        ((TextView)findViewById(R.id.title)).setText("我的收藏");
        findViewById(R.id.topRightTv).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.topRightTv)).setText("长按删除");

        Button back = (Button) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setVisibility(View.VISIBLE);
        mPullRefreshListView.setShowIndicator(false);
        // Pull-down passes type 1 to restart from page 1, and pull-up passes type 2 to load the
        // following page.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getWishList(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getWishList(2);
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list index is position minus one; for example, a click at position 1 opens
                // the first entry of goodsListModels.
                startActivity(new Intent(WishActivity.this,GoodsInfoActivity.class)
                        .putExtra("goodsId",goodsListModels.get(position-1).getGoodsId()));
            }
        });

        //获取ListView
        ListView listView = mPullRefreshListView.getRefreshableView();
        ViewUtils.setEmptyView(mContext,listView);
        //设置长按监听
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The confirmation names the goods. Only the yes button sends the removal, and no
                // leaves the list unchanged.
                new DialogUtils(mContext).showTwoBtn("确定删除【"
                        + goodsListModels.get(position-1).GoodsName
                        +  "】吗？", new CustomDialog.OnTwoBtnOnClick() {
                    @Override
                    public void yes() {
                        setUnWish(goodsListModels.get(position-1).getGoodsId());
                    }

                    @Override
                    public void no() {

                    }
                });

                // Returning true marks the long press as handled.
                return true;
            }
        });

        wishAdapter = new MyWishAdapter(mContext,goodsListModels);
        mPullRefreshListView.setAdapter(wishAdapter);
    }
    /**取消收藏*/
    private void setUnWish(int goodsId) {
        // Without a member the user is sent to login. Otherwise a single goods id is sent as
        // GoodsIdArray together with the user id.
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            String url = "/DeleteMultiUserFavorite" +
                    "?GoodsIdArray=" + goodsId +
                    "&UserId=" + member.getUserId();

            new  MyHttp(url,true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    parseUnWish(mResult);
                }

                @Override
                public void mFailure(Exception e,String msg) {

                }
            });
        }
    }

    /**
     * Reads Status and Message from the removal reply. If the reply can't be parsed, status stays
     * -1 and message stays empty, so nothing is shown. Status 0 reloads page 1 through type 1. Any
     * other status shows the server's message in a dialog when it is not empty.
     */
    private void parseUnWish(String mResult) {
        int status=-1;
        String message="";
        try {
            JSONObject json = new JSONObject(mResult);
            status = json.getInt("Status");
            message = json.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(status==0){
            getWishList(1);
        }else{
            if(!message.equals("")){
                new DialogUtils(mContext).showOneBtnNo(message);
            }
        }
    }

    /**
     * type 0 comes from onResume, 1 from pull-down and 2 from pull-up. Only type 0 passes true as
     * MyHttp's second argument.
     */
    private void getWishList(final int type){
        switch (type){
            case 0:
                pageIndex = 1;
                break;
            case 1:
                pageIndex = 1;
                break;
            case 2:
                // The page is advanced before the request and stepped back when the load fails,
                // so a failed pull-up retries the same page.
                pageIndex++;
                break;
        }
        if(uid==0){
            initData();
        }
        // Asks for 20 items per page at pageIndex, for this user and station.
        String url = "/GetUserFavoriteList" +
                "?UserId=" +uid +
                "&StationId=" +member.getStationId()+
                "&PageSize=20&PageIndex=" + pageIndex;
        new  MyHttp(url,type==0,mContext).doGet(new MyRequest<String>() {
            @Override
            public void mSuccess(String mResult) {
                GoodsWish goodsWish = (GoodsWish) new JSONUtil().JsonStrToObject(mResult,GoodsWish.class);
                if(goodsWish!=null && goodsWish.getStatus()==0){
                    // Types 0 and 1 replace the list with the new page, while type 2 appends it;
                    // for example, a second page of 20 items brings the list to 40.
                    if(type!=2)
                        goodsListModels.clear();
                    goodsListModels.addAll(goodsWish.getDataList());
                    wishAdapter.notifyDataSetChanged();
                }else if(type==2){
                    pageIndex--;
                }
            }

            @Override
            public void mFailure(Exception e,String msg) {
                if(type==2){
                    pageIndex--;
                }
                Utils.MyToast("网络不给力呀~");
            }

            @Override
            public void mFinish() {
                super.mFinish();
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWishList(0);
    }
}
