package com.lorroza.crazycall.control;

/**
 * Passes the seconds left before the redial straight to showRedialCountdown.
 */
class SetCountTask implements Runnable {
	final CallEventListener listener;
	final int value;
	SetCountTask(CallEventListener listener,int value) {
		this.listener = listener;
		this.value = value;
	}
	public void run() {
		listener.controller.owner.showRedialCountdown(this.value);
	}
}
