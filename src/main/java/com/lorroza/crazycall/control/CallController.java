/*
 * Starts and stops a dial run for the UI owner. start() passes the owner's number, repeat count,
 * interval, repeat flag and SIM index to a TimingDialer with a CallEventListener, and that
 * listener posts UI tasks back through handler. Only a repeating run sets START, disables input
 * and starts AutoCallService; stop() reverses these steps and posts InitViewTask.
 */
package com.lorroza.crazycall.control;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lorroza.crazycall.dialer.DialController;
import com.lorroza.crazycall.dialer.TimingDialer;
import com.lorroza.crazycall.service.AutoCallService;
import com.lorroza.crazycall.view.AutoCallUi;

public class CallController {
	
	private final Context context;
	private CallState state = CallState.STOP;
	
	private DialController caller;
	AutoCallUi owner;
	
	public CallController(AutoCallUi owner) {
		
		this.owner = owner;
		this.caller = new TimingDialer();
		this.context = this.owner.getActivity();
	}
	
	public CallState getState() {
		return this.state;
	}
	
	public boolean start() {
		
		// Locks on the class object, so start and stop exclude each other across every controller
		// instance.
		synchronized (CallController.class) {
			
			if (this.state == CallState.STOP) {
				
				// A single call leaves the state at STOP, so a later start() is accepted again
				// without calling stop().
				if (this.owner.isRepeatChecked()) {
					
					// validate input
					if (this.owner.getNumber().isEmpty()) {
						
						return false;
					}
					
					this.state = CallState.START;
					this.owner.setInputEnabled(false);
					
					// start auto call service
					Intent intent = new Intent(this.context, AutoCallService.class);
					this.context.startService(intent);
				}
				
				caller.start(this.owner.getActivity(), 
						this.owner.getNumber(), 
						this.owner.getRepeatCount(), 
						this.owner.getInterval(), 
						this.owner.isRepeatChecked(),
						this.owner.getSimIndex(),
						new CallEventListener(this));
				
				return true;
			}
			
			return false;
		}
	}
	
	public void stop() {
		
		synchronized (CallController.class) {
			
			if (this.state == CallState.START) {
				
				// stop auto call service
				Intent intent = new Intent(this.context, AutoCallService.class);
				context.stopService(intent);
				
				this.state = CallState.STOP;
				caller.stop();
				
				//resetUI
				handler.post(new InitViewTask(this));
			}
		}
	}
	/**
	 * Created while the controller is constructed, so its tasks run on the Looper of the
	 * constructing thread.
	 */
	Handler handler = new Handler();
}
