/*
 * Builds and shows a two-button alert inside the constructor; the instance keeps nothing, so
 * callers just construct it. Tapping outside does not close it, so the user has to pick a button.
 */
package com.galnefen.sevenpay.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Registration refused: the notice, "取消" (cancelListener, or just close when null) and "去登录" (loginListener).
 */
public class STCRegFailDialog {

	public STCRegFailDialog(Context context, String noticeInfo, final View.OnClickListener cancelListener,
			final View.OnClickListener loginListener) {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(noticeInfo).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				if (cancelListener != null) {
					cancelListener.onClick(null);
				}
			}
		});
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				// loginListener must not be null; both listeners receive null in place of a View.
				loginListener.onClick(null);
			}
		});
		dialog.show();
	}
}
