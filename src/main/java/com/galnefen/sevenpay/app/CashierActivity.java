package com.galnefen.sevenpay.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.bean.OrderInfo;
import com.galnefen.sevenpay.component.inerface.BackHandledFragment;
import com.galnefen.sevenpay.component.inerface.BackHandledInterface;
import com.galnefen.sevenpay.utils.AppUtil;

/**
 * The wallet cashier. Extras: the order (OrderInfo.KEYS) and, optionally, "mobile" to fill the
 * account. It opens on CashierLoginFragment; the other screens replace it in id_content_d. The order
 * is kept in the preference "OrderJson", from which MyHandler starts again when the login expires.
 */
public class CashierActivity extends FragmentActivity implements BackHandledInterface {
	private BackHandledFragment selectedFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shouyintai_cashier);
		if (savedInstanceState == null) {
			Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
			JSONObject order = new JSONObject();
			for (String key : OrderInfo.KEYS) {
				order.put(key, args.getString(key));
			}
			AppUtil.savePreference(this, "OrderJson", order.toJSONString());
			CashierLoginFragment login = new CashierLoginFragment();
			login.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.id_content_d, login).commit();
		}
	}

	@Override
	public void setSelectedFragment(BackHandledFragment selectedFragment) {
		this.selectedFragment = selectedFragment;
	}

	@Override
	public void onBackPressed() {
		if (selectedFragment == null || !selectedFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}
}
