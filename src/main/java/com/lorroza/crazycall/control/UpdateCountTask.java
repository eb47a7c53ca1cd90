package com.lorroza.crazycall.control;

/**
 * Shows calls made as repeat count minus the remaining countdown, e.g. 10 - 3 = 7.
 */
class UpdateCountTask implements Runnable {
	final CallEventListener listener;
	final int value;
	UpdateCountTask(CallEventListener listener,int value) {
		this.listener = listener;
		this.value = value;
	}
	public void run() {
		listener.controller.owner.showCallCount(listener.controller.owner.getRepeatCount() - this.value);
		listener.controller.owner.showRepeatCount(this.value);
	}
}
