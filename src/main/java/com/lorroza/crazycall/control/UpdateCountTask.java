/*
 * Shows the repeat count minus countdown as calls made, and countdown as the calls left; for
 * example, repeat 5 and countdown 2 show 3 and 2.
 */
package com.lorroza.crazycall.control;

class UpdateCountTask implements Runnable {
	final CallEventListener listener;
	final int countdown;
	UpdateCountTask(CallEventListener listener,int countdown) {
		this.listener = listener;
		this.countdown = countdown;
	}
	public void run() {
		listener.controller.owner.showCallCount(listener.controller.owner.getRepeatCount() - this.countdown);
		listener.controller.owner.showRepeatCount(this.countdown);
	}
}
