/*
 * Bridge object exposed to WebView JavaScript; its annotated methods let page script close the
 * hosting Activity, optionally returning a result string first. The Context passed in must be an
 * Activity, since both methods cast it.
 */
package com.galnefen.sevenpay.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class JsCall {
	private Context ctx;
	public JsCall(Context ctx){
		this.ctx=ctx;
	}
	@JavascriptInterface
	public void sendAndFinish(String result) {
		System.out.println("JS"+result);
		Activity act=(Activity)ctx;	
		Intent intent = new Intent();
		intent.putExtra("result", result);
		// The caller receives result code 1601 and the string under the extra "result" in
		// onActivityResult.
		act.setResult(1601,intent);
		act.finish();
	}
	@JavascriptInterface
	public void closeH5(){
		Activity act=(Activity)ctx;	
		act.finish();
	}
}
