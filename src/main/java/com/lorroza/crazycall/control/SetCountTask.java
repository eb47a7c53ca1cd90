package com.lorroza.crazycall.control;

/**
 * Passes the seconds left before the redial straight to showRedialCountdown.
 */
class SetCountTask implements Runnable {
	final CallEventListener listener;
	final int seconds;
	SetCountTask(CallEventListener listener,int seconds) {
		this.listener = listener;
		this.seconds = seconds;
	}
	public void run() {
		listener.controller.owner.showRedialCountdown(this.seconds);
	}
}
