/*
 * Lets the user choose how much account balance to deduct from an order. The intent supplies the
 * balance and the order total, and initData prefills the amount field with the smaller of the two.
 * A text watcher copies each entry that parses as a non-negative number into cutInfoStr and the
 * deduction label. The use button caps that stored amount at the balance and then at allPrice,
 * posts it as an OrderBalanceNum on the default EventBus and closes; back closes without posting.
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
import com.model.order.OrderBalanceNum;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tools.Utils;

/**
 * 余额抵扣
 */
public class BalanceCutActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Account balance from the "Balance" extra, or -1 when the extra is absent. The use button
     * caps the deduction at this value and at the order's allPrice.
     */
    private double Balance;

    private TextView tvBalance;
    private TextView tvBalanceMax;
    private TextView tvCutInfo;
    /**
     * Last entry that passed the number patterns. Input that fails them leaves this value and the
     * label unchanged, and if nothing ever passes, the use button reads this default.
     */
    private String cutInfoStr = "0.0";
    private EditText mEditDetail;
    /**
     * Order total from the "allPrice" extra, or -1 when the extra is absent; it is the second cap
     * on the posted deduction.
     */
    private double allPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_balance;
    }

    private void initData() {
        Balance = getIntent().getDoubleExtra("Balance", -1);
        allPrice = getIntent().getDoubleExtra("allPrice", -1);

        // Prefilling the field fires the watcher, so cutInfoStr becomes the usable amount, the
        // balance or the order's price if less; for example, a balance of 35.5 gives "35.5".
        if (Balance != -1) {
            mEditDetail.setText(String.valueOf(Math.min(Balance, allPrice)));
            tvBalance.setText("账户余额：" + Balance);
            // With a balance of 35.5 and allPrice 20, this label reads (最多可用20.0元) while the
            // balance label still shows 35.5.
            tvBalanceMax.setText("(最多可用" + Math.min(Balance, allPrice) + "元)");
        }


    }

    @Override
    protected void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("余额抵扣");
        Button mBack = (Button) findViewById(R.id.back);
        mBack.setOnClickListener(this);

        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvBalanceMax = (TextView) findViewById(R.id.tv_balance_max);
        tvCutInfo = (TextView) findViewById(R.id.tv_cut_info);

        mEditDetail = (EditText) findViewById(R.id.edit_detail);

        // initClick must run before initData so the watcher is already attached when the field is
        // prefilled; otherwise cutInfoStr would keep its default.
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

                // Accepts decimals with a point, such as "12." or "12.5", "0.05", ".00" or "0.0",
                // and a plain "0". matches() needs the whole string, so "-1" and "1.2.3" fail.
                Pattern p = Pattern.compile("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0");
                Matcher m = p.matcher(str);

                // Accepts whole numbers without leading zeros, such as "12". "012" and the empty
                // string fail both patterns.
                Pattern p2 = Pattern.compile("^[1-9]\\d*|0");
                Matcher m2 = p2.matcher(str);
                if (m.matches()) {
                    setCutInfo(str);
                } else {
                    if (m2.matches()) {
                        setCutInfo(str);
                    }
                }
            }
        });
    }

    private void setCutInfo(String str) {
        cutInfoStr = str;
        tvCutInfo.setText("-￥" + str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_use:
                // cutInfoStr only ever holds text matched above or the default "0.0", and
                // Double.valueOf accepts forms like "12." and ".00".
                double d = Double.valueOf(cutInfoStr);
                // Example: entering 50 with a balance of 35.5 and allPrice 20 shows the toast and
                // sets d to 35.5, then the next line lowers it to 20.
                if (d > Balance) {
                    Utils.MyToast("您输入的余额比您的当前余额大，已自动换成当前余额");
                    d = Balance;
                }
                d = Math.min(d, allPrice);
                // The capped amount reaches subscribers only through this event; no result is set
                // on the activity.
                EventBus.getDefault().post(new OrderBalanceNum(d));
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
