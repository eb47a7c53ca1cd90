/*
 * Translates Android call-state changes into CallStateCallback events and keeps the count of calls
 * still to make. Each idle state reports the count, then decrements it and asks for a retry while
 * it was above zero; off-hook reports the current count as an answer.
 */
package com.lorroza.crazycall.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.lorroza.zyaolibrary.utils.log.LogUtil;

public class CallStateListener extends PhoneStateListener{
	
	private int telephoneCount;
	private boolean repeat;
	private CallStateCallback callback;
	
	/**
	 * 
	 * @param telephoneCount 重复呼叫次数
	 * @param repeat 是否重复呼叫
	 */
    public CallStateListener( int telephoneCount, boolean repeat, CallStateCallback callback) {
    	
    	this.callback = callback;
    	
    	this.telephoneCount = telephoneCount;//电话所处状态的当前次数
    	if(!repeat){
    		// Without repeat the count is set very high, so idle never runs it down to zero, and
    		// it is reset after each idle event.
    		this.telephoneCount = 100000;
    	}
    	this.repeat = repeat;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
    	super.onCallStateChanged(state, incomingNumber);

    	switch (state) {
    		case TelephonyManager.CALL_STATE_IDLE://0
    			 //等待接电话  挂断
    			LogUtil.logInfo(getClass().getSimpleName(), "挂断::"+telephoneCount);
    			
    			callback.onCallIdle(telephoneCount);
    			
    			// Post-decrement: with a count of 1 the retry still happens and the count becomes
    			// 0; with 0 no retry is requested and it drops to -1.
    			if(telephoneCount-- > 0){
    				callback.onRetry();
    				LogUtil.logInfo(getClass().getSimpleName(), "mTelephoneCount:"+telephoneCount);
    			}
    			
    			if(!repeat){
    				telephoneCount = 100000;
    			}
    			
    			break;
    			
    		case TelephonyManager.CALL_STATE_RINGING://1
    			LogUtil.logInfo(getClass().getSimpleName(), "响铃:来电号码"+incomingNumber);
    			//输入电话号码   等待接电话
    			callback.onRinging();
    			break;
    			
    		case TelephonyManager.CALL_STATE_OFFHOOK://2
    			LogUtil.logInfo(getClass().getSimpleName(), "接听");
    			callback.onAnswered(telephoneCount);
    			
    			break;
    	}
    }
}
