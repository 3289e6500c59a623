/*
 * Application class that makes itself a process-wide singleton, holds the shared
 * ActivityStackManager and sets up crash reporting when logging is off. It can also listen for
 * configuration-change broadcasts: a receiver registered through
 * registerConfigurationChangedReceiver passes each such broadcast to ActivityStackManager. exit
 * unregisters that receiver first and then asks the stack manager to close activities.
 */
package com.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorrafen.micropay.activity.SDKApplication;

import tools.Utils;

public class MyApplication extends SDKApplication
{
	private static final String CONFIGURATION_CHANGED_ACTION = "android.intent.action.CONFIGURATION_CHANGED";
	/**
	 * Stays null until onCreate runs, so getInstance returns null before the application has been
	 * created.
	 */
	private static MyApplication instance = null;
	private static ActivityStackManager activityManager = null;
	private ConfigurationChangedReceiver receiver = null;
	
	public static MyApplication getInstance() {
		return instance;
	}
	
	public ActivityStackManager getActivityManager()
	{
		return activityManager;
	}
		
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		activityManager = ActivityStackManager.getInstance();
		// Crash reporting is set up, and earlier reports are sent, only when Utils.isLog is false.
		if(!Utils.isLog) {
			CrashHandler crashHandler = CrashHandler.getInstance();  
			crashHandler.init(getApplicationContext());  
			crashHandler.sendPreviousReportsToServer();  
		}
	}

	public void exit()
	{
		unRegisterConfigurationChangedReceiver();
		activityManager.exitActivity();
	}
	
	public void registerConfigurationChangedReceiver() {
		// The receiver object is kept and reused so that unRegisterConfigurationChangedReceiver
		// passes the same instance to unregisterReceiver.
		if(receiver == null) {
			receiver = new ConfigurationChangedReceiver();
		}
		IntentFilter intentFilter = new IntentFilter(CONFIGURATION_CHANGED_ACTION);
		registerReceiver(receiver, intentFilter);
	}
	
	public void unRegisterConfigurationChangedReceiver() {
		if(receiver != null) {
			unregisterReceiver(receiver);
		}
	}
	
	private class ConfigurationChangedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(CONFIGURATION_CHANGED_ACTION.equals(intent.getAction())) {
				ActivityStackManager.getInstance().updateConfigurationChangedState();
			}
		}
	}
	
}
