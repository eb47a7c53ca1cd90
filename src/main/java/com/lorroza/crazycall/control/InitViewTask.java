/*
 * Restores the owner's views after a run: it zeroes the repeat and redial counters, shows the full
 * repeat count as the call count, and turns input back on.
 */
package com.lorroza.crazycall.control;

class InitViewTask implements Runnable {
	final CallController controller;
	InitViewTask(CallController controller) {
		this.controller = controller;
	}
	public void run() {
		controller.owner.showRepeatCount(0);
		controller.owner.showCallCount(this.controller.owner.getRepeatCount());
		controller.owner.showRedialCountdown(0);
		
		controller.owner.setIntervalVisible(true);
		controller.owner.setInputEnabled(true);
	}
}
