/*
 * Looks up each view of the grab-order fragment by resource id, stores it in the matching field of
 * the fragment, and wires four of the views to the fragment's onClick. bind must run once the
 * layout exists, because every lookup is required. unbind later clears the same nine fields, so
 * the fragment stops holding those views.
 */
package com.activity.grab.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

public class GrabIngFragment$$ViewBinder<T extends GrabIngFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout that lacks any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // Clicks on the back button go through a debouncing listener that forwards the clicked view to
    // target.onClick, which then switches on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pull_refresh_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lyt_list, "field 'mLytList'");
    target.mLytList = finder.castView(view, R.id.lyt_list, "field 'mLytList'");
    view = finder.findRequiredView(source, R.id.img_no_network, "field 'mImgNoNetwork' and method 'onClick'");
    target.mImgNoNetwork = finder.castView(view, R.id.img_no_network, "field 'mImgNoNetwork'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_error, "field 'mImgError'");
    target.mImgError = finder.castView(view, R.id.img_error, "field 'mImgError'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.rel_empty, "field 'mRelEmpty'");
    target.mRelEmpty = finder.castView(view, R.id.rel_empty, "field 'mRelEmpty'");
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'mImgRefresh' and method 'onClick'");
    target.mImgRefresh = finder.castView(view, R.id.img_refresh, "field 'mImgRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // topRightImg is looked up only to attach a click listener. No field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.topRightImg, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field set in bind; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mListView = null;
    target.mLytList = null;
    target.mImgNoNetwork = null;
    target.mImgError = null;
    target.mTvError = null;
    target.mRelEmpty = null;
    target.mImgRefresh = null;
  }
}
