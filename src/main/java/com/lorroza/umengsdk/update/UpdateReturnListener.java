/*
 * Handles the update agent's check result for one UpdateMode. An available update that is not
 * ignored opens the update dialog, whose button then reports through DialogClickListener. Every
 * other outcome in AUTO mode passes the milliseconds since UpdateManager.startTime to the stored
 * callback, while CHECK mode shows a toast for no update, no Wi-Fi and timeout. Status codes
 * outside 0 to 3 report elapsed time in either mode.
 */
package com.lorroza.umengsdk.update;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.lorroza.umengsdk.R$string;
import com.lorroza.umengsdk.log.Logger;

class UpdateReturnListener implements UmengUpdateListener {

	final UpdateManager manager;
	final UpdateMode mode;
	
	UpdateReturnListener(UpdateManager manager, UpdateMode updateMode) {
		this.manager = manager;
		this.mode = updateMode;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
	    switch (updateStatus) {
	    case 0: // has update
	    	Logger.info("\u6709\u66f4\u65b0\u3002\u3002\u3002\u3002\u3002");
	    	// In CHECK mode an ignored version produces neither a toast nor a callback.
	    	if (UmengUpdateAgent.isIgnore(manager.context, updateInfo)) {
	    		
	    		// Only an AUTO run has a callback of its own to report to.
	    		if (mode == UpdateMode.AUTO) {
	    			manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    			manager.callback.onElapsed(manager.elapsed);
	    		}
	    		
	    	} else {
	    	    // No elapsed time is reported here; in AUTO mode DialogClickListener reports it
	    	    // once a button is pressed.
	    	    UmengUpdateAgent.showUpdateDialog(manager.context, updateInfo);
	    	}
	        break;
	    case 1: // has no update
	    	Logger.info("\u6ca1\u6709\u66f4\u65b0\u3002\u3002\u3002\u3002\u3002");
	    	switch (mode) {
	    	case CHECK:
	    		Toast.makeText(manager.context, R$string.zyao_check_update_final, Toast.LENGTH_SHORT).show();
	    		break;
	    	case AUTO:
	    		// For example, startTime 2000 and this result arriving at 2750 pass 750 ms to the
	    		// callback.
	    		manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    		manager.callback.onElapsed(manager.elapsed);
	    		break;
	    	}
	        break;
	    case 2: // none wifi
	    	Logger.info("\u6ca1\u6709wifi\u8fde\u63a5\uff0c \u53ea\u5728wifi\u4e0b\u66f4\u65b0\u3002\u3002\u3002\u3002\u3002");
	    	switch (mode) {
	    	case CHECK:
	    		Toast.makeText(manager.context, R$string.zyao_check_update_no_wifi, Toast.LENGTH_SHORT).show();
	    		break;
	    	case AUTO:
	    		manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    		manager.callback.onElapsed(manager.elapsed);
	    		break;
	    	}
	        break;
	    case 3: // time out
	    	Logger.info("\u8d85\u65f6\u3002\u3002\u3002\u3002\u3002");
	    	switch (mode) {
	    	case CHECK:
	    		Toast.makeText(manager.context, R$string.zyao_check_update_timeout, Toast.LENGTH_SHORT).show();
	    		break;
	    	case AUTO:
	    		manager.elapsed = System.currentTimeMillis() - manager.startTime;
	    		manager.callback.onElapsed(manager.elapsed);
	    		break;
	    	}
	        break;
	    // Unlike the cases above, this branch ignores mode, so a CHECK run also calls
	    // manager.callback here.
	    default:
	    	manager.elapsed = System.currentTimeMillis() - manager.startTime;
	        manager.callback.onElapsed(manager.elapsed);
	    }
	}
	
}
