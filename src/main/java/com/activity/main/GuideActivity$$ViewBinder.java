/*
 * Wires GuideActivity's views: bind looks up the pager, the dot row, the open button and the skip
 * image in source, stores each in the matching target field, and routes clicks on the last two to
 * target.onClick. unbind clears the four fields again.
 */
package com.activity.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain all four ids.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lyt_guide_dot, "field 'mLytGuideDot'");
    target.mLytGuideDot = finder.castView(view, R.id.lyt_guide_dot, "field 'mLytGuideDot'");
    view = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnOpen' and method 'onClick'");
    target.mBtnOpen = finder.castView(view, R.id.btn_open, "field 'mBtnOpen'");
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one press gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jump, "field 'mImgJump' and method 'onClick'");
    target.mImgJump = finder.castView(view, R.id.img_jump, "field 'mImgJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mLytGuideDot = null;
    target.mBtnOpen = null;
    target.mImgJump = null;
  }
}
