/*
 * Wires the comment-posting screen's views into the CommentDetailActivity fields by resource id,
 * and routes the back and submit buttons to the activity's onClick. bind looks up each view in
 * source, casts it to the field's type and stores it on target. unbind clears the same nine
 * fields, so the activity stops holding views once unbound. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time rather than leaving a null field.
 */
package com.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.CircularImage;
import view.takePhoto.PicsUploadView;

public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the id is absent from source or
        // the view has another type.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
        target.imgGoods = (CircularImage) finder.castView(view, R.id.img_goods, "field 'imgGoods'");
        view = (View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
        target.tvRating = (TextView) finder.castView(view, R.id.tv_rating, "field 'tvRating'");
        view = (View) finder.findRequiredView(source, R.id.edit_bz, "field 'editBz'");
        target.editBz = (EditText) finder.castView(view, R.id.edit_bz, "field 'editBz'");
        view = (View) finder.findRequiredView(source, R.id.picsUploadview, "field 'picsView'");
        target.picsView = (PicsUploadView) finder.castView(view, R.id.picsUploadview, "field 'picsView'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
        target.mBack = (Button) finder.castView(view, R.id.back, "field 'mBack'");
        // Debounced so a rapid second tap on back is dropped; both buttons share one onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
        target.mBtnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'mBtnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled in the same set that bind filled; a field added to bind needs a
        // matching line here.
        target.title = null;
        target.imgGoods = null;
        target.tvGoodsName = null;
        target.ratingBar = null;
        target.tvRating = null;
        target.editBz = null;
        target.picsView = null;
        target.mBack = null;
        target.mBtnOk = null;
    }
}
