/*
 * Screen where the user rates one ordered goods item, writes a comment and attaches up to five
 * photos, then submits it through the presenter. initView reads the goods model and order number
 * from the launching intent, shows the goods, keeps the score label in step with the rating bar
 * and sets up the photo grid. The grid calls back here to pick from the gallery or camera, and
 * picked paths go back into it through takeSuccess(String). On submit the text, rating and encoded
 * photos go to addGoodsComment, and commentFinish closes the screen.
 */
package com.activity.center;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.activity.center.presenter.CommentDetailPresenter;
import com.activity.center.view.CommentDetailView;
import com.base.BasePhotoActivity;
import com.db.LoginHelper;
import com.jph.takephoto.model.TResult;
import com.solrirel.qianjidaojia.a1.R;
import com.model.center.CommentGoodsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tools.BitmapMgr;
import tools.FileUtils;
import tools.ImageUtils;
import tools.Utils;

import view.CircularImage;
import view.takePhoto.PicsUploadView;

public class CommentDetailActivity extends BasePhotoActivity<CommentDetailPresenter> implements
        CommentDetailView, PicsUploadView.IChoseListener {

    @Bind(R.id.img_goods)
    CircularImage imgGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.edit_bz)
    EditText editBz;
    @Bind(R.id.picsUploadview)
    PicsUploadView picsView;
    @Bind(R.id.back)
    Button mBack;
    @Bind(R.id.btn_ok)
    Button mBtnOk;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_rating)
    TextView tvRating;
    private CommentGoodsModel mCommentGoodsModel;
    private String OrderNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        title.setText("发表评论");
        mCommentGoodsModel = (CommentGoodsModel) getIntent().getSerializableExtra("CommentGoodsModel");
        OrderNumber = getIntent().getStringExtra("OrderNumber");
        // Both extras must be present for the goods image and name to be shown; otherwise those
        // views keep their layout defaults.
        if (mCommentGoodsModel != null && OrderNumber != null) {
            ImageUtils.setImg(this, imgGoods, mCommentGoodsModel.GoodsThumbImg1);
            tvGoodsName.setText(mCommentGoodsModel.GoodsName);
        }
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The label shows the raw float score, so half a star reads as, for example, 3.5分.
                tvRating.setText(String.valueOf(rating)+"分");
            }
        });
        // The grid is capped at five pictures and reports gallery and camera choices back through
        // this activity as its IChoseListener.
        picsView.init(this,5);
        picsView.setIChoseListener(this);

    }

    @Override
    public void actionGallery() {
        getTakePhoto().onPickFromGallery();
    }

    @Override
    public void actionCamera() {
        // Each capture goes to a new file named by the current time in milliseconds, so successive
        // shots do not overwrite each other.
        File file = new File(FileUtils.getQJDJPath(), System.currentTimeMillis() + ".jpg");
        Uri uri = Uri.fromFile(file);
        getTakePhoto().onPickFromCapture(uri);
    }

    @Override
    public void takeSuccess(String path) {
        picsView.takeSuccess(path);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

    }

    @Override
    public void commentFinish() {
        finish();
    }

    @OnClick({R.id.btn_ok, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                sendComment();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 保存评论
     */
    private void sendComment() {
        String editStr = Utils.editTextToString(editBz);
        if (Utils.isNulls(editStr)) {
            toast("请输入您的评论内容~");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // getPicsName gives null when no picture was added.
            List<String> imgInfo = picsView.getPicsName();
            // Each picture is converted to a string by BitmapMgr and joined with commas, with no
            // leading or trailing comma; two pictures give "a,b" and none give an empty string.
            for (String img : imgInfo == null ? new ArrayList<String>() : imgInfo) {
                String map = BitmapMgr.imgToString(img);
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append(",");
                    stringBuilder.append(map);
                } else {
                    stringBuilder.append(map);
                }
            }
            int uid = LoginHelper.getUId(this);
            String imageStr = stringBuilder.toString();
            // The rating is cast to int, dropping any fraction, so 3.5 stars are sent as 3.
            mPresenter.addGoodsComment(uid, OrderNumber, mCommentGoodsModel.GoodsId,
                    (int) ratingBar.getRating(), editStr, imageStr);
        }
    }

}
