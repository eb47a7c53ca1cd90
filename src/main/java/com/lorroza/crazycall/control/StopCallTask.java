/*
 * Posted when dialing finishes, so stop() runs on the handler's thread.
 */
package com.lorroza.crazycall.control;

class StopCallTask implements Runnable {
	final CallEventListener listener ;
	StopCallTask(CallEventListener listener) {
		this.listener = listener;
	}
	public void run() {
		listener.controller.stop();
	}
}
