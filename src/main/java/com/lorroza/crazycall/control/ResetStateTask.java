/*
 * Posted when dialing starts; it disables input and hides the interval while the run proceeds.
 */
package com.lorroza.crazycall.control;

class ResetStateTask implements Runnable {
	final CallEventListener listener;
	ResetStateTask(CallEventListener listener) {
		this.listener = listener;
	}
	public void run() {
		listener.controller.owner.setInputEnabled(false);
		listener.controller.owner.setIntervalVisible(false);
	}
}
