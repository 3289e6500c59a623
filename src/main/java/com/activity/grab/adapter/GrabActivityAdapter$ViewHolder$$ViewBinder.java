/*
 * Copies views from an activity-centre row into a GrabActivityAdapter.ViewHolder and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by its name and calls bind
 * with the row view as the source to search; unbind is the reverse step.
 */
package com.activity.grab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class GrabActivityAdapter$ViewHolder$$ViewBinder<T extends GrabActivityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup stops binding with an error naming the field if the id is absent from
    // the layout; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.img_grab_activity, "field 'mImgGrabActivity'");
    target.mImgGrabActivity = finder.castView(view, R.id.img_grab_activity, "field 'mImgGrabActivity'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_simple, "field 'mTvSimple'");
    target.mTvSimple = finder.castView(view, R.id.tv_simple, "field 'mTvSimple'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'mTvLook'");
    target.mTvLook = finder.castView(view, R.id.tv_look, "field 'mTvLook'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.mTvTime = null;
    target.mImgGrabActivity = null;
    target.mTvTitle = null;
    target.mTvSimple = null;
    target.mTvLook = null;
  }
}
