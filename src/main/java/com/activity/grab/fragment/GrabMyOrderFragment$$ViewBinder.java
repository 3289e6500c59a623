/*
 * ButterKnife binder for GrabMyOrderFragment. bind finds four required views in the source and
 * casts each into its field, failing with the quoted description if a view is missing. It also
 * attaches a click listener to the back button that calls target.onClick. unbind sets all four
 * fields to null. The title id comes from the com.jph.takephoto R class, matching the fragment's
 * own @Bind annotation.
 */
package com.activity.grab.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solrirel.qianjidaojia.a1.R;

import view.ViewPagerIndicator;

public class GrabMyOrderFragment$$ViewBinder<T extends GrabMyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = (Button) finder.castView(view, R.id.back, "field 'mBack'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables, so
    // rapid taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, com.jph.takephoto.R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, com.jph.takephoto.R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
    target.mViewIndicator = (ViewPagerIndicator) finder.castView(view, R.id.view_indicator, "field 'mViewIndicator'");
    view = (View) finder.findRequiredView(source, R.id.vp_content, "field 'mVpContent'");
    target.mVpContent = (ViewPager) finder.castView(view, R.id.vp_content, "field 'mVpContent'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mViewIndicator = null;
    target.mVpContent = null;
  }
}
