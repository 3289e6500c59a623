/*
 * Wraps one ProgressDialog for an Activity, creating it lazily and posting every show and hide to
 * the UI thread, so callers may use it from any thread. show reuses an existing dialog and updates
 * its message and cancel settings. hide dismisses it and always drops the reference, so the next
 * show builds a new one.
 */
package com.galnefen.sevenpay.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class Loading 
{
	private Activity act;
	private ProgressDialog dialog;
	public Loading(Activity act)
	{
		this.act = act;
	}
	
	public final boolean isShowing() 
	{
		return dialog != null && dialog.isShowing();
	}
	
	/** 正在加载 */
	public final void loading()
	{
		show("正在加载",false,null);
	}
	
	final public void show(final CharSequence message, 
			final boolean cancelable, final DialogInterface.OnCancelListener cancelListener) 
	{
		Runnable runnable = new Runnable() 
		{
			@Override
			public void run() 
			{
				if (dialog == null)
				{
					dialog = new ProgressDialog(act);
				}
				dialog.setCancelable(cancelable);
				dialog.setOnCancelListener(cancelListener);
				dialog.setMessage(message);
				try
				{
					dialog.show();
				}catch(Exception e)
				{
					// If showing throws, the reference is dropped so the next call creates a new
					// dialog.
					dialog = null;
				}
			}
		};
		act.runOnUiThread(runnable);
	}
	
	final public void hide() 
	{
		Runnable runnable = new Runnable() 
		{
			@Override
			public void run() 
			{
				try
				{
					if (dialog != null && isShowing()) 
					{
						dialog.dismiss();
					} 
				}catch(Exception e)
				{
					dialog = null;
				}finally
				{
					dialog = null;
				}
			}
		};
		act.runOnUiThread(runnable);
	}
}
