package com.lorroza.crazycall.control;

/**
 * Passes the answered value straight to showCountError.
 */
class SetCountTask implements Runnable {
	final CallEventListener listener;
	final int value;
	SetCountTask(CallEventListener listener,int value) {
		this.listener = listener;
		this.value = value;
	}
	public void run() {
		listener.controller.owner.showCountError(this.value);
	}
}
