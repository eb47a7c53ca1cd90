/*
 * Turns call-state events from CallStateListener into TimingDialer actions and DialCallback
 * notices. After a hang-up with calls left, onRetry either starts the redial countdown on the
 * background worker or posts the dial at once. onCallIdle and onAnswered set the dialer's ready
 * flag and stop listening once dialling is over or not repeating. It reads and writes fields of
 * the TimingDialer it was built with, which CountdownTask and DialStarter share.
 */
package com.lorroza.crazycall.dialer;

import android.app.Activity;
import android.telephony.PhoneStateListener;

import com.lorroza.crazycall.telephony.CallStateCallback;
import com.lorroza.crazycall.telephony.DialCallback;
import com.lorroza.crazycall.worker.BackgroundWorker;
import com.lorroza.crazycall.worker.WorkerCallback;
import com.lorroza.zyaolibrary.appinfo.AppInfo;
import com.lorroza.zyaolibrary.utils.log.LogUtil;

class DialStateCallback implements CallStateCallback {
    final TimingDialer dialer;
    final Activity activity;
    /**
     * Redial interval in seconds, which CountdownTask restores into the dialer's remaining count
     * after each countdown.
     */
    final int initialCount;
    /**
     * When the count reported on idle still equals this, no call has been counted yet, so ready is
     * set and onRetry dials at once without a countdown.
     */
    final int telephoneCount;
    final DialCallback callback;
    
    DialStateCallback(TimingDialer timingDialer, Activity activity, int interval, int telephoneCount, DialCallback callback) {
    	this.dialer = timingDialer;
        this.activity = activity;
        this.initialCount = interval;
        this.telephoneCount = telephoneCount;
        this.callback = callback;
    }
    @Override
    public void onRetry() {
    	
		// Reports a stop to the dialer's callback before each redial, whichever path follows.
		dialer.callback.onDialStop();
		
		LogUtil.logInfo(getClass().getSimpleName(), "activity.getPackageName()::"+activity.getPackageName());
		LogUtil.logInfo(getClass().getSimpleName(), "AppInfoUtils.getInstance().getActivityPackageName(activity)::"+AppInfo.getInstance().getTopPackageName());
		
		WorkerCallback countdownTask = new CountdownTask(this);
		
        // The main thread does not wait for the app to be in the foreground: the countdown waits
        // on its worker thread, and the redial tries again until the app is on top.
        if (dialer.dialing && !dialer.ready) {
        	/* 开启线程运行倒计时 */
            BackgroundWorker.getInstance().start(countdownTask);
        } else {
            // Reached when repeat is off or ready is true; the dial is posted to the main handler
            // straight away, and DialStarter then clears ready.
            dialer.handler.post(dialer.dialRunnable);
        }
    }
    
	@Override
	public void onCallIdle(int callsLeft) {
		if(dialer.dialing){
			LogUtil.logInfo(getClass().getSimpleName(), "mTelephoneCount:"+callsLeft);
			LogUtil.logInfo(getClass().getSimpleName(), "telephoneCount:"+telephoneCount);
			
			// Example with telephoneCount 3: the first idle event reports 3 and sets ready, while
			// later idles report 2 and 1, leaving it false so those retries count down first.
			if(telephoneCount == callsLeft)
				dialer.ready = true;
		}else{
			//关闭电话状态监听
			dialer.telephonyManager.listen(dialer.stateListener, PhoneStateListener.LISTEN_NONE);
		}
		
	}

	@Override
	public void onRinging() {
		
	}

	@Override
	public void onAnswered(int callsLeft) {
		if(dialer.dialing){
			LogUtil.logInfo(getClass().getSimpleName(), callsLeft+":::"+callsLeft);
			// Reports the listener's count at off-hook; with a count of 3 the first call reports 2
			// and the third reports 0.
			callback.onDialCountdown(callsLeft);
			
			// Reaching zero ends the run: finish is reported, ready is set and the listener is
			// removed, so no later idle event triggers another retry.
			if (callsLeft <= 0) {
				callback.onDialFinished();
				dialer.ready = true;
				//关闭电话状态监听
				dialer.telephonyManager.listen(dialer.stateListener, PhoneStateListener.LISTEN_NONE);
			}else{
				callback.onDialStart();
			}
		}else{
			// Without repeat, the first answer only marks the dialer ready and stops listening.
			dialer.ready = true;
			//关闭电话状态监听
			dialer.telephonyManager.listen(dialer.stateListener, PhoneStateListener.LISTEN_NONE);
		}
	}
	
}
