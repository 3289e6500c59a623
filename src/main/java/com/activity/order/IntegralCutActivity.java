/*
 * Lets the user choose how many 钱豆 points to spend against an order and shows the money they are
 * worth. initData reads the points held and the conversion rule from the intent and prefills the
 * field with all the points. A text watcher rejects counts above that and otherwise recomputes
 * cutPrice. The use button posts the entered count and cutPrice as an OrderIntegralNum on the
 * default EventBus and closes; back closes without posting.
 */
package com.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseActivity;
import com.solrirel.qianjidaojia.a1.R;
import com.model.order.OrderIntegralNum;

import de.greenrobot.event.EventBus;

import tools.Utils;

/**
 * 积分抵扣
 */
public class IntegralCutActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Points per unit of currency; the watcher divides the entered count by it. It is -1 when the
     * extra is absent.
     */
    private int IntegralRule;
    /**
     * Points the user holds, and the upper limit for the field; -1 when the extra is absent.
     */
    private int integral;

    private TextView tvIntegral;
    private TextView tvIntegralMax;
    private TextView tvCutInfo;
    private EditText mEditDetail;
    /**
     * Money value of the current count. Only the watcher's accepted branch refreshes it, and it is
     * posted together with the count.
     */
    private double cutPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_integral;
    }

    private void initData() {
        IntegralRule = getIntent().getIntExtra("IntegralRule", -1);
        integral = getIntent().getIntExtra("integral", -1);

        // Both extras must be present; otherwise the field stays empty and no cutPrice is computed
        // until the user types.
        if (integral != -1 && IntegralRule != -1) {
            mEditDetail.setText(String.valueOf(integral));
            tvIntegral.setText("账户钱豆：" + integral);
            tvIntegralMax.setText("(最多可用" + integral + "钱豆)");
        }


    }

    @Override
    protected void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("钱豆抵扣");
        Button mBack = (Button) findViewById(R.id.back);
        mBack.setOnClickListener(this);

        tvIntegral = (TextView) findViewById(R.id.tv_integral);
        tvIntegralMax = (TextView) findViewById(R.id.tv_integral_max);

        tvCutInfo = (TextView) findViewById(R.id.tv_cut_info);

        mEditDetail = (EditText) findViewById(R.id.edit_detail);

        // The watcher has to be attached before initData prefills the field, so that the prefill
        // computes cutPrice.
        initClick();
        initData();
    }

    private void initClick() {
        findViewById(R.id.btn_use).setOnClickListener(this);

        mEditDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A cleared field counts as zero points, so cutPrice drops to 0 rather than the
                // parse failing on an empty string.
                if (str.equals("")) {
                    str = "0";
                }

                int num = Integer.valueOf(str);

                // Resetting the text re-enters this watcher with num equal to integral, and that
                // second pass computes cutPrice for the full point count.
                if (num > integral) {
                    Utils.MyToast("最大不能超过" + integral);
                    mEditDetail.setText(String.valueOf(integral));
                } else {
                    // The division is done in double, so 250 points with a rule of 100 give 2.5
                    // before Utils.formatDouble, not 2.
                    cutPrice = Utils.formatDouble((double) num / IntegralRule);
                    tvCutInfo.setText("-￥" + cutPrice);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                String str = mEditDetail.getText().toString();
                if (str.equals("")) {
                    str = "0";
                }
                // Reads the field again instead of keeping the watcher's count. By this time an
                // over-limit entry has already been replaced with integral.
                int num = Integer.valueOf(str);
                EventBus.getDefault().post(new OrderIntegralNum(num, cutPrice));
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
