/*
 * Connects GrabMyUserCardActivity's annotated fields and click handler to its inflated layout.
 * bind looks up each id in source and casts the view into the matching field. Clicks on the back
 * button and on the card row go through a DebouncingOnClickListener to the activity's
 * onClick(View), which tells them apart by id. unbind clears every field so the activity stops
 * holding the views.
 */
package com.activity.grab;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabMyUserCardActivity$$ViewBinder<T extends GrabMyUserCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, so every id here
    // must exist in activity_grab_user_card.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_card, "field 'mTvCard'");
    target.mTvCard = finder.castView(view, R.id.tv_card, "field 'mTvCard'");
    view = finder.findRequiredView(source, R.id.lyt_card, "field 'mLytCard' and method 'onClick'");
    target.mLytCard = finder.castView(view, R.id.lyt_card, "field 'mLytCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mTvName = null;
    target.mTvCard = null;
    target.mLytCard = null;
  }
}
