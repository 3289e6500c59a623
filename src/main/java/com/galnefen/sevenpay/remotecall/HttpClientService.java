package com.galnefen.sevenpay.remotecall;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galnefen.sevenpay.R;
import com.galnefen.sevenpay.utils.AppUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/**
 * The cashier's link to the wallet server, reached at the app's base_url under the method
 * "Wallet" + the request's name without "Request" (LoginRequest goes to WalletLogin). post runs on a
 * worker thread: it sends the request's fields as a form, with the saved login token, and reads the
 * reply into the matching Response class; null when the server can't be reached. A reply's
 * newToken becomes the saved login token.
 */
public class HttpClientService {
	private final Context ctx;

	public HttpClientService(Context ctx) {
		this.ctx = ctx;
	}

	public Object post(Object request) {
		String name = request.getClass().getName();
		HttpURLConnection conn = null;
		Scanner scanner = null;
		try {
			JSONObject fields = (JSONObject) JSON.toJSON(request);
			fields.put("loginToken", AppUtil.getToken(ctx));
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, Object> field : fields.entrySet()) {
				if (field.getValue() != null) {
					form.append(form.length() == 0 ? "" : "&").append(field.getKey()).append('=')
							.append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
				}
			}
			URL url = new URL(ctx.getString(R.string.base_url) + "/Wallet"
					+ request.getClass().getSimpleName().replace("Request", ""));
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			scanner = new Scanner(conn.getInputStream(), "UTF-8");
			JSONObject reply = JSON.parseObject(scanner.useDelimiter("\\A").next());
			if (!TextUtils.isEmpty(reply.getString("newToken"))) {
				AppUtil.savePreference(ctx, "loginToken", reply.getString("newToken"));
			}
			return reply.toJavaObject(Class.forName(name.replace("Request", "Response")));
		} catch (Exception e) {
			Log.e("HttpClientService", name, e);
			return null;
		} finally {
			if (scanner != null) {
				scanner.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
