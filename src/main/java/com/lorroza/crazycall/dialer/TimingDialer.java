/*
 * Drives repeated dialling of one number. start stores the call settings and registers a
 * CallStateListener, whose events, through DialStateCallback, post DialStarter to place calls and
 * run CountdownTask between them. The fields are package-private shared state that those classes
 * read and change on both the main thread and the background worker. stop clears the flags, sets
 * remaining to -2 and removes the listener, the worker and any pending dial.
 */
package com.lorroza.crazycall.dialer;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lorroza.crazycall.telephony.CallStateListener;
import com.lorroza.crazycall.telephony.DialCallback;
import com.lorroza.crazycall.worker.BackgroundWorker;
import com.lorroza.zyaolibrary.appinfo.AppInfo;

public class TimingDialer implements DialController{
	
	Activity activity;
	String phoneNumber;
	boolean dialing;
	DialCallback callback;

	/**
	 * Cleared by stop so that a DialStarter already running does not post itself again.
	 */
	boolean active = true;
	
	/**
	 * True means the next retry dials at once; DialStarter clears it when a dial begins, and
	 * DialStateCallback sets it again.
	 */
	boolean ready = true;

    int simIndex;
    /**
     * Seconds left in the current redial countdown; stop sets -2 to end CountdownTask's loop
     * without a redial.
     */
    int remaining;
    
	Handler handler = new Handler();//拨号控制
	Runnable dialRunnable = new DialStarter(this);
	
	//监听手机状态
	TelephonyManager telephonyManager;
	CallStateListener stateListener;
	
	//确保处于前台
    final void waitForForeground(Activity activity) {
		// Blocks the calling thread, polling once a second, so it must not run on the main thread;
		// CountdownTask calls it from the worker.
		while (!activity.getPackageName().equalsIgnoreCase(AppInfo.getInstance().
				getTopPackageName())) {
			SystemClock.sleep(1000);
		}
    }

	@Override
	public void stop() {
		//取消拨号
		active = false;
		dialing = false;
		remaining = -2;
		/*  停止拨号 */
		telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
		
		BackgroundWorker.getInstance().stop();
		
		// Removes a pending dial, including one that DialStarter posted again while waiting for
		// the foreground.
		handler.removeCallbacks(dialRunnable);
	}

	@Override
	public void start(Activity activity, String phoneNumber, 
			int telephoneCount, int interval, boolean repeat,
			int simIndex, 
			DialCallback callback) {
        
        active = true;

        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.dialing = repeat;
        this.callback = callback;
        this.simIndex =  simIndex;
        this.remaining = interval;
		
        //监听电话接听情况
		 telephonyManager = (TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE);
		 
		 // Count and repeat go to the listener, which keeps its own running count of calls left.
		 stateListener = new CallStateListener(telephoneCount, repeat, 
        		new DialStateCallback(this, activity, interval, telephoneCount, callback));
        
        //设置电话状态监听
		telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		
	}

}
