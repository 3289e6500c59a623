/*
 * Shows the user agreement page bundled with the app in a WebView. A touch listener on the return
 * area goes back when the finger is lifted.
 */
package com.galnefen.sevenpay.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galnefen.sevenpay.R;

/**
 *
 * 用户协议界面
 *
 */
public class UserProtocolFragment extends Fragment{
	private View view;
	private WebView viewProtocol;// html文件
	private LinearLayout returnBtn;// 返回按钮
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.shouyintai_user_protocol, container, false);
		viewProtocol = (WebView) view.findViewById(R.id.sdk_protocol);
		
		// The android_asset URL prefix points to the app's assets folder, so the page is shown
		// from the installed app without a network.
		viewProtocol.loadUrl("file:///android_asset/protocol.html"); 

		returnBtn = (LinearLayout) view.findViewById(R.id.userprotocol_return);
		returnBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_UP:
					getActivity().onBackPressed();
					break;
				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs. Back is triggered on ACTION_UP, not on the press.
				return false;
			}
		
		});
		
		return view;
	}
	
	
}
