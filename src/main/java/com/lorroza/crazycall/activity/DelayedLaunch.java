/*
 * Waits a fixed delay and then hands control to the UI thread, where StartMainAction opens the
 * main screen and closes the loading screen.
 */
package com.lorroza.crazycall.activity;

import android.os.SystemClock;

class DelayedLaunch implements Runnable
{
    final LoadingActivity activity;
    final long            delayMillis;

    DelayedLaunch(LoadingActivity activity, long delayMillis)
    {
        super();
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run()
    {
        // SystemClock.sleep blocks the current thread, so run must be called on a background
        // thread or the screen freezes for delayMillis.
        SystemClock.sleep(delayMillis);
        activity.runOnUiThread(new StartMainAction(this));
    }
}
