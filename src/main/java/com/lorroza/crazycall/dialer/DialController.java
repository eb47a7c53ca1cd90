package com.lorroza.crazycall.dialer;

import android.app.Activity;

import com.lorroza.crazycall.telephony.DialCallback;

public interface DialController {

	/**
	 * Cancels the countdown and any pending dial, and stops listening to call state.
	 */
	void stop();

	/**
	 * 开启定时器以及拨打电话
	 * @param activity 拨打电话的activity页面
	 * @param phoneNumber 呼叫号码
	 * @param telephoneCount 呼叫次数
	 * @param repeat 是否重播
	 * @param interval 重播间隔秒数
	 */
	void start(Activity activity, String phoneNumber,
			int telephoneCount,
			int interval,
			boolean repeat,
			int simIndex,
			DialCallback callback);

}
