/*
 * Events the dialer reports: call start, stop, calls left, redial seconds and finish.
 */
package com.lorroza.crazycall.telephony;

public interface DialCallback {
	void onDialStart();
	void onDialCountdown(int countdown);
	void onDialStop();
	void onRedialCountdown(int seconds);
	void onDialFinished();
}
