/*
 * Shows one product's detail page. On start it reads the stored station id and the intent's
 * goodsId, fetches the product, then puts two fragments into a DragLayout; the second only
 * initialises when the user drags to the next page. Every tap arrives through one onClick that
 * dispatches to back, share, favourite toggle, cart page, add-to-cart and quantity minus/plus.
 * mGoodsInfo, member and isWish are shared state: actions that need the product refetch it while
 * mGoodsInfo is null, and favourite and cart requests open login while member is null. onResume
 * reloads the member and the cart badge each time the page returns.
 */
package com.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.goods.fragment.GoodsInfoFragment1;
import com.activity.goods.fragment.GoodsInfoFragment3;
import com.activity.shopcart.CartActivity;
import com.base.BaseActivity;
import com.db.DBUtil;
import com.db.LoginHelper;
import com.http.JSONUtil;
import com.http.MyHttp;
import com.http.MyRequest;
import com.solrirel.qianjidaojia.a1.R;
import com.solrirel.qianjidaojia.a1.share.IShareCallback;
import com.solrirel.qianjidaojia.a1.share.ShareModel;
import com.solrirel.qianjidaojia.a1.share.ShareUtils;
import com.model.goods.GoodsInfo;
import com.model.user.Member;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

import tools.Utils;

import view.anim.AnimationProvider;
import view.dialog.DialogUtils;
import view.slide.DragLayout;

public class GoodsInfoActivity extends BaseActivity {

    /**
     * These fields are assigned directly by the ViewBinder's bind and cleared by its unbind, so
     * they must stay non-private.
     */
    @Bind(R.id.back_img)
    ImageView mBackImg;
    @Bind(R.id.wish_img)
    ImageView mWishImg;
    @Bind(R.id.cut)
    ImageView mCut;
    @Bind(R.id.edit)
    EditText mEdit;
    @Bind(android.support.design.R.id.add)
    ImageView mAdd;
    @Bind(R.id.add_cart)
    Button mAddCart;
    @Bind(R.id.cart_num)
    TextView mCartNum;
    @Bind(R.id.rel_cart)
    RelativeLayout mRelCart;
    @Bind(R.id.share_img)
    ImageView mShareImg;

    private DragLayout draglayout;

    /**
     * Assigned from every product response, even one with a non-zero Status; the fragments are
     * only built when it parses and Status is 0.
     */
    private GoodsInfo mGoodsInfo;
    private GoodsInfoFragment1 fragment1;
    private GoodsInfoFragment3 fragment3;

