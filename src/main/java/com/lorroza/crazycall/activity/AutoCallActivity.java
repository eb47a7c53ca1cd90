/*
 * Hosts the auto-dial screen and hands the dialling work to an AutoCallView created in onCreate.
 * The activity forwards activity results to that view. It stops the call when a
 * "com.lorroza.crazycall.stopcall" broadcast carrying a true "stopcall" extra arrives, or when the
 * activity is destroyed. The stop receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls pair once per instance. onPause saves or clears the view's config
 * depending on its remember checkbox.
 */
package com.lorroza.crazycall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.view.AutoCallView;
import com.lorroza.zyaolibrary.statusbar.BaseActivity;

/**
 * 自动拨号的Activity
 */
public class AutoCallActivity extends BaseActivity
{
	/**
	 * Package-private so the nested receiver can reach it. It is assigned in onCreate before the
	 * receiver is registered, so the receiver never sees it unset.
	 */
	AutoCallView autoCallManager;
	private InnerStopAutoCallReceiver stopReceiver;

	/**
	 * 注册广播
	 */
	private void registerStopReceiver()
	{
		stopReceiver = new InnerStopAutoCallReceiver(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lorroza.crazycall.stopcall");
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(stopReceiver, intentFilter);
	}

	/**
	 * Static, so it holds the activity only through the field passed in, which is fixed at
	 * construction.
	 */
	public static class InnerStopAutoCallReceiver extends BroadcastReceiver
	{
		final AutoCallActivity activity;

		public InnerStopAutoCallReceiver(AutoCallActivity activity)
		{
			this.activity = activity;
		}

		@Override public void onReceive(Context context, Intent intent)
		{
			System.out.println(
					"InnerStopAutoCallReceiver +++ InnerStopAutoCallReceiver");
			Bundle bundle = intent.getExtras();
			// A missing "stopcall" key reads as false, so only an explicit true stops the call.
			if(bundle.getBoolean("stopcall"))
				activity.autoCallManager.onCallStopped();
		}
	}

	@Override protected void onActivityResult(int requestCode, int resultCode,
											  Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		autoCallManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/** 请求竖屏 */
		this.setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setStatusBarColor(R.color.header_background);

		setContentView(R.layout.activity_autocall);

		autoCallManager = new AutoCallView(this);
		registerStopReceiver();
	}

	@Override protected void onDestroy()
	{
		super.onDestroy();
		// The call is stopped before the receiver is unregistered, so no stop broadcast can still
		// reach a torn-down view.
		autoCallManager.onCallStopped();
		unregisterReceiver(stopReceiver);
		stopReceiver = null;
	}

	@Override protected void onPause()
	{
		// The remember state is read on every pause. A checked box saves the current config; an
		// unchecked one clears any config saved earlier.
		if(autoCallManager.isRememberChecked()) autoCallManager.saveConfig();
		else autoCallManager.clearConfig();
		super.onPause();
	}
}
