/*
 * Builds and immediately shows a full-width dialog from the alert_common layout, with the given
 * notice text and one confirm button; touching outside does not close it. With no listener passed,
 * the confirm button closes the dialog through cancel().
 */
package com.galnefen.sevenpay.component;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.galnefen.sevenpay.R;

public class STCAlertDialog {

	private AlertDialog alertDialog = null;
	
	public STCAlertDialog(Context context,String noticeInfo,View.OnClickListener confirmListener){

		alertDialog = new AlertDialog.Builder(context).create();	
		alertDialog.setCanceledOnTouchOutside(false);
		Window window=alertDialog.getWindow(); 	
		
		// The dialog is shown before its window content is replaced, so the custom layout is not
		// overwritten by the dialog's own layout and its views can be found.
		alertDialog.show();		
		window.setContentView(R.layout.alert_common);
		
		TextView noticeText = (TextView) alertDialog.findViewById(R.id.alert_common_notice);
		noticeText.setText(noticeInfo);
		
		window.setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.AnimBottom);
		
		TextView exitConfirmButton = (TextView) window.findViewById(R.id.alert_common_confirm);
		if(confirmListener != null){
			exitConfirmButton.setOnClickListener(confirmListener);
		}else{
			exitConfirmButton.setOnClickListener(defaultListener);
		}		
	}
	
	public void cancel(){
		if(alertDialog != null)
			alertDialog.cancel();
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener already exists when the
	 * constructor attaches it.
	 */
	View.OnClickListener defaultListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			STCAlertDialog.this.cancel();
		}
	};


}
