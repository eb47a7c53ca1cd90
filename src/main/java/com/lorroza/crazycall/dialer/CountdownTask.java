/*
 * Runs on the BackgroundWorker thread between calls. Each second, once the app is on top, it
 * reports the remaining redial seconds and counts down, then posts the dialer's dial runnable to
 * the main handler.
 */
package com.lorroza.crazycall.dialer;

import android.os.SystemClock;

import com.lorroza.crazycall.worker.WorkerCallback;

class CountdownTask implements WorkerCallback {
	final DialStateCallback stateCallback;
    CountdownTask(DialStateCallback stateCallback) {
        this.stateCallback = stateCallback;
    }
    @Override
    public void execute() {
        // With remaining at 3 the callback sees 3, 2, 1, 0 and the loop exits at -1; stop sets -2,
        // which ends the loop and skips the redial.
        while (stateCallback.dialer.remaining >= 0) {
            stateCallback.dialer.waitForForeground(stateCallback.activity);

            stateCallback.dialer.callback.onRedialCountdown(stateCallback.dialer.remaining--);

            SystemClock.sleep(1000);
        }
        if (stateCallback.dialer.remaining != -2) {
        	// Restores the full interval so the next retry counts down from the start.
        	stateCallback.dialer.remaining = stateCallback.initialCount;
        	stateCallback.dialer.handler.post(stateCallback.dialer.dialRunnable);
        }
        
    }
}