    /**
     * Starts false and is only changed by the favourite check or a successful add/remove; it
     * decides whether a wish tap adds or removes.
     */
    private boolean isWish = false;
    private Member member;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info1;
    }

    @Override
    protected void initView() {
        // The member is loaded before the fetch so that checkIsExistInFavorite, which runs in the
        // fetch's success callback, sees the logged-in user.
        getMember();
        getGoodsInfo();
    }

    @Override
    protected boolean hiddenStatusBar() {
        return true;
    }

    @Override
    protected boolean showTranslucentStatus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so that a login finished on another screen takes effect here
        // without recreating the activity.
        getMember();
        getCartNum();
    }

    private void getMember() {
        member = LoginHelper.getMember(mContext);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Requires mGoodsInfo to be set; it is only called from the fetch's success path after the
     * Status check.
     */
    private void initFragment() {
        fragment1 = new GoodsInfoFragment1();
        fragment3 = new GoodsInfoFragment3();
        fragment1.setGoodsInfo(mGoodsInfo);
        fragment3.setUrl(mGoodsInfo.GoodsContentDetail);
        // Both containers are replaced in one transaction, so the first and second pages appear
        // together.
        getSupportFragmentManager().beginTransaction().replace(R.id.first, fragment1).replace(R.id.second, fragment3).commit();

        //滑动一定程度后的回调
        DragLayout.ShowNextPageNotifier nextIntf = new DragLayout.ShowNextPageNotifier() {
            @Override
            public void onDragNext() {
                fragment3.initView();
            }
        };
        draglayout = (DragLayout) findViewById(R.id.draglayout);
        draglayout.setNextPageListener(nextIntf);
    }


    //获取商品信息
    private void getGoodsInfo() {
        int StationId = DBUtil.getAgentId(mContext);
        // -1 is the stored value when no region has been chosen; the page closes because the
        // product request needs a StationId.
        if (StationId == -1) {
            Utils.MyToast("请先选择地区");
            finish();
        } else {
            int goodsId = getIntent().getIntExtra("goodsId", -1);
            // A missing goodsId extra also yields -1, and the page closes without a message.
            if (goodsId == -1) {
                finish();
            } else {
                String url = "/GetSingleGoodsInfo?GoodsId=" + goodsId + "&StationId=" + StationId;
                new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                    @Override
                    public void mSuccess(String mResult) {
                        mGoodsInfo = new JSONUtil<GoodsInfo>().JsonStrToObject(mResult, GoodsInfo.class);


                        // A GoodsState other than 1 only greys the cart button; onClick never
                        // calls addCart for such a product, so the button stays visible but inert.
                        if (mGoodsInfo != null && mGoodsInfo.Status == 0) {
                            if (mGoodsInfo.GoodsState != 1) {
                                mAddCart.setBackgroundResource(R.color.goods_class_tv2);
                            }
                            initFragment();
                            // Runs after initFragment because it needs mGoodsInfo.GoodsId from
                            // this same response.
                            checkIsExistInFavorite();
                        } else {
                            new DialogUtils(mContext).showOneBtnNo("获取商品信息失败！");
                        }
                    }

                    @Override
                    public void mFailure(Exception e, String msg) {

                    }
                });

            }
        }
    }


    //判断商品是否存在收藏夹
    private void checkIsExistInFavorite() {
        // Without a logged-in member no request is made and isWish keeps its current value.
        if (member != null) {
            String url = "/IsExistInFavorite?GoodsId=" + mGoodsInfo.GoodsId + "&UserId=" + member.getUserId();
            new MyHttp(url).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    parseIsExitInFavorite(mResult);
                }

                @Override
                public void mFailure(Exception e, String msg) {

                }
            });
        }
    }

    /**
     * Both fields default to -1, so malformed JSON or a missing key falls to the else branch.
     * Example: {"Status":0,"Existed":1} sets the filled icon and isWish true; Existed 0 leaves the
     * icon as it is.
     */
    private void parseIsExitInFavorite(String mResult) {
        int Status = -1;
        int Existed = -1;
        try {
            JSONObject json = new JSONObject(mResult);
            Status = json.getInt("Status");
            Existed = json.getInt("Existed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Status != -1 && Existed != -1) {
            if (Existed == 0) {//0为未收藏
                isWish = false;
            } else {
                mWishImg.setImageResource(R.drawable.wish_is);
                isWish = true;
            }
        } else {
            isWish = false;
        }
    }

    //设为关注（收藏收藏夹中添加商品）
    private void setWish() {
        // Not logged in: the login screen opens instead of the request, and the tap is not
        // replayed afterwards.
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            String url = "/AddUserFavorite?GoodsId=" + mGoodsInfo.GoodsId + "&UserId=" + member.getUserId();
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    parseWish(mResult);
                }

                @Override
                public void mFailure(Exception e, String msg) {

                }
            });
        }
    }

    /**
     * Status 0 marks the product as favourite and animates the icon; any other status shows the
     * server's Message, and a parse failure leaves Message empty, so nothing is shown.
     */
    private void parseWish(String mResult) {
        int Status = -1;
        String Message = "";
        try {
            JSONObject json = new JSONObject(mResult);
            Status = json.getInt("Status");
            Message = json.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Status == 0) {//收藏成功
            isWish = true;
            mWishImg.setImageResource(R.drawable.wish_is);
            AnimationProvider.playCartAnimation(mWishImg);
        } else {
            if (Message.equals("")) {

            } else {
                new DialogUtils(mContext).showOneBtnNo(Message);
            }
        }
    }

    //取消收藏（删除收藏夹中添加商品）
    private void setUnWish() {
        if (member == null) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            // The removal endpoint takes an id array; a single GoodsId is sent as a one-element
            // list.
            String url = "/DeleteMultiUserFavorite?GoodsIdArray=" + mGoodsInfo.GoodsId + "&UserId=" + member.getUserId();
            new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    parseUnWish(mResult);
                }

                @Override
                public void mFailure(Exception e, String msg) {

                }
            });
        }

    }

    /**
     * Mirrors parseWish: Status 0 restores the empty icon and clears isWish, otherwise a non-empty
     * server Message is shown.
     */
    private void parseUnWish(String mResult) {
        int Status = -1;
        String Message = "";
        try {
            JSONObject json = new JSONObject(mResult);
            Status = json.getInt("Status");
            Message = json.getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Status == 0) {//取消收藏成功
            mWishImg.setImageResource(R.drawable.wish_no);
            AnimationProvider.playCartAnimation(mWishImg);
            isWish = false;
        } else {
            if (Message.equals("")) {

            } else {
                new DialogUtils(mContext).showOneBtnNo(Message);
            }
        }
    }


    //是否收藏或取消收藏
    private void setIsWish() {
        // Before the product has loaded there is no GoodsId to send, so the tap triggers a new
        // fetch instead.
        if (mGoodsInfo == null) {
            getGoodsInfo();
        } else {
            if (!isWish) {
                setWish();
            } else {
                setUnWish();
            }
        }
    }

    //添加购物车
    private void addCart() {
        // -1 means fragment1 reports no attribute selected; the product is fetched again rather
        // than the user being prompted.
        final int selectedAttrId = fragment1.getSelectedAttrId();

        if (selectedAttrId == -1) {
            getGoodsInfo();
        } else if (member == null) {
            LoginHelper.startLoginActivity(mContext);
        } else {
            String str = Utils.editTextToString(mEdit);
            // An empty quantity box makes the tap do nothing.
            if (!Utils.isNulls(str)) {

                final int goodsNum = Integer.valueOf(str);
                // Zero and negative quantities are rejected with a dialog before any request is
                // sent.
                if (goodsNum < 1) {
                    new DialogUtils(mContext).showOneBtnNo("请输入正确的数量。");
                } else {
                    // StationId here comes from the member, not from DBUtil as in the product
                    // fetch.
                    String url = "/AddShopCar?UserId=" + member.getUserId()
                            + "&StationId=" + member.getStationId()
                            + "&GoodsAttributeId=" + selectedAttrId
                            + "&GoodsId=" + mGoodsInfo.GoodsId
                            + "&GoodsCount=" + goodsNum;
                    new MyHttp(url, true, mContext).doGet(new MyRequest<String>() {
                        @Override
                        public void mSuccess(String mResult) {
                            int Status = -1;
                            String Message = "";
                            try {
                                JSONObject js = new JSONObject(mResult);
                                Status = js.getInt("Status");
                                Message = js.getString("Message");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // -1 covers both a parse failure and a server-sent -1; every non-zero
                            // status ends in the same failure dialog.
                            if (Status == -1) {
                                showDialog("添加失败,请稍候再试~");
                            } else {
                                if (Status == 0) {
                                    Utils.MyToast("添加成功");

                                    // The badge is bumped locally instead of re-querying: a badge
                                    // showing 2 plus a goodsNum of 3 becomes 5, and the next
                                    // onResume replaces it with the server count.
                                    int all = Utils.toIntByEditText(mCartNum);
                                    all = all + goodsNum;
                                    reSetCartNum(all);
                                } else {
                                    showDialog("添加失败,请稍候再试~");
                                }
                            }

                        }

                        @Override
                        public void mFailure(Exception e, String msg) {
                            showDialog("添加失败,请稍候再试~");
                        }
                    });
                }
            }
        }
    }

    private void showDialog(String info) {
        new DialogUtils(mContext).showOneBtnNo(info);
    }


    /**
     * These ids match the listeners the ViewBinder attaches; a new clickable view needs its id
     * both here and in the binder.
     */
    @OnClick({R.id.back_img, R.id.wish_img, R.id.add_cart, R.id.cut, android.support.design.R.id.add, R.id.rel_cart, R.id.share_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_img:
                shareGoodsInfo();
                break;
            case R.id.wish_img:
                setIsWish();
                break;
            case R.id.rel_cart:
                startActivity(new Intent(mContext, CartActivity.class));
                break;
            case R.id.add_cart:
                // A loaded product with a GoodsState other than 1 ignores the tap.
                if (mGoodsInfo == null) {
                    getGoodsInfo();
                } else if (mGoodsInfo.GoodsState == 1) {
                    addCart();
                }
                break;
            case R.id.cut:
                // Minus never goes below 1: "5" becomes "4", while "1" or "0" becomes "1"; an
                // empty box is left untouched.
                String str = mEdit.getText().toString();
                if (!str.equals("")) {
                    int i = Integer.valueOf(str);
                    if (i <= 1)
                        i = 1;
                    else
                        i--;
                    mEdit.setText(String.valueOf(i));
                    mEdit.setSelection(mEdit.getText().length());// 将光标移至文字末尾
                }
                break;
            case android.support.design.R.id.add:
                // Plus has no upper bound: "3" becomes "4", and "0" or a negative value becomes
                // "1".
                String str1 = mEdit.getText().toString();
                if (!str1.equals("")) {

                    int j = Integer.valueOf(str1);
                    if (j < 1)
                        j = 1;
                    else
                        j++;
                    mEdit.setText(String.valueOf(j));
                    mEdit.setSelection(mEdit.getText().length());// 将光标移至文字末尾
                }
                break;
        }
    }

    //购物车商品数量
    private MyHttp getCartNumHttp;

    private void getCartNum() {
        // Read fresh instead of using the field, so the badge reflects the login state at this
        // moment.
        final Member member = LoginHelper.getMember(mContext);
        if (member == null) {
            // Logged out: the badge is set to 0, which hides it.
            reSetCartNum(0);
        } else {
            String url = "/GetShopCarCount?StationId=" + member.getStationId() + "&UserId=" + member.getUserId();
            if (getCartNumHttp == null) {
                getCartNumHttp = new MyHttp(url);
            } else {
                getCartNumHttp.cancel();
                getCartNumHttp.reSetUrl(url);
            }
            getCartNumHttp.doGet(new MyRequest<String>() {
                @Override
                public void mSuccess(String mResult) {
                    int Status = -1;
                    int TotalCount = 0;
                    try {
                        JSONObject json = new JSONObject(mResult);
                        Status = json.getInt("Status");
                        TotalCount = json.getInt("TotalCount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The update is skipped once the activity is finishing or its views have been
                    // unbound, and a non-zero Status leaves the current badge as it is.
                    if (Status == 0 && !isActivityFinish && mCartNum != null)
                        reSetCartNum(TotalCount);

                }

                @Override
                public void mFailure(final Exception e, String msg) {

                }
            });
        }
    }

    /**
     * The count is written even when it is 0, and the badge is then hidden; any other value shows
     * it with a rotate animation. Example: 0 hides it, 4 shows "4" and animates.
     */
    private void reSetCartNum(int TotalCount) {
        mCartNum.setText(String.valueOf(TotalCount));
        if (TotalCount == 0) {
            mCartNum.setVisibility(View.GONE);
        } else {
            mCartNum.setVisibility(View.VISIBLE);
            AnimationProvider.rotateXAnimRun(mCartNum);
        }
    }


    //分享
    private void shareGoodsInfo() {
        // Sharing needs the product's image, name and id, so an unloaded product triggers a fetch
        // instead.
        if (mGoodsInfo == null) {
            getGoodsInfo();
        } else {
            ShareUtils shareUtils = new ShareUtils(this);
            ShareModel shareModel = new ShareModel();
            shareModel.setImageMedia(new UMImage(this, mGoodsInfo.GoodsThumbImg1));
            shareModel.setTargetUrl("http://www.shop.example/H5/html/goods/goodsDetails.html?goodsid=" + mGoodsInfo.GoodsId);
            // The title puts the app name in brackets before the product name, e.g. app "Shop" and
            // product "Apple" give "【Shop】Apple".
            shareModel.setTitle("【" + Utils.getAppName(mContext) + "】" + mGoodsInfo.GoodsName);
            shareModel.setContent(mGoodsInfo.GoodsSlogan);
            // Each outcome only shows a toast; nothing on the page changes after sharing.
            shareUtils.share(shareModel, new IShareCallback() {
                @Override
                public void onSuccess() {
                    toast("分享成功");
                }

                @Override
                public void onFailed() {
                    toast("分享失败");
                }

                @Override
                public void onCancel() {
                    toast("分享被取消");
                }
            });
        }
    }


}
