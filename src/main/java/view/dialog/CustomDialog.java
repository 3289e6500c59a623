/*
 * A styled dialog showing a message with one or two buttons, chosen by num: 1 gives the
 * single-button layout, and any other value gives the two-button one. Each click dismisses the
 * dialog before calling the OnTwoBtnOnClick listener.
 */
package view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solrirel.qianjidaojia.a1.R;

public class CustomDialog extends Dialog implements View.OnClickListener {
	private Button cancelBtn, confirmBtn;
	private Context mContext;
	private String info, sureStr, noStr;
	private OnTwoBtnOnClick onTwoBtnOnClick;
	private int num, layoutRes;

	public CustomDialog(Context context, String info, int num,
			OnTwoBtnOnClick l) {
		super(context, R.style.my_dialog_style);
		this.num = num;
		this.mContext = context;
		this.info = info;
		this.onTwoBtnOnClick = l;
		if (num != 1) {
			layoutRes = R.layout.dialog_custom;
		} else {
			layoutRes = R.layout.dialog_custom_one;
		}
	}

	public CustomDialog(Context context, String info, String sureStr,
			String noStr, int num, OnTwoBtnOnClick l) {
		super(context, R.style.my_dialog_style);
		this.num = num;
		this.mContext = context;
		this.info = info;
		this.sureStr = sureStr;
		this.noStr = noStr;
		this.onTwoBtnOnClick = l;
		if (num != 1) {
			layoutRes = R.layout.dialog_custom;
		} else {
			layoutRes = R.layout.dialog_custom_one;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutRes);
		confirmBtn = (Button) findViewById(R.id.confirm_btn);
		TextView info_tv = (TextView) findViewById(R.id.info_tv);
		info_tv.setText(info);
		// The cancel button exists only in the two-button layout, so it is looked up and labelled
		// only when num is not 1; a null label keeps the layout's own text.
		if (num != 1) {
			cancelBtn = (Button) findViewById(R.id.cancel_btn);
			cancelBtn.setOnClickListener(this);
			if (sureStr != null) {
				confirmBtn.setText(sureStr);
			}
			if (noStr != null) {
				cancelBtn.setText(noStr);
			}
		}
		confirmBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			dismiss();
			// no() is called only in two-button mode, where the cancel button exists.
			if (onTwoBtnOnClick != null && num != 1) {
				onTwoBtnOnClick.no();
			}
			break;
		case R.id.confirm_btn:
			dismiss();
			if (onTwoBtnOnClick != null) {
				onTwoBtnOnClick.yes();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void show() {
		// Gravity and window animation are set on every show, before super.show, so they apply to
		// the window as it appears.
		Window dialogWindow = getWindow();
		if (dialogWindow != null) {
			dialogWindow.setGravity(Gravity.CENTER);
			dialogWindow.setWindowAnimations(R.style.alertDialog_style);
		}
		super.show();

	}

	public interface OnTwoBtnOnClick {
		void yes();

		void no();
	}

	/**
	 * This class never takes OnOneBtnOnClick; DialogUtils.showOneBtn adapts it onto
	 * OnTwoBtnOnClick.
	 */
	public interface OnOneBtnOnClick {
		void yes();
	}
}
