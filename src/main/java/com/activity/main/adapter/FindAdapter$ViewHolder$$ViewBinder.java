/*
 * Looks up the six widgets of a FindAdapter row holder by resource id and assigns them to its
 * fields, then clears them again on unbind.
 */
package com.activity.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class FindAdapter$ViewHolder$$ViewBinder<T extends FindAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each findRequiredView fails with an error naming the field if the id is absent from the row
    // layout, so the layout must contain all six ids; castView then gives the view the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.img, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.img, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'mTvGoodsName'");
    target.mTvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'mTvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_qj_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_qj_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.img_add_cart, "field 'mImgAddCart'");
    target.mImgAddCart = finder.castView(view, R.id.img_add_cart, "field 'mImgAddCart'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.mImg = null;
    target.mTvState = null;
    target.mTvGoodsName = null;
    target.mTvOldPrice = null;
    target.mTvPrice = null;
    target.mImgAddCart = null;
  }
}
