/*
 * Wraps CustomDialog creation for one- and two-button prompts; each call builds and shows a new
 * dialog, replacing the stored reference without dismissing the previous one.
 */
package view.dialog;

import android.content.Context;

public class DialogUtils {
	private Context context;
	private CustomDialog customDialog;

	public DialogUtils(Context context) {
		this.context = context;
	}

	public void showOneBtnNo(String info) {
		// A no-op listener, so the single button only dismisses the dialog.
		customDialog = new CustomDialog(context, info, 1,
				new CustomDialog.OnTwoBtnOnClick() {

					@Override
					public void yes() {
					}

					@Override
					public void no() {
					}
				});
		customDialog.show();
	}

	public void showOneBtn(String info, final CustomDialog.OnOneBtnOnClick onOneBtnOnClick) {
		customDialog = new CustomDialog(context, info, 1,
				new CustomDialog.OnTwoBtnOnClick() {

					@Override
					public void yes() {
						// onOneBtnOnClick must be non-null, since yes() is called on it unchecked;
						// no() is never reached when num is 1.
						onOneBtnOnClick.yes();
					}

					@Override
					public void no() {
					}
				});
		customDialog.show();
	}

	public void showTwoBtn(String info,
			CustomDialog.OnTwoBtnOnClick onTwoBtnOnClick) {
		customDialog = new CustomDialog(context, info, 2, onTwoBtnOnClick);
		customDialog.show();
	}

	public void showTowBtnAllInfo(String info, String sureStr, String noStr,
			CustomDialog.OnTwoBtnOnClick onTwoBtnOnClick) {
		customDialog = new CustomDialog(context, info, sureStr, noStr, 2,
				onTwoBtnOnClick);
		customDialog.show();
	}
}
