/*
 * Shows a dialog listing four fixed feedback types. Tapping a row passes that row's text to the
 * IOpinionText callback and then closes the dialog. The layout and the activity reach BaseDialog
 * through getLayoutId and getActivityContext.
 */
package com.activity.center.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.BaseDialog;
import com.solrirel.qianjidaojia.a1.R;

/**
 * The feedback types to choose from; the chosen one is handed to IOpinionText.
 */
public class OpinionDialog extends BaseDialog {
    private static final String[] TYPES = {"功能建议", "商品问题", "配送问题", "其他"};
    private Activity activity;
    private IOpinionText mOpinionText;

    public interface IOpinionText {
        void text(String text);
    }

    public OpinionDialog(Activity context, IOpinionText opinionText) {
        super(context);
        this.activity = context;
        this.mOpinionText = opinionText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_opinion;
    }

    @Override
    protected Activity getActivityContext() {
        return activity;
    }

    @Override
    protected void initView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.listview);
        // The list shows TYPES directly, so a row's position is also its index into TYPES in the
        // click handler below.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, TYPES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before dismiss and must not be null, or the tap throws before
                // the dialog closes.
                mOpinionText.text(TYPES[position]);
                dismiss();
            }
        });
    }
}
