/*
 * Shows a top-up screen with four preset amounts and a free amount field. initView ties the
 * button's state to the field through EditTextChangeHelper and prefills the field. It then makes
 * the four check boxes behave as a single-choice group: checking one writes its amount (50, 100,
 * 300 or 500) into the field and unchecks the other three. onClick checks that an amount was
 * entered, then only shows a message and sends no request.
 */
package com.activity.center.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.solrirel.qianjidaojia.a1.R;

import tools.Utils;
import tools.uncommon.EditTextChangeHelper;

/**
 * 充值
 */

public class TopUpFragment1 extends BaseFragment {

    /**
     * These package-private fields are assigned by the generated TopUpFragment1$$ViewBinder, so
     * they are set only after binding and must not be used before initView.
     */
    @Bind(R.id.cb_up1)
    CheckBox mCbUp1;
    @Bind(R.id.cb_up2)
    CheckBox mCbUp2;
    @Bind(R.id.cb_up3)
    CheckBox mCbUp3;
    @Bind(R.id.cb_up4)
    CheckBox mCbUp4;
    @Bind(R.id.edit_price)
    EditText mEditPrice;
    @Bind(R.id.btn_top_up)
    Button mBtnTopUp;
    @Bind(R.id.imageView)
    ImageView mImageView;

    @Override
    protected Activity getActivityContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_up1;
    }

    @Override
    protected void initView(View baseView) {
        /** 按钮会随着EditText = null 和 ！= null 的变化而变化 */
        new EditTextChangeHelper(mBtnTopUp, mEditPrice);

        // The field starts at 100, the second box's amount, but no box is checked yet.
        Utils.setEditEnd(mEditPrice, "100");

        mCbUp1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box becomes unclickable so the user cannot uncheck it directly, which
                // keeps one box always selected. It becomes clickable again when another box calls
                // setChecked(false) on it, because that runs this listener with false.
                mCbUp1.setClickable(!isChecked);

                if (isChecked) {
                    // Example: tapping the first box sets the field to 50, then unchecks boxes 2
                    // to 4. Their listeners run with false and only make them clickable again.
                    Utils.setEditEnd(mEditPrice, "50");
                    mCbUp2.setChecked(false);
                    mCbUp3.setChecked(false);
                    mCbUp4.setChecked(false);
                }
            }
        });

        mCbUp2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbUp2.setClickable(!isChecked);

                if (isChecked) {
                    Utils.setEditEnd(mEditPrice, "100");
                    mCbUp1.setChecked(false);
                    mCbUp3.setChecked(false);
                    mCbUp4.setChecked(false);
                }
            }
        });

        mCbUp3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbUp3.setClickable(!isChecked);

                if (isChecked) {
                    Utils.setEditEnd(mEditPrice, "300");
                    mCbUp2.setChecked(false);
                    mCbUp1.setChecked(false);
                    mCbUp4.setChecked(false);
                }
            }
        });

        mCbUp4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCbUp4.setClickable(!isChecked);

                if (isChecked) {
                    Utils.setEditEnd(mEditPrice, "500");
                    mCbUp2.setChecked(false);
                    mCbUp3.setChecked(false);
                    mCbUp1.setChecked(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_top_up)
    public void onClick() {
        String price = Utils.editTextToString(mEditPrice);

        // An empty amount stops here with a prompt and never reaches parsing.
        if (Utils.isNulls(price)) {
            Utils.MyToast("请输入充值金额。");

            return;
        }
        // Text that is not a number makes Double.valueOf throw NumberFormatException here, before
        // the message is shown.
        Double.valueOf(price);

        Utils.MyToast("敬请期待");
    }
}
