/*
 * Binds a search screen's views and click handling onto its target. bind looks up each required
 * view by id from the source, casts five of them into the target's fields, and attaches debounced
 * click listeners that forward to target.onClick. unbind clears the same five fields, while the
 * click listeners stay on their views.
 */
package com.activity.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.FlowLayout;
import view.MyListView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
    target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = finder.castView(view, R.id.btn_search, "field 'mBtnSearch'");
    // The listener goes on the search button just found, so a tap reaches onClick, which tells the
    // views apart by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_hot, "field 'mLytHot'");
    target.mLytHot = finder.castView(view, R.id.lyt_hot, "field 'mLytHot'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
    target.mLvHistory = finder.castView(view, R.id.lv_history, "field 'mLvHistory'");
    // The back and clear views are looked up only to attach listeners. No field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditSearch = null;
    target.mBtnSearch = null;
    target.mLytHot = null;
    target.mFlowLayout = null;
    target.mLvHistory = null;
  }
}
