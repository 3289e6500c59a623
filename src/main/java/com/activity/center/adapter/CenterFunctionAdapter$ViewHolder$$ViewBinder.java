/*
 * Fills a CenterFunctionAdapter.ViewHolder with the icon and label views of one row, and clears
 * them again on unbind.
 */
package com.activity.center.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrirel.qianjidaojia.a1.R;

public class CenterFunctionAdapter$ViewHolder$$ViewBinder<T extends CenterFunctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each field is looked up by id in source and cast to the field's type. The quoted text names
     * the field in the error raised when the view is missing.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_function, "field 'imgFunction'");
        target.imgFunction = finder.castView(view, R.id.img_function, "field 'imgFunction'");
        view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
        target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    }

    /**
     * Dropping both references means the holder no longer points at the row's views.
     */
    @Override
    public void unbind(T target) {
        target.imgFunction = null;
        target.tvFunction = null;
    }
}
