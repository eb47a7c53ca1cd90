/*
 * Relays dialer events to the controller. Countdowns, dial start and dial finish are posted to the
 * controller's handler as tasks, and the finish task calls stop(). onDialStop instead enables the
 * start/stop layout on the thread that calls it.
 */
package com.lorroza.crazycall.control;

import com.lorroza.crazycall.telephony.DialCallback;

class CallEventListener implements DialCallback {

	final CallController controller;
	
	CallEventListener(CallController controller) {
		this.controller = controller;
	}

	@Override
	public void onDialStart() {
		
		controller.handler.post(new ResetStateTask(this));
	}

	@Override
	public void onDialCountdown(int countdown) {
		
		controller.handler.post(new UpdateCountTask(this, countdown));
	}

	@Override
	public void onDialStop() {
		controller.owner.getStartStopLayout().setEnabled(true);
	}
	
	@Override
	public void onRedialCountdown(int seconds) {
		
		controller.handler.post(new SetCountTask(this, seconds));
	}

	@Override
	public void onDialFinished() {
		
		controller.handler.post(new StopCallTask(this));
	}
	
	
}
