/*
 * Fills the top-up screen's back button, title and view pager fields from the layout by id, and
 * unbind nulls the same three fields. No listeners are attached here; TopUpActivity sets the back
 * button's click handler itself.
 */
package com.activity.center;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class TopUpActivity$$ViewBinder<T extends com.activity.center.TopUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the required lookup fail here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
    target.mVpContent = finder.castView(view, R.id.vp_content, "field 'mVpContent'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mVpContent = null;
  }
}
