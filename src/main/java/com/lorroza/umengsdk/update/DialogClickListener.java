/*
 * Receives the update dialog's button result and, whatever the button, stores the time since
 * UpdateManager.startTime in manager.elapsed and passes it to manager.callback. It writes the
 * manager's package-private fields directly, so it relies on checkUpdateAuto having set startTime
 * and callback beforehand.
 */
package com.lorroza.umengsdk.update;

import com.umeng.update.UmengDialogButtonListener;
import com.lorroza.umengsdk.log.Logger;

class DialogClickListener implements UmengDialogButtonListener {
	
	final UpdateManager manager;
	
	DialogClickListener(UpdateManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onClick(int status) {
	    switch (status) {
	    case 5: // update
	    	Logger.info("Update\u3002\u3002\u3002\u3002\u3002");
	    	
	    	// For example, startTime 1000 and a click at 4500 give an elapsed value of 3500 ms.
	    	manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    	manager.callback.onElapsed(manager.elapsed);
	    	
	        break;
	    case 6: // not now
	    	Logger.info("NotNow\u3002\u3002\u3002\u3002\u3002");
	    	
	    	manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    	manager.callback.onElapsed(manager.elapsed);
	    	
	        break;
	    case 7: // ignore
	    	Logger.info("Ignore\u3002\u3002\u3002\u3002\u3002");
	    	
	    	manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    	manager.callback.onElapsed(manager.elapsed);
	    	
	    	break;
	    default:
	    	manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    	manager.callback.onElapsed(manager.elapsed);
	    }
	}
	
}
