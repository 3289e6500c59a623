/*
 * Reads payment parameters from the launching Intent's extras and picks one of two start-up paths,
 * depending on whether a non-blank userId is present. With a userId, it passes the values to
 * b_3.a, copies partner id, sign key and notify URL into static SdkClient fields, then calls
 * ResLoader.init and c.b with 18. Without one, it checks in turn partner id, sign key, order,
 * seller and member keys, falling back to b_3.a lookups for the first two. A missing value sets
 * result b.e and finishes; otherwise it calls ResLoader.init and c.b with 7.
 */
package com.dorrafen.micropay.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dorrafen.j.c;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.b;

public class YijiPayActivity extends BaseActivity {

	/**
	 * Finishes the activity only when a_4 is null; otherwise it does nothing.
	 */
	@Override
	public final void a() {
		if (a_4 == null) {
			super.finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKApplication.b();
		// Sets b.a as the default result first, so any later finish returns it unless a failure
		// branch replaces it with b.e.
		this.setResult(b.a);
		Bundle extras = getIntent() == null ? null : getIntent().getExtras();
		String userId = extras == null ? null : extras.getString("userId");
		String partnerId = extras == null ? null : extras.getString("kYjParamPartnerID");
		String notifyUrl = extras == null ? null : extras.getString("notifyUrl");
        String orderNo = extras == null ? null : extras.getString("orderNo");
		String signKey = extras == null ? null : extras.getString("kYjParamSignKey");


        // A blank or whitespace-only userId, such as "  ", counts as absent and takes the
        // parameter-check branch.
        boolean flag =userId==null||userId.trim().length()==0;

		if(!flag){
            this.b_3.a("userId", (Object) userId);
            this.b_3.a("partnerId", (Object) partnerId);
            SdkClient.PARTNER_ID_VAL = partnerId;
            // The "1" key gets "2" on this path and "1" on the other one.
            this.b_3.a("1", (Object) "2");
            this.b_3.a("notifyUrl", (Object) notifyUrl);
            this.b_3.a("outBizNo", (Object) orderNo);

            SdkClient.SECURITY_KEY = signKey;
            SdkClient.NOTIFY_URL_VAL = notifyUrl;

            ResLoader.init(this);
            c.b(this, 18);
		}else{
			this.b_3.a("1", (Object) "1");
	        Intent intent;
	        String str;
	        boolean checkSdkOrPayPlugin;
	        Bundle bundle;
	        intent = getIntent();
	        checkSdkOrPayPlugin = true;
	        // The labeled block lets the stored partner id failure skip every later check with
	        // break params; the other failures reach the end through the nested else chain.
	        params: {
	        // finish() does not return from onCreate, so each failure clears checkSdkOrPayPlugin
	        // and still reaches the final check, which shows the toast and sets b.e again.
	        if (intent == null || intent.getExtras() == null) {
	        	checkSdkOrPayPlugin = false;
	        	setResult(b.e);
	        	finish();
	        }else {
	        	bundle = intent.getExtras();

				if(bundle.containsKey("kYjParamPartnerID")) {
					str =bundle.getString("kYjParamPartnerID");
				}else{
					// a stored partner id is only accepted with a leading "_"
					str =b_3.a("kYjParamPartnerID", null);
					if(str == null || !str.startsWith("_")){
						checkSdkOrPayPlugin=false;
						setResult(b.e);
						finish();
						break params;
					}else{
						// Strips the marker, so a stored "_123" becomes the partner id "123".
						str= str.substring(1);
					}
				}

	            // This can only be null when the bundle maps the key to a null value.
	            if (str == null) {
	                checkSdkOrPayPlugin = false;
	                setResult(b.e);
	                finish();
	            } else {
	        		SdkClient.PARTNER_ID_VAL = str;
	            	b_3.a("kYjParamPartnerID", (Object) SdkClient.PARTNER_ID_VAL);
	                // The sign key comes from the bundle when present, or from b_3.a with a null
	                // default; no underscore rule applies here.
	                if (bundle.containsKey("kYjParamSignKey") ) {
	                    str = bundle.getString("kYjParamSignKey");
	                }else{
	                	str = b_3.a("kYjParamSignKey", null);
	                }

	                if (str == null) {
	                    checkSdkOrPayPlugin = false;
	                    setResult(b.e);
	                    finish();
	                } else  {
	                	SdkClient.SECURITY_KEY = str;
		            	b_3.a("kYjParamSignKey", (Object) SdkClient.SECURITY_KEY);
		                // Order, seller and member IDs only need their key to be present, so a
		                // null value is passed on unchanged.
		                if (!bundle.containsKey("kYjParamOrderID")) {
		                	checkSdkOrPayPlugin = false;
		                    setResult(b.e);
		                    finish();
		                }else{
		                	b_3.a("kYjParamOrderID", (Object) bundle.getString("kYjParamOrderID"));
		                	if (!bundle.containsKey("kYjParamSellerID")) {
	                			checkSdkOrPayPlugin = false;
	                			setResult(b.e);
	                			finish();
	                		}else{
	                			b_3.a("kYjParamSellerID", (Object) bundle.getString("kYjParamSellerID"));
	                			if (!bundle.containsKey("kYjParamMemberID")) {
			                        checkSdkOrPayPlugin = false;
			                        setResult(b.e);
			                        finish();
			                   }else{
			                	   b_3.a("kYjParamMemberID", (Object) bundle.getString("kYjParamMemberID"));
			                	   // SdkClient.mContext is set only on this path, never on the
			                	   // userId path.
			                	   SdkClient.mContext = this;
			                   }
	                		}
		                }
	                }
	            }
	        }
	        }

	        if (checkSdkOrPayPlugin) {
	        		ResLoader.init(this);
	                c.b(this, 7);
	        } else {
	                // The toast reads "parameter passing error".
	                Toast.makeText(this, "参数传递错误", Toast.LENGTH_LONG).show();
	                setResult(b.e);
	                finish();
	        }

		}

	}

	@Override
	protected void onDestroy() {
		// Clears c_3 and repeats the SDKApplication.b() call from onCreate before the superclass
		// teardown.
		this.c_3.clear();
		SDKApplication.b();
		System.gc();
		super.onDestroy();
	}
}
